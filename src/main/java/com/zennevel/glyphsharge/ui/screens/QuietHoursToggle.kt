/*
 * Handler for the quiet-hours switch: on each toggle it gives light haptic feedback, hands the new
 * value and the shared quietHoursEnabled state to QuietHoursStateWriter, and then passes the same
 * value to settingsRepository.saveQuietHoursEnabled, in that order.
 */
package com.zennevel.glyphsharge.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import com.zennevel.glyphsharge.ui.utils.HapticUtils

internal class QuietHoursToggle(
    private val haptic: HapticFeedback,
    private val context: Context,
    private val settingsRepository: SettingsRepository,
    private val quietHoursEnabled: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        HapticUtils.triggerLightFeedback(haptic, context)
        QuietHoursStateWriter.writeQuietHoursEnabled(quietHoursEnabled, enabled)
        settingsRepository.saveQuietHoursEnabled(enabled)
    }
}
