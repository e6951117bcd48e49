/*
 * Turns the animated vertical offset into a pixel IntOffset at 30% strength with no horizontal
 * shift, so an animated offset of 50 yields y 15.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class ParallaxMotionCardOffsetInt(
    private val animatedOffsetY: State<Float>
) : Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset = IntOffset(
        x = 0,
        y = (parallaxMotionCardAnimatedOffsetY(animatedOffsetY) * 0.3f).roundToInt()
    )
}
