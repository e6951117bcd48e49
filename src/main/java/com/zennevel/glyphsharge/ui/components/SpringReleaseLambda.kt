/*
 * Release callback that clears the shared pressed flag at once, without any delay.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState

internal class SpringReleaseLambda(
    private val isPressed: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isPressed.value = false
    }
}
