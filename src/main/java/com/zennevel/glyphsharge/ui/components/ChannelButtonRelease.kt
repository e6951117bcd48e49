/*
 * After a non-blocking 150 ms delay, sets the pressed state false.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun channelButtonRelease(isPressed: MutableState<Boolean>) {
    delay(150L)
    isPressed.value = false
}
