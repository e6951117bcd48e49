/*
 * Stores each value it is invoked with into the shared cycle speed multiplier state.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState

class CycleSpeedChangeListener(
    private val cycleSpeedMultiplier: MutableState<Float>
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        cycleSpeedMultiplier.value = value
    }
}
