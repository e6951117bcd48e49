/*
 * A confirm callback that runs the wrapped action first and then hides the dialog; if the action
 * throws, the dialog stays shown.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState

internal class SquareFeatureConfirmAction(
    private val onClick: () -> Unit,
    private val showDialogInternal: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() { onClick(); showDialogInternal.value = false }
}
