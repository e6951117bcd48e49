/*
 * Drag handler that moves a card by a damped share of each drag delta and keeps the accumulated
 * offset inside a fixed box.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class FluidMotionCardDrag(
    private val offset: MutableState<Offset>
) : Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // Only 30% of each delta is added, so a 100px horizontal drag moves x by 30.
        setFluidMotionCardOffset(
            offset,
            fluidMotionCardOffset(offset) + dragAmount * 0.3f
        )
        // Clamping after the add keeps x within -50..50 and y within -30..30; x at 45 plus 30 is
        // stored as 50.
        setFluidMotionCardOffset(
            offset,
            Offset(
                x = fluidMotionCardOffset(offset).x.coerceIn(-50f, 50f),
                y = fluidMotionCardOffset(offset).y.coerceIn(-30f, 30f)
            )
        )
    }
}
