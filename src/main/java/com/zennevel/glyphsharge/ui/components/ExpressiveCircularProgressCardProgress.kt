/*
 * Wraps a progress state as a no-argument Float supplier that reads the current value on each
 * call.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState

class ExpressiveCircularProgressCardProgress(
    private val progress: MutableState<Float>
) : Function0<Float> {
    override fun invoke(): Float = expressiveCircularProgressCardProgress(progress)
}
