/*
 * Adds the horizontal part of each drag movement to a running offset. Vertical motion and the
 * pointer change are ignored.
 */
package com.zennevel.glyphsharge.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Callback for hidden settings drag update.
 */
class HiddenSettingsDragUpdate(
    private val offsetX: MutableState<Float>
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, offset: Offset) {
        // Leftward moves subtract, so a drag of +80 then -30 leaves 50 until offsetX is reset
        // elsewhere.
        offsetX.value = offsetX.value + offset.x
    }
}
