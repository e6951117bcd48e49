/*
 * Pointer-input block that wires detectDragGestures to the card's shared state: a light haptic on
 * start, accumulation of the horizontal offset on each move, and on release the threshold decision
 * plus a reset. It runs for as long as pointerInput keeps it, handling one drag after another,
 * with all handlers writing the same two states that ThemeCardItem reads.
 */
package com.zennevel.glyphsharge.ui.screens

import android.content.Context
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ThemeDragGesture(
    private val haptic: HapticFeedback,
    private val context: Context,
    private val dragThreshold: Float,
    private val offsetX: MutableState<Float>,
    private val thresholdMet: MutableState<Boolean>
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // A cancelled drag puts the offset back to 0 without setting the threshold flag.
        scope.detectDragGestures(
            onDragStart = ThemeDragHaptic(haptic, context),
            onDragEnd = ThemeDragEnd(dragThreshold, offsetX, thresholdMet),
            onDragCancel = { ThemeCardItem.writeDragOffset(offsetX, 0f) },
            onDrag = ThemeDragChange(offsetX)
        )
    }
}
