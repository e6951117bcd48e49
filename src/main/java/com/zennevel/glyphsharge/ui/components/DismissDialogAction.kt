package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState

/**
 * Java-compatible Kotlin implementation of () -> Unit for MutableState<Boolean> dismiss.
 */
internal class DismissDialogAction(
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    /**
     * Only ever sets false, so repeated calls are harmless and never reopen the dialog.
     */
    override fun invoke() {
        showDialog.value = false
    }
}
