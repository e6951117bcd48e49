/*
 * Drag handler that derives scale and rotation from the latest drag delta alone, not an
 * accumulated total, each clamped to a range.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class GestureBasedCardDrag(
    private val scale: MutableState<Float>,
    private val rotation: MutableState<Float>
) : Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        setGestureBasedCardScale(
            scale,
            (dragAmount.y / 500f + 1f).coerceIn(0.8f, 1.4f)
        )
        setGestureBasedCardRotation(
            rotation,
            (dragAmount.x / 10f).coerceIn(-15f, 15f)
        )
    }
}
