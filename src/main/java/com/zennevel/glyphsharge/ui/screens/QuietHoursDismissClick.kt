/*
 * Dismisses the quiet hours time picker as a no-argument click callback, playing a light haptic
 * before calling the stored dismiss callback.
 */
package com.zennevel.glyphsharge.ui.screens

import android.content.Context
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.zennevel.glyphsharge.ui.utils.HapticUtils

class QuietHoursDismissClick(
    private val haptic: HapticFeedback,
    private val context: Context,
    private val onDismiss: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        HapticUtils.triggerLightFeedback(haptic, context)
        onDismiss()
    }
}
