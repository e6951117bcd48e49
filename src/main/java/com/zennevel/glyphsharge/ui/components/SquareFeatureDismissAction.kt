/*
 * A dismiss callback that hides the dialog by setting its flag to false, without running any
 * action.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState

internal class SquareFeatureDismissAction(
    private val showDialogInternal: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() { showDialogInternal.value = false }
}
