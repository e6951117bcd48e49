/*
 * Opens the countdown dialog: sets the shared dialog state to COUNTDOWN, then turns on its
 * visibility flag.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState

class ShowCountdownAction(
    private val dialogState: MutableState<DialogState?>,
    private val showCountdownDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        dialogState.value = DialogState.COUNTDOWN
        showCountdownDialog.value = true
    }
}
