/*
 * Release handler: the threshold flag becomes true when the drag reached it in either direction.
 */
package com.zennevel.glyphsharge.ui.screens

import androidx.compose.runtime.MutableState
import kotlin.math.abs

internal class ThemeDragEnd(
    private val dragThreshold: Float,
    private val offsetX: MutableState<Float>,
    private val thresholdMet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // With a threshold of 540, an offset of -600 sets the flag, while 300 clears it; the
        // offset then goes back to 0.
        ThemeCardItem.writeThresholdMet(thresholdMet, abs(ThemeCardItem.readDragOffset(offsetX)) >= dragThreshold)
        ThemeCardItem.writeDragOffset(offsetX, 0f)
    }
}
