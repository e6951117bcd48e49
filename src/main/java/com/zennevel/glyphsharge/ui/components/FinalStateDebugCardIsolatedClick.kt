/*
 * Invoking it triggers medium haptic feedback via HapticUtils and then runs onTestC14C15Isolated;
 * haptic and context are held only for that call.
 */
package com.zennevel.glyphsharge.ui.components

import android.content.Context
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.zennevel.glyphsharge.ui.utils.HapticUtils

class FinalStateDebugCardIsolatedClick(
    private val haptic: HapticFeedback,
    private val context: Context,
    private val onTestC14C15Isolated: () -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        HapticUtils.triggerMediumFeedback(haptic, context)
        onTestC14C15Isolated()
    }
}
