/*
 * Builds a callback that hides the confirmation dialog and then clears the shared dialog state.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState

fun DismissConfirmationAction(showConfirmationDialog: MutableState<Boolean>, dialogState: MutableState<DialogState?>): () -> Unit {
    return {
        showConfirmationDialog.value = false
        dialogState.value = null
    }
}
