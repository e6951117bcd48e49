/*
 * Selecting an animation sets the shared selectedAnim state and at once stores its id, so the
 * choice is kept without waiting for PulseLockSaveAction.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState

import com.zennevel.glyphsharge.glyph.PulseLockAnimations
import com.zennevel.glyphsharge.ui.theme.SettingsRepository

internal class PulseLockSelectAnimAction(
    private val anim: PulseLockAnimations.PulseAnim,
    private val settingsRepository: SettingsRepository,
    private val selectedAnim: MutableState<PulseLockAnimations.PulseAnim>
) : () -> Unit {
    override fun invoke() {
        selectedAnim.value = anim
        settingsRepository.savePulseLockAnimationId(anim.id)
    }
}
