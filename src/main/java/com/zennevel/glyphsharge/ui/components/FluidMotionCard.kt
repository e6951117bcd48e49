package com.zennevel.glyphsharge.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput

fun fluidMotionCardOffset(offset: MutableState<Offset>): Offset = offset.value

fun setFluidMotionCardOffset(offset: MutableState<Offset>, value: Offset) {
    offset.value = value
}

fun fluidMotionCardAnimatedOffset(animatedOffset: State<Offset>): Offset = animatedOffset.value

fun setFluidMotionCardPressed(isPressed: MutableState<Boolean>, value: Boolean) {
    isPressed.value = value
}

/** A label that follows a damped drag on a spring. */
@Composable
fun FluidMotionCard() {
    val offset = remember { mutableStateOf(Offset.Zero) }
    val isPressed = remember { mutableStateOf(false) }
    val animatedOffset = animateOffsetAsState(offset.value, spring(), label = "fluid")
    val scale = animateFloatAsState(if (isPressed.value) 1.1f else 1f, label = "press")
    ContentCard(title = "Fluid Motion") {
        Text(
            "Drag me",
            Modifier.offset(remember { FluidMotionCardOffsetInt(animatedOffset) }).scale(scale.value).pointerInput(Unit) {
                detectDragGestures(
                    onDragStart = FluidMotionCardPressStart(isPressed),
                    onDragEnd = FluidMotionCardPressEnd(isPressed),
                    onDragCancel = FluidMotionCardPressEnd(isPressed),
                    onDrag = FluidMotionCardDrag(offset)
                )
            }
        )
    }
}
