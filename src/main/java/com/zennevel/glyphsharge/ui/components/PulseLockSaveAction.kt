/*
 * Function object that stores the Pulse Lock choices from shared MutableState holders through
 * SettingsRepository, then passes the same values to onConfirm as a PulseLockConfig. isSaving
 * wraps the work: it is set true before the four saves and false after onConfirm returns.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState

import com.zennevel.glyphsharge.glyph.PulseLockAnimations
import com.zennevel.glyphsharge.ui.theme.SettingsRepository

internal class PulseLockSaveAction(
    private val settingsRepository: SettingsRepository,
    private val onConfirm: (PulseLockConfig) -> Unit,
    private val isSaving: MutableState<Boolean>,
    private val selectedAnim: MutableState<PulseLockAnimations.PulseAnim>,
    private val soundEnabled: MutableState<Boolean>,
    private val soundUri: MutableState<String>,
    private val soundOffset: MutableState<Float>
) : () -> Unit {
    override fun invoke() {
        isSaving.value = true
        settingsRepository.savePulseLockAnimationId(selectedAnim.value.id)
        settingsRepository.savePulseLockAudioEnabled(soundEnabled.value)
        settingsRepository.savePulseLockAudioUri(soundUri.value)
        // toLong truncates the Float offset toward zero, so 150.9 becomes 150, both here and in
        // the config built on the next line.
        settingsRepository.savePulseLockAudioOffset(soundOffset.value.toLong())
        onConfirm(PulseLockConfig(selectedAnim.value.id, soundEnabled.value, soundUri.value, soundOffset.value.toLong()))
        isSaving.value = false
    }
}
