/*
 * Suspends for 150 ms, then sets the dialog flag to true and clears the pressed flag, in that
 * order.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun finishPowerPeekPress(
    dialogInternal: MutableState<Boolean>,
    isPressedInternal: MutableState<Boolean>,
) {
    delay(150)
    dialogInternal.value = true
    isPressedInternal.value = false
}
