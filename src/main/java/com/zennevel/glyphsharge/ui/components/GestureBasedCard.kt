package com.zennevel.glyphsharge.ui.components

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

fun setGestureBasedCardScale(scale: MutableState<Float>, value: Float) {
    scale.value = value
}

fun setGestureBasedCardRotation(rotation: MutableState<Float>, value: Float) {
    rotation.value = value
}

/** Vertical drag scales, horizontal drag tilts; release resets. */
@Composable
fun GestureBasedCard() {
    val scale = remember { mutableStateOf(1f) }
    val rotation = remember { mutableStateOf(0f) }
    ContentCard(title = "Gesture Based") {
        Text(
            "Drag to scale and tilt",
            Modifier.graphicsLayer {
                scaleX = scale.value
                scaleY = scale.value
                rotationZ = rotation.value
            }.pointerInput(Unit) {
                detectDragGestures(onDragEnd = GestureBasedCardReset(scale, rotation), onDragCancel = GestureBasedCardReset(scale, rotation), onDrag = GestureBasedCardDrag(scale, rotation))
            }
        )
    }
}
