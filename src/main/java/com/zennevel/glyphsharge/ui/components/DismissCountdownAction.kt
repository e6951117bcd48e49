/*
 * Closes the countdown dialog by hiding it and clearing the shared dialog state to null.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState

class DismissCountdownAction(
    private val showCountdownDialog: MutableState<Boolean>,
    private val dialogState: MutableState<DialogState?>
) : () -> Unit {
    override fun invoke() {
        showCountdownDialog.value = false
        dialogState.value = null
    }
}
