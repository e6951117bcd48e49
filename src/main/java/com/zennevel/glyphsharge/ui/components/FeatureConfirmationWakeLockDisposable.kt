/*
 * Releases the wake lock, if it is still held, when the owning disposable effect leaves
 * composition.
 */
package com.zennevel.glyphsharge.ui.components

import android.os.PowerManager
import androidx.compose.runtime.DisposableEffectResult

internal class FeatureConfirmationWakeLockDisposable(private val wakeLock: PowerManager.WakeLock) : DisposableEffectResult {
    override fun dispose() {
        // Exceptions are swallowed so that disposal does not fail.
        try {
            if (wakeLock.isHeld) {
                wakeLock.release()
            }
        } catch (_: Exception) {
        }
    }
}
