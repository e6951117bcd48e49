/*
 * Plays haptic feedback of four kinds, each as a Compose haptic followed by a platform vibration
 * whose amplitude follows the saved vibration intensity. The four trigger functions differ only in
 * the HapticType they pass. trigger fetches SettingsRepository through a Hilt entry point and
 * reads the intensity. It hands that value to performHapticWithIntensity, which callers can also
 * use directly with an intensity of their own.
 */
package com.zennevel.glyphsharge.ui.utils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.zennevel.glyphsharge.di.AppModule
import dagger.hilt.android.EntryPointAccessors

/**
 * Chooses both the Compose haptic type and the vibration length or pattern.
 */
enum class HapticType { LIGHT, MEDIUM, STRONG, SUCCESS }

/**
 * Compose haptic plus a vibration whose strength follows the saved vibration intensity
 * (0 = no vibration).
 */
object HapticUtils {
    fun triggerLightFeedback(haptic: HapticFeedback, context: Context) = trigger(haptic, context, HapticType.LIGHT)
    fun triggerMediumFeedback(haptic: HapticFeedback, context: Context) = trigger(haptic, context, HapticType.MEDIUM)
    fun triggerStrongFeedback(haptic: HapticFeedback, context: Context) = trigger(haptic, context, HapticType.STRONG)
    fun triggerSuccessFeedback(haptic: HapticFeedback, context: Context) = trigger(haptic, context, HapticType.SUCCESS)

    private fun trigger(haptic: HapticFeedback, context: Context, type: HapticType) {
        // Resolved through the application context on each call, so callers need only a Context
        // and no injection.
        val settings = EntryPointAccessors.fromApplication(context.applicationContext, AppModule.SettingsRepositoryEntryPoint::class.java)
            .settingsRepository()
        performHapticWithIntensity(context, haptic, settings.getVibrationIntensity(), type)
    }

    /** Performs the Compose haptic and vibrates at [intensity] (0..1) with the pattern of [type]. */
    fun performHapticWithIntensity(context: Context, haptic: HapticFeedback, intensity: Float, type: HapticType) {
        // LIGHT uses TextHandleMove and the rest use LongPress. This runs before the intensity
        // check, so it plays even at 0.
        haptic.performHapticFeedback(if (type == HapticType.LIGHT) HapticFeedbackType.TextHandleMove else HapticFeedbackType.LongPress)
        // Zero or negative intensity skips only the vibration.
        if (intensity <= 0f) return
        // No Vibrator service means no vibration.
        val vibrator = context.getSystemService(Vibrator::class.java) ?: return
        // Scaled into 1..255. 0.66 gives 168 (168.3 truncated), 0.001 gives 0 and is lifted to 1,
        // and anything above 1 is capped at 255.
        val amplitude = (intensity * VibrationEffect.MAX_AMPLITUDE).toInt().coerceIn(1, VibrationEffect.MAX_AMPLITUDE)
        // LIGHT, MEDIUM and STRONG are single pulses of 20, 40 and 80 ms at the same amplitude.
        val effect = when (type) {
            HapticType.LIGHT -> VibrationEffect.createOneShot(20, amplitude)
            HapticType.MEDIUM -> VibrationEffect.createOneShot(40, amplitude)
            HapticType.STRONG -> VibrationEffect.createOneShot(80, amplitude)
            // Two 30 ms pulses 60 ms apart, starting at once; -1 means no repeat.
            HapticType.SUCCESS -> VibrationEffect.createWaveform(longArrayOf(0, 30, 60, 30), intArrayOf(0, amplitude, 0, amplitude), -1)
        }
        vibrator.vibrate(effect)
    }
}
