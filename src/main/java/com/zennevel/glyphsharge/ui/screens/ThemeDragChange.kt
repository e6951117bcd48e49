/*
 * onDrag handler that adds each event's horizontal delta to the shared offset; the vertical delta
 * and the change are ignored, so the card only slides sideways.
 */
package com.zennevel.glyphsharge.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

internal class ThemeDragChange(
    private val offsetX: MutableState<Float>
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        ThemeCardItem.writeDragOffset(offsetX, ThemeCardItem.readDragOffset(offsetX) + dragAmount.x)
    }
}
