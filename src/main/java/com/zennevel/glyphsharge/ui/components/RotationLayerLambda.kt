/*
 * Graphics-layer block that copies an animated angle into rotationZ, reading the state each time
 * the block runs.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class RotationLayerLambda(
    private val animatedRotation: State<Float>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.rotationZ = animatedRotation.value
    }
}
