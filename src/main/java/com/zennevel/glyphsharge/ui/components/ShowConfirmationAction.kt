/*
 * Opens the confirmation dialog by recording CONFIRMATION as the shared dialog state and then
 * setting its visibility flag.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState

class ShowConfirmationAction(
    private val dialogState: MutableState<DialogState?>,
    private val showConfirmationDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        dialogState.value = DialogState.CONFIRMATION
        showConfirmationDialog.value = true
    }
}
