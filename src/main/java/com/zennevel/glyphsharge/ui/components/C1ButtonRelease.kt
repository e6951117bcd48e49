/*
 * Suspends 150 ms without blocking, then clears the given pressed flag.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun c1ButtonRelease(isPressed: MutableState<Boolean>) {
    delay(150L)
    isPressed.value = false
}
