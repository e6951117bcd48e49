/*
 * Press-start callback that sets the shared pressed flag to true, whatever touch position it
 * receives.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class FluidMotionCardPressStart(
    private val isPressed: MutableState<Boolean>
) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        setFluidMotionCardPressed(isPressed, true)
    }
}
