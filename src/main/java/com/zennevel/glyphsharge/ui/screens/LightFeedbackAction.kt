/*
 * A zero-argument action that keeps a HapticFeedback and a Context and passes both to
 * HapticUtils.triggerLightFeedback each time it is invoked.
 */
package com.zennevel.glyphsharge.ui.screens

import android.content.Context
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.zennevel.glyphsharge.ui.utils.HapticUtils

class LightFeedbackAction(private val haptic: HapticFeedback, private val context: Context) : () -> Unit {
    override fun invoke() {
        HapticUtils.triggerLightFeedback(
            haptic,
            context
        )
    }
}
