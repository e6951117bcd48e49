/*
 * Turns an animated vertical position into a whole-pixel IntOffset with x fixed at zero, reading
 * the state on each call.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class PhysicsOffsetLambda(
    private val animatedPosition: State<Float>
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // Rounds to the nearest pixel, so 7.4 becomes 7.
        return IntOffset(0, animatedPosition.value.roundToInt())
    }
}
