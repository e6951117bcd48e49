/*
 * Callback that returns the parallax card's vertical offset to zero, its resting position.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState

class ParallaxMotionCardReset(
    private val offsetY: MutableState<Float>
) : Function0<Unit> {
    override fun invoke() {
        setParallaxMotionCardOffsetY(offsetY, 0f)
    }
}
