/*
 * Click handler that keeps a dialog state, so every click passes true with that state to its
 * setter.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState

internal class GlyphGuardConfirmationSettingsClick(
    private val showSettingsDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setGlyphGuardConfirmationShowSettingsDialog(showSettingsDialog, true)
    }
}
