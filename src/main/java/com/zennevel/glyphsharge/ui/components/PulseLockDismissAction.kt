/*
 * Function object for dismissing: each invoke first triggers light haptic feedback through
 * HapticUtils, then calls onDismiss, so the feedback comes before whatever the dismissal does.
 */
package com.zennevel.glyphsharge.ui.components

import android.content.Context

import androidx.compose.ui.hapticfeedback.HapticFeedback

import com.zennevel.glyphsharge.ui.utils.HapticUtils

internal class PulseLockDismissAction(
    private val haptic: HapticFeedback,
    private val context: Context,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        HapticUtils.triggerLightFeedback(haptic, context)
        onDismiss()
    }
}
