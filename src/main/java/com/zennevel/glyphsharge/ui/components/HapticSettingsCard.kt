package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.Composable
import com.zennevel.glyphsharge.ui.theme.SettingsRepository

/** Settings entry showing the saved vibration intensity; opens the vibration settings. */
@Composable
fun HapticSettingsCard(settingsRepo: SettingsRepository, onClick: () -> Unit) {
    // toInt truncates, so an intensity of 0.756 shows as 75%, not 76%.
    SimpleCard(
        title = "Vibration",
        description = "Haptic feedback intensity",
        onClick = onClick,
        content = "${(settingsRepo.getVibrationIntensity() * 100).toInt()}%"
    )
}
