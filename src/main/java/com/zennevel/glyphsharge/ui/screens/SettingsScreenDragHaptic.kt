/*
 * Gives light haptic feedback when a settings-screen drag starts, as the onDragStart handler in
 * dragGestures. The start position is not used.
 */
package com.zennevel.glyphsharge.ui.screens

import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.zennevel.glyphsharge.ui.utils.HapticUtils

/**
 * Callback for drag start.
 */
class SettingsScreenDragHaptic(
    private val haptic: HapticFeedback,
    private val context: Context
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        HapticUtils.triggerLightFeedback(haptic, context)
    }
}
