/*
 * Renders the dialog test cards as one lazy list item, giving each card a callback built from the
 * shared dialogState holder and that dialog's own visibility flag. All three callbacks receive the
 * same dialogState holder.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun LazyItemScope.DialogTestCardsItem(dialogState: MutableState<DialogState?>, showConfirmationDialog: MutableState<Boolean>, showCountdownDialog: MutableState<Boolean>, showRunningDialog: MutableState<Boolean>) {
    DialogTestCards(
        onShowConfirmation = remember(
            dialogState,
            showConfirmationDialog
        ) {
            ShowConfirmationAction(
                dialogState,
                showConfirmationDialog
            )
        },
        onShowCountdown = remember(dialogState, showCountdownDialog) {
            ShowCountdownAction(
                dialogState,
                showCountdownDialog
            )
        },
        onShowRunning = remember(dialogState, showRunningDialog) {
            ShowRunningAction(
                dialogState,
                showRunningDialog
            )
        }
    )
}
