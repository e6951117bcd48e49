/*
 * Opens the running dialog by setting the shared dialog state to ANIMATION_PROGRESS and raising
 * its visibility flag.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState

class ShowRunningAction(
    private val dialogState: MutableState<DialogState?>,
    private val showRunningDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        dialogState.value = DialogState.ANIMATION_PROGRESS
        showRunningDialog.value = true
    }
}
