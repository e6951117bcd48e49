/*
 * Offset provider that reads the animated drag position when the card is placed, giving a
 * horizontal shift only.
 */
package com.zennevel.glyphsharge.ui.screens

import kotlin.math.roundToInt

internal class ThemeCardOffset(
    private val animatedOffsetX: androidx.compose.runtime.State<Float>
) : (androidx.compose.ui.unit.Density) -> androidx.compose.ui.unit.IntOffset {
    override fun invoke(density: androidx.compose.ui.unit.Density): androidx.compose.ui.unit.IntOffset {
        // Rounds to whole pixels: 12.6 becomes 13 and -12.6 becomes -13.
        return androidx.compose.ui.unit.IntOffset(
            ThemeCardItem.readAnimatedOffset(animatedOffsetX).roundToInt(),
            0
        )
    }
}
