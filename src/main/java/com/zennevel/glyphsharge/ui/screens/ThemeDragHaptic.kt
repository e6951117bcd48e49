/*
 * onDragStart handler that fires a light haptic through HapticUtils as soon as a drag is
 * recognised; the start position it receives is ignored.
 */
package com.zennevel.glyphsharge.ui.screens

import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.zennevel.glyphsharge.ui.utils.HapticUtils

internal class ThemeDragHaptic(
    private val haptic: HapticFeedback,
    private val context: Context
) : (Offset) -> Unit {
    override fun invoke(startOffset: Offset) {
        HapticUtils.triggerLightFeedback(haptic, context)
    }
}
