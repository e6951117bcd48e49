package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState

/**
 * Moves the dialog from confirmation to the countdown step.
 */
private class ShowCountdownAction(private val dialogState: MutableState<DialogState>) : () -> Unit {
    override fun invoke() {
        dialogState.value = DialogState.COUNTDOWN
    }
}
