/*
 * Renders the low battery alert card as a lazy-list item. It passes on the test callback, the
 * service flag fixed at construction and the settings repository, and stretches the card to the
 * full available width.
 */
package com.zennevel.glyphsharge

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zennevel.glyphsharge.ui.components.LowBatteryAlertCard
import com.zennevel.glyphsharge.ui.theme.SettingsRepository

/**
 * Low Battery Alert feature
 */
class LowBatteryFeatureItem(
    private val onTestLowBattery: () -> Unit,
    private val glyphServiceEnabled: Boolean,
    private val settingsRepository: SettingsRepository
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        LowBatteryAlertCard(
            onTest = onTestLowBattery,
            modifier = Modifier.fillMaxWidth(),
            glyphServiceEnabled = glyphServiceEnabled,
            settingsRepository = settingsRepository
        )
    }
}
