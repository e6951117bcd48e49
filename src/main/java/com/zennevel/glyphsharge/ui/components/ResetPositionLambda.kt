/*
 * Puts a shared position state back to zero when invoked, discarding any accumulated offset.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState

internal class ResetPositionLambda(
    private val position: MutableState<Float>
) : () -> Unit {
    override fun invoke() {
        position.value = 0f
    }
}
