/*
 * Drag handler that records the latest vertical drag delta as a velocity and nudges a shared
 * position by it, keeping the position within plus or minus 30.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.ranges.coerceIn

internal class PositionDragLambda(
    private val velocity: MutableState<Float>,
    private val position: MutableState<Float>
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, offset: Offset) {
        velocity.value = offset.y
        // Each step adds a tenth of the delta, then clamps, so 28 plus a 40 delta gives 32, stored
        // as 30.
        position.value = (position.value + velocity.value * 0.1f).coerceIn(-30f, 30f)
    }
}
