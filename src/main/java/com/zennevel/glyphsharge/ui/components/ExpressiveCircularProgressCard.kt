package com.zennevel.glyphsharge.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

fun setExpressiveCircularProgressCardPressed(isPressed: MutableState<Boolean>, value: Boolean) {
    isPressed.value = value
}

fun expressiveCircularProgressCardProgress(progress: MutableState<Float>): Float = progress.value

/** Circular and linear progress of one value; the circle shrinks while pressed. */
@Composable
fun ExpressiveCircularProgressCard() {
    val isPressed = remember { mutableStateOf(false) }
    val progress = remember { mutableStateOf(0.7f) }
    val progressLambda = remember { ExpressiveCircularProgressCardProgress(progress) }
    val scale = animateFloatAsState(if (isPressed.value) 0.85f else 1f, label = "press")
    ContentCard(title = "Circular Progress") {
        CircularProgressIndicator(
            progress = progressLambda,
            modifier = Modifier.size(64.dp).scale(scale.value).pointerInput(Unit) {
                detectTapGestures(onPress = { expressiveCircularProgressCardPressGesture(it, isPressed) })
            }
        )
        LinearProgressIndicator(
            progress = progressLambda,
            modifier = Modifier.fillMaxWidth().height(WavyProgressIndicatorDefaults.LinearIndicatorStrokeWidth),
            color = WavyProgressIndicatorDefaults.indicatorColor,
            trackColor = WavyProgressIndicatorDefaults.trackColor,
            gapSize = WavyProgressIndicatorDefaults.LinearIndicatorTrackGapSize
        )
    }
}
