/*
 * Wraps a checked-change callback so that each toggle first triggers light haptic feedback through
 * HapticUtils and then passes the unchanged checked value on to the wrapped callback.
 */
package com.zennevel.glyphsharge.ui.components

import android.content.Context
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.zennevel.glyphsharge.ui.utils.HapticUtils

internal class ToggleHapticAction(
    private val haptic: HapticFeedback,
    private val context: Context,
    private val onCheckedChange: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override operator fun invoke(checked: Boolean) {
        HapticUtils.triggerLightFeedback(haptic, context)
        onCheckedChange(checked)
    }
}
