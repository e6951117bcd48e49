/*
 * Test action: each invoke triggers medium haptic feedback through HapticUtils, then calls
 * onTestPulseLock, so the haptic always comes before the test starts.
 */
package com.zennevel.glyphsharge.ui.components

import android.content.Context

import androidx.compose.ui.hapticfeedback.HapticFeedback

import com.zennevel.glyphsharge.ui.utils.HapticUtils

internal class PulseLockTestPulseAction(
    private val haptic: HapticFeedback,
    private val context: Context,
    private val onTestPulseLock: () -> Unit
) : () -> Unit {
    override fun invoke() {
        HapticUtils.triggerMediumFeedback(haptic, context)
        onTestPulseLock()
    }
}
