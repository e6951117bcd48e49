/*
 * Picks the dialog body for the current DialogState: the confirmation body, the countdown, or the
 * progress body, each fed from shared mutable states; any other state renders nothing.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun FeatureConfirmationModeContent(
    state: DialogState,
    modeDescription: String,
    dialogState: MutableState<DialogState?>,
    onDismiss: () -> Unit,
    countdownValue: MutableState<Int>,
    animationProgress: MutableState<Float>,
    isAnimationComplete: MutableState<Boolean>,
    guardState: MutableState<GlyphGuardState>,
) = when (state) {
    // remember keyed on dialogState keeps one action instance across recompositions, and
    // confirming moves the dialog to COUNTDOWN.
    DialogState.CONFIRMATION -> ConfirmationDialogBody(modeDescription, remember(dialogState) { ConfirmCountdownAction(dialogState) }, onDismiss)

    // Reading .value here makes this body recompose on each countdown change.
    DialogState.COUNTDOWN -> CountdownDialogBody(countdownValue.value)

    DialogState.ANIMATION_PROGRESS -> GlyphGuardProgressDialogBody(animationProgress.value, isAnimationComplete.value, guardState.value)

    else -> {}
}

private class ConfirmCountdownAction(private val dialogState: MutableState<DialogState?>) : () -> Unit {
    override fun invoke() {
        dialogState.value = DialogState.COUNTDOWN
    }
}
