/*
 * Waits 150 ms, then clears the pressed flag; cancellation during the wait leaves it true.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun springReleaseDelay(isPressed: MutableState<Boolean>) {
    delay(150)
    isPressed.value = false
}
