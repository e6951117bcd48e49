/*
 * Converts the animated horizontal offset into a whole-pixel IntOffset with no vertical shift. The
 * density argument is not used.
 */
package com.zennevel.glyphsharge.ui.screens

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * Callback for animated offset.
 */
class SettingsScreenOffsetProvider(
    private val animatedOffsetX: State<Float>
) : (Density) -> IntOffset {
    /**
     * roundToInt rounds to the nearest whole number, so 12.6f becomes 13.
     */
    override fun invoke(density: Density): IntOffset = 
        IntOffset(animatedOffsetX.value.roundToInt(), 0)
}
