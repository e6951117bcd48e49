/*
 * As dragGestures' onDrag, accumulates each event's horizontal movement into offsetX, which the
 * end or cancel handler later zeroes.
 */
package com.zennevel.glyphsharge.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Callback for drag update.
 */
class SettingsScreenDragUpdate(
    private val offsetX: MutableState<Float>
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, offset: Offset) {
        // Vertical movement is dropped, so only left-right drags change the total.
        offsetX.value = offsetX.value + offset.x
    }
}
