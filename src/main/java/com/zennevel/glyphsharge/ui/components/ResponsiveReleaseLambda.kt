/*
 * Release callback that sets the shared press progress back to zero, ending the press.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState

internal class ResponsiveReleaseLambda(
    private val pressProgress: MutableState<Float>
) : () -> Unit {
    override fun invoke() {
        pressProgress.value = 0f
    }
}
