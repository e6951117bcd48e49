/*
 * Click callback for a time setting card: it plays a light haptic, then sets the shared
 * showTimePicker state to true.
 */
package com.zennevel.glyphsharge.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.zennevel.glyphsharge.ui.utils.HapticUtils

class TimeSettingCardClick(
    private val haptic: HapticFeedback,
    private val context: Context,
    private val showTimePicker: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        HapticUtils.triggerLightFeedback(haptic, context)
        // Composables reading this state recompose when it changes; setting it while already true
        // changes nothing.
        showTimePicker.value = true
    }
}
