/*
 * Drag handler that adds half of each vertical drag delta to the stored offset and clamps the
 * total to -50..50, so offset 40 plus a 30px drag is stored as 50.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class ParallaxMotionCardDrag(
    private val offsetY: MutableState<Float>
) : Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        setParallaxMotionCardOffsetY(
            offsetY,
            (parallaxMotionCardOffsetY(offsetY) + dragAmount.y * 0.5f).coerceIn(-50f, 50f)
        )
    }
}
