/*
 * Wraps the final-state test callback as a () -> Unit object that plays medium haptic feedback
 * before calling onTestFinalState.
 */
package com.zennevel.glyphsharge.ui.components

import android.content.Context
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.zennevel.glyphsharge.ui.utils.HapticUtils

class FinalStateDebugCardClick(
    private val haptic: HapticFeedback,
    private val context: Context,
    private val onTestFinalState: () -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        HapticUtils.triggerMediumFeedback(haptic, context)
        onTestFinalState()
    }
}
