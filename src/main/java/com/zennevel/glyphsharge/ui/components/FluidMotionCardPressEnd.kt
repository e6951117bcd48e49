/*
 * Press-release callback that clears the fluid motion card's shared pressed flag.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState

class FluidMotionCardPressEnd(
    private val isPressed: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        setFluidMotionCardPressed(isPressed, false)
    }
}
