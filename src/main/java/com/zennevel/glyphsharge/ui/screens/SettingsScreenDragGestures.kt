package com.zennevel.glyphsharge.ui.screens

import android.content.Context
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Detects drag gestures on the settings screen.
 * Tracks horizontal offset for the drag gesture.
 */
suspend fun PointerInputScope.dragGestures(
    haptic: HapticFeedback,
    context: Context,
    dragThreshold: Float,
    offsetX: MutableState<Float>,
    thresholdMet: MutableState<Boolean>
) {
    // A cancelled drag clears its accumulated offset and leaves the threshold flag unchanged.
    detectDragGestures(
        onDragStart = SettingsScreenDragHaptic(haptic, context),
        onDragEnd = SettingsScreenDragReset(dragThreshold, offsetX, thresholdMet),
        onDragCancel = { offsetX.value = 0f },
        onDrag = SettingsScreenDragUpdate(offsetX)
    )
}
