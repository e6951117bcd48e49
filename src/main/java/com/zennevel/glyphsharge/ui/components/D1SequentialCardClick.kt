/*
 * Each invocation triggers medium haptic feedback through HapticUtils, then calls
 * onTestD1Sequential, so it can be passed wherever a () -> Unit is expected.
 */
package com.zennevel.glyphsharge.ui.components

import android.content.Context
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.zennevel.glyphsharge.ui.utils.HapticUtils

class D1SequentialCardClick(
    private val haptic: HapticFeedback,
    private val context: Context,
    private val onTestD1Sequential: () -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        HapticUtils.triggerMediumFeedback(haptic, context)
        onTestD1Sequential()
    }
}
