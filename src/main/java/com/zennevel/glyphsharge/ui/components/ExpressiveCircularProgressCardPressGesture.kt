/*
 * Press handler that sets the shared pressed flag on touch down, suspends in tryAwaitRelease until
 * the press ends or is canceled, then clears it.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

suspend fun PressGestureScope.expressiveCircularProgressCardPressGesture(
    offset: Offset,
    isPressed: MutableState<Boolean>
) {
    setExpressiveCircularProgressCardPressed(isPressed, true)
    tryAwaitRelease()
    setExpressiveCircularProgressCardPressed(isPressed, false)
}
