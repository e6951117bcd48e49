/*
 * As dragGestures' onDragEnd, sets thresholdMet from the total horizontal drag and clears offsetX
 * for the next gesture.
 */
package com.zennevel.glyphsharge.ui.screens

import androidx.compose.runtime.MutableState
import kotlin.math.abs

/**
 * Callback for drag end.
 */
class SettingsScreenDragReset(
    private val dragThreshold: Float,
    private val offsetX: MutableState<Float>,
    private val thresholdMet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Direction does not matter: threshold 100 with offset -120 gives true, 90 gives false,
        // overwriting any earlier result.
        thresholdMet.value = abs(offsetX.value) >= dragThreshold
        offsetX.value = 0f
    }
}
