/*
 * Suspends for 150 ms, then sets the given pressed flag back to false.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun featureCardPressRelease(isPressed: MutableState<Boolean>) {
    delay(150)
    isPressed.value = false
}
