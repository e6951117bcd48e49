/*
 * A lazy-list item that reads the shared intensity State on each composition and shows it in a
 * SimpleCard as a band label with a percentage.
 */
package com.zennevel.glyphsharge.ui.screens

import androidx.compose.runtime.Composable
import com.zennevel.glyphsharge.ui.components.SimpleCard

class IntensityCurrentItem(
    private val vibrationIntensity: androidx.compose.runtime.State<Float>,
) : @Composable (androidx.compose.foundation.lazy.LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope) {
        SimpleCard(
            title = "Current Intensity",
            content = when {
                vibrationIntensity.value <= 0f -> "Off (0%)"
                // toInt() truncates toward zero, so 0.255 shows as 25%.
                vibrationIntensity.value <= 0.4f -> "Light (${(vibrationIntensity.value * 100).toInt()}%)"
                vibrationIntensity.value <= 0.7f -> "Medium (${(vibrationIntensity.value * 100).toInt()}%)"
                vibrationIntensity.value >= 0.9f -> "Strong (${(vibrationIntensity.value * 100).toInt()}%)"
                else -> "Custom (${(vibrationIntensity.value * 100).toInt()}%)"
            }
        )
    }
}
