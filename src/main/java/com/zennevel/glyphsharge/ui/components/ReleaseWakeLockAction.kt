/*
 * Callback that releases the wake lock if it is held, ignores errors, then dismisses.
 */
package com.zennevel.glyphsharge.ui.components

import android.os.PowerManager

internal class ReleaseWakeLockAction(private val wakeLock: PowerManager.WakeLock, private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        try {
            if (wakeLock.isHeld) {
                wakeLock.release()
            }
        } catch (_: Exception) {
        }
        // Sits outside the try, so dismissal happens even if release fails.
        onDismiss()
    }
}
