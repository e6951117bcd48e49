/*
 * Maps a shared expanded flag onto a graphics-layer Z rotation, reading the flag again on every
 * invocation.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope

class ExpandableMotionCardRotation(
    private val isExpanded: MutableState<Boolean>
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // A half turn while expanded, none otherwise.
        graphicsLayer.rotationZ = if (expandableMotionCardIsExpanded(isExpanded)) {
            180f
        } else {
            0f
        }
    }
}
