/*
 * Handles the debug logging switch: each toggle gives light haptic feedback, updates the UI state,
 * passes the flag to LoggingManager and shows a short toast naming the new setting.
 */
package com.zennevel.glyphsharge.ui.components

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.zennevel.glyphsharge.ui.utils.HapticUtils
import com.zennevel.glyphsharge.utils.LoggingManager

class DebugLoggingToggleListener(
    private val haptic: HapticFeedback,
    private val context: Context,
    private val isLoggingEnabled: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        HapticUtils.triggerLightFeedback(haptic, context)
        isLoggingEnabled.value = enabled
        // The UI state only drives the switch, so the manager must also be told for logging itself
        // to change.
        LoggingManager.setLoggingEnabled(enabled)
        android.widget.Toast.makeText(
            context,
            if (enabled) "Logging enabled" else "Logging disabled",
            android.widget.Toast.LENGTH_SHORT
        ).show()
    }
}
