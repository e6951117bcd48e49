/*
 * Waits 150 ms, then opens Battery Story if it is enabled or shows a toast if it is not.
 */
package com.zennevel.glyphsharge.ui.components

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun batteryStoryPressRelease(
    onOpen: () -> Unit,
    context: Context,
    isBatteryStoryEnabled: MutableState<Boolean>,
    isPressed: MutableState<Boolean>
) {
    delay(150)
    if (isBatteryStoryEnabled.value) {
        onOpen()
    } else {
        Toast.makeText(context, "Please enable Battery Story first", Toast.LENGTH_SHORT).show()
    }
    // Cleared after either branch, so the pressed state always resets.
    isPressed.value = false
}
