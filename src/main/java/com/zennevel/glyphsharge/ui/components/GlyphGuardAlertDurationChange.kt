/*
 * Wraps an alert-duration state as a reusable (Float) -> Unit callback that hands each new value
 * to the state's setter.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState

internal class GlyphGuardAlertDurationChange(
    private val alertDuration: MutableState<Float>,
) : (Float) -> Unit {
    override fun invoke(newValue: Float) {
        setGlyphGuardSettingsAlertDuration(alertDuration, newValue)
    }
}
