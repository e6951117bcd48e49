/*
 * Stateless singleton drag callback that ignores both the pointer change and the offset, so
 * dragging changes nothing.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

internal object ResponsiveNoopDragLambda : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, offset: Offset) = Unit
}
