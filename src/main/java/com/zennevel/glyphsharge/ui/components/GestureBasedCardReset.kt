/*
 * Resets the gesture card to scale 1 and rotation 0, the same values a zero drag delta produces.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState

class GestureBasedCardReset(
    private val scale: MutableState<Float>,
    private val rotation: MutableState<Float>
) : Function0<Unit> {
    override fun invoke() {
        setGestureBasedCardScale(scale, 1f)
        setGestureBasedCardRotation(rotation, 0f)
    }
}
