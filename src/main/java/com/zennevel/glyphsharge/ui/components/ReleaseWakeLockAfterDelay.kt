/*
 * After 1.5 s, releases the wake lock if it is held, then dismisses.
 */
package com.zennevel.glyphsharge.ui.components

import android.os.PowerManager
import kotlinx.coroutines.delay

internal suspend fun releaseWakeLockAfterDelay(
    wakeLock: PowerManager.WakeLock,
    onDismiss: () -> Unit
) {
    // If the coroutine is cancelled during this delay, both the release and the dismissal are
    // skipped.
    delay(1500)
    try {
        if (wakeLock.isHeld) {
            wakeLock.release()
        }
    } catch (_: Exception) {
    }
    onDismiss()
}
