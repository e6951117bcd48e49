/*
 * Turns an animated vertical offset into a whole-pixel IntOffset with x fixed at zero, reading the
 * state each time it is invoked.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class ParallaxOffsetLambda(
    private val animatedOffsetY: State<Float>
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // Rounds to the nearest pixel, so 12.6 becomes 13.
        return IntOffset(0, animatedOffsetY.value.roundToInt())
    }
}
