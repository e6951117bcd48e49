/*
 * Suspends 150 ms, then passes true with the dialog state and false with the pressed state to
 * their setters.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

internal suspend fun finishGlyphGuardPress(
    showDialog: MutableState<Boolean>,
    isPressed: MutableState<Boolean>,
) {
    delay(150)
    setGlyphGuardCardShowDialog(showDialog, true)
    setGlyphGuardCardIsPressed(isPressed, false)
}
