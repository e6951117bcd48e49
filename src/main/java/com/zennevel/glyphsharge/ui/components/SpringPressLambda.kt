/*
 * Press callback that ignores where the press happened and only sets the shared pressed flag to
 * true.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class SpringPressLambda(
    private val isPressed: MutableState<Boolean>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        isPressed.value = true
    }
}
