/*
 * Renders a card of three intensity presets, 0.33, 0.66 and 1.0, as one lazy-list item. Each
 * button is given the current intensity from the shared State so it can show its selection. A
 * click saves the chosen value through SettingsRepository and then plays a MEDIUM haptic at that
 * value through HapticUtils, so the user feels the new level. This item never writes the State
 * itself; it only reads vibrationIntensity.value while composing, so what it shows follows
 * whatever updates that State.
 */
package com.zennevel.glyphsharge.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp
import com.zennevel.glyphsharge.ui.components.ContentCard
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import com.zennevel.glyphsharge.ui.utils.HapticType
import com.zennevel.glyphsharge.ui.utils.HapticUtils

/**
 * Holds the State rather than a plain Float so that each composition reads the latest value.
 * context and haptic are only passed on to HapticUtils when a button is clicked.
 */
class IntensityPresetsItem(
    private val vibrationIntensity: androidx.compose.runtime.State<Float>,
    private val settingsRepository: SettingsRepository,
    private val context: Context,
    private val haptic: HapticFeedback,
) : @Composable (androidx.compose.foundation.lazy.LazyItemScope) -> Unit {
    /**
     * Called by the lazy list as the item content. Reading vibrationIntensity.value here makes
     * this item recompose when the intensity changes.
     */
    @Composable
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope) {
        // The 20dp content padding wraps both the helper text and the button row.
        ContentCard(
            title = "Intensity Presets",
            contentPadding = PaddingValues(20.dp)
        ) {
            Text(
                text = "Choose a vibration intensity level",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                modifier = Modifier.padding(bottom = 16.dp)
            )
            
            // The three buttons get equal widths because each uses Modifier.weight(1f), which is
            // only available inside this RowScope, with 8dp gaps between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The description is fixed text, separate from value: Light shows 33% and passes
                // 0.33f. onClick uses the value it is given for both the save and the test
                // vibration, saving before it plays.
                IntensityPresetButton(
                    text = "Light",
                    description = "33%",
                    value = 0.33f,
                    currentValue = vibrationIntensity.value,
                    onClick = { value ->
                        settingsRepository.saveVibrationIntensity(value)
                        // Test the haptic feedback with HapticUtils
                        HapticUtils.performHapticWithIntensity(
                            context,
                            haptic,
                            value,
                            HapticType.MEDIUM
                        )
                    },
                    modifier = Modifier.weight(1f)
                )
                
                // Same handler as Light. 0.66f falls inside the Medium band (up to 0.7) of the
                // current-intensity card.
                IntensityPresetButton(
                    text = "Medium",
                    description = "66%",
                    value = 0.66f,
                    currentValue = vibrationIntensity.value,
                    onClick = { value ->
                        settingsRepository.saveVibrationIntensity(value)
                        // Test the haptic feedback with HapticUtils
                        HapticUtils.performHapticWithIntensity(
                            context,
                            haptic,
                            value,
                            HapticType.MEDIUM
                        )
                    },
                    modifier = Modifier.weight(1f)
                )
                
                // 1.0f is the highest preset and reads as Strong (100%) in the current-intensity
                // card, since it is at least 0.9.
                IntensityPresetButton(
                    text = "Strong",
                    description = "100%",
                    value = 1.0f,
                    currentValue = vibrationIntensity.value,
                    onClick = { value ->
                        settingsRepository.saveVibrationIntensity(value)
                        // Test the haptic feedback with HapticUtils
                        HapticUtils.performHapticWithIntensity(
                            context,
                            haptic,
                            value,
                            HapticType.MEDIUM
                        )
                    },
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
