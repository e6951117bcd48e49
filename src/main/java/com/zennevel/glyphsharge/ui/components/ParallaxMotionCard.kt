/*
 * A card whose drag area moves two labels. A drag writes offsetY, and animateFloatAsState eases
 * it. Both labels read the animated value through their own offset lambdas, and ending or
 * cancelling the drag resets offsetY so both settle together.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

/**
 * Direct reads and writes of the offset states, callable outside composition.
 */
fun parallaxMotionCardOffsetY(offsetY: MutableState<Float>): Float = offsetY.value

fun setParallaxMotionCardOffsetY(offsetY: MutableState<Float>, value: Float) {
    offsetY.value = value
}

fun parallaxMotionCardAnimatedOffsetY(animatedOffsetY: State<Float>): Float = animatedOffsetY.value

/** Vertical drag moves two layers at different rates; release springs back. */
@Composable
fun ParallaxMotionCard() {
    val offsetY = remember { mutableStateOf(0f) }
    val animatedOffsetY = animateFloatAsState(offsetY.value, label = "parallax")
    ContentCard(title = "Parallax Motion") {
        Box(Modifier.fillMaxWidth().height(80.dp).pointerInput(Unit) {
            // End and cancel both reset, so an interrupted drag still returns to rest.
            detectDragGestures(onDragEnd = ParallaxMotionCardReset(offsetY), onDragCancel = ParallaxMotionCardReset(offsetY), onDrag = ParallaxMotionCardDrag(offsetY))
        }) {
            // Each offset lambda is remembered once and reads the shared animated state, so the
            // two layers move from one value.
            Text("Background", Modifier.offset(remember { ParallaxMotionCardOffsetInt(animatedOffsetY) }))
            Text("Foreground", Modifier.align(Alignment.Center).offset(remember { ParallaxOffsetLambda(animatedOffsetY) }))
        }
    }
}
