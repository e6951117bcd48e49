/*
 * Wraps a settings-dialog flag in a () -> Unit callback; each call sets the flag to true and never
 * back to false.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState

internal class LowBatteryShowSettingsAction(
    private val showSettingsDialogInternal: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() { showSettingsDialogInternal.value = true }
}
