/*
 * When a drag ends, records whether the total horizontal drag reached the threshold in either
 * direction, then clears the offset for the next drag.
 */
package com.zennevel.glyphsharge.ui.screens

import androidx.compose.runtime.MutableState
import kotlin.math.abs

/**
 * Callback for hidden settings drag end.
 */
class HiddenSettingsDragReset(
    private val dragThreshold: Float,
    private val offsetX: MutableState<Float>,
    private val thresholdMet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The flag is overwritten every time, so with threshold 100, offset -120 gives true but a
        // later 40 sets it back to false.
        thresholdMet.value = abs(offsetX.value) >= dragThreshold
        offsetX.value = 0f
    }
}
