/*
 * Shows a simple card whose click resets the onboarding flag through RunOnboardingAgainAction, so
 * the walkthrough can run again.
 */
package com.zennevel.glyphsharge.ui.components

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.hapticfeedback.HapticFeedback

import com.zennevel.glyphsharge.ui.theme.SettingsRepository

@Composable
fun LazyItemScope.RunOnboardingAgainItem(haptic: HapticFeedback, context: Context, settingsRepository: SettingsRepository) {
    SimpleCard(
        title = "Run Onboarding Again",
        description = "Reset intro walkthrough and view it once more.",
        onClick = RunOnboardingAgainAction( haptic, context, settingsRepository )
    )
}
