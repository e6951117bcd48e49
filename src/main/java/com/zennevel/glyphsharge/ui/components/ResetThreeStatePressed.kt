/*
 * Sets the pressed flag back to false after 120 ms; if the coroutine is cancelled during the
 * delay, the flag stays set.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun resetThreeStatePressed(isPressedInternal: MutableState<Boolean>) {
    delay(120)
    isPressedInternal.value = false
}
