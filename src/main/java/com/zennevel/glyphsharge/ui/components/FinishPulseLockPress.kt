/*
 * Suspends for 150 ms, then opens the dialog by setting its flag true and resets the pressed flag
 * to false.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun finishPulseLockPress(
    dialogInternal: MutableState<Boolean>,
    isPressedInternal: MutableState<Boolean>,
) {
    delay(150)
    dialogInternal.value = true
    isPressedInternal.value = false
}
