/*
 * Confirms a quiet hours time pick as a no-argument click callback: it plays a medium haptic, then
 * passes the picker's hour and minute to the stored callback.
 */
package com.zennevel.glyphsharge.ui.screens

import android.content.Context
import androidx.compose.material3.TimePickerState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.zennevel.glyphsharge.ui.utils.HapticUtils

class QuietHoursConfirmClick(
    private val haptic: HapticFeedback,
    private val context: Context,
    private val onTimeSelected: Function2<Int, Int, Unit>,
    private val timePickerState: TimePickerState
) : Function0<Unit> {
    override fun invoke() {
        HapticUtils.triggerMediumFeedback(haptic, context)
        // Hour and minute are read at click time, not at construction.
        onTimeSelected(timePickerState.hour, timePickerState.minute)
    }
}
