/*
 * Converts the animated float offset into a whole-pixel IntOffset, rounding each axis to the
 * nearest integer, so (12.5, -3.4) becomes (13, -3).
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class FluidMotionCardOffsetInt(
    private val animatedOffset: State<Offset>
) : Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset = IntOffset(
        fluidMotionCardAnimatedOffset(animatedOffset).x.roundToInt(),
        fluidMotionCardAnimatedOffset(animatedOffset).y.roundToInt()
    )
}
