/*
 * Press callback that ignores the press position and sets the shared press progress to its full
 * value of one.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class ResponsivePressLambda(
    private val pressProgress: MutableState<Float>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        pressProgress.value = 1f
    }
}
