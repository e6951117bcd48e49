/*
 * Ends a card press after a 150 ms suspension and then clears the pressed flag on either path.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun pressSquareFeatureCard(
    skipConfirmation: Boolean,
    onClick: () -> Unit,
    showDialogInternal: MutableState<Boolean>,
    isPressedInternal: MutableState<Boolean>,
) {
    delay(150)
    // When skipConfirmation is true, the action runs at once; otherwise only the confirmation
    // dialog flag is raised.
    if (skipConfirmation) {
        onClick()
    } else {
        showDialogInternal.value = true
    }
    isPressedInternal.value = false
}
