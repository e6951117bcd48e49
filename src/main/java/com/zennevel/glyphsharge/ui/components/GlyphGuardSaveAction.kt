/*
 * Save handler that first sets the saving flag, then writes the duration, ringtone URI and sound
 * flag to the settings repository. It then shows a summary toast and finally calls onEnable. The
 * duration state holds seconds, but the repository receives milliseconds.
 */
package com.zennevel.glyphsharge.ui.components

import android.content.Context

import androidx.compose.runtime.MutableState

import com.zennevel.glyphsharge.ui.theme.SettingsRepository

internal class GlyphGuardSaveAction(
    private val settingsRepository: SettingsRepository,
    private val soundName: String,
    private val context: Context,
    private val currentlyEnabled: Boolean,
    private val onEnable: () -> Unit,
    private val isSaving: MutableState<Boolean>,
    private val alertDuration: MutableState<Float>,
    private val selectedRingtoneUri: MutableState<String>,
    private val soundEnabled: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Show loading state
        setGlyphGuardSettingsIsSaving(isSaving, true)

        // Save all Glyph Guard settings
        val durationMs = (readGlyphGuardSettingsAlertDuration(alertDuration) * 1000).toLong()
        // Example: 12.5 s becomes 12500 ms; toLong drops any fraction of a millisecond.
        settingsRepository.saveGlyphGuardDuration(durationMs)
        settingsRepository.saveGlyphGuardCustomRingtoneUri(readGlyphGuardSettingsRingtoneUri(selectedRingtoneUri))
        settingsRepository.saveGlyphGuardSoundEnabled(readGlyphGuardSettingsSoundEnabled(soundEnabled))

        // Show success toast
        val soundInfo =
            if (readGlyphGuardSettingsSoundEnabled(soundEnabled)) {
                "with ${soundName.lowercase()} sound"
            } else {
                "silent mode"
            }

        // The toast text says "updated" if Glyph Guard was already enabled and "enabled"
        // otherwise. It then gives whole seconds and either the lowercased sound name or "silent
        // mode", e.g. "enabled: 10s with chime sound".
        android.widget.Toast
            .makeText(
                context,
                "\uD83D\uDEE1\uFE0F Glyph Guard ${if (currentlyEnabled) "updated" else "enabled"}: " +
                        "${readGlyphGuardSettingsAlertDuration(alertDuration).toInt()}s $soundInfo",
                android.widget.Toast.LENGTH_SHORT,
            ).show()

        // Runs only after all three repository saves have returned and the toast is queued.
        onEnable()
    }
}
