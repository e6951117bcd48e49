/*
 * Builds the click callback that re-arms onboarding: it plays medium haptic feedback, marks
 * onboarding incomplete in the settings repository and shows a short toast.
 */
package com.zennevel.glyphsharge.ui.components

import android.content.Context
import android.widget.Toast

import androidx.compose.ui.hapticfeedback.HapticFeedback

import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import com.zennevel.glyphsharge.ui.utils.HapticUtils

fun RunOnboardingAgainAction(haptic: HapticFeedback, context: Context, settingsRepository: SettingsRepository): () -> Unit {
    return {
        HapticUtils.triggerMediumFeedback( haptic, context )
        // The toast tells the user this reset applies from the next launch.
        settingsRepository.setOnboardingComplete( false )
        Toast.makeText(
            context,
            "Onboarding will show next launch",
            Toast.LENGTH_SHORT
        ).show()
    }
}
