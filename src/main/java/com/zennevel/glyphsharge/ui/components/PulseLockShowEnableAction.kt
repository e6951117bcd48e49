/*
 * On each invoke, triggers light haptic feedback through HapticUtils, then sets showEnableDialog
 * to true. Nothing in this class sets it back to false.
 */
package com.zennevel.glyphsharge.ui.components

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback

import com.zennevel.glyphsharge.ui.utils.HapticUtils

internal class PulseLockShowEnableAction(
    private val haptic: HapticFeedback,
    private val context: Context,
    private val showEnableDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        HapticUtils.triggerLightFeedback(haptic, context)
        showEnableDialog.value = true
    }
}
