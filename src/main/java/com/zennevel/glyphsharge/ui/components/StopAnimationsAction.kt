/*
 * Callback that stops glyph animations, releases the wake lock if it is held, and then dismisses,
 * in that order.
 */
package com.zennevel.glyphsharge.ui.components

import android.os.PowerManager
import com.zennevel.glyphsharge.glyph.GlyphAnimationManager

internal class StopAnimationsAction(private val glyphAnimationManager: GlyphAnimationManager, private val wakeLock: PowerManager.WakeLock, private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        // Runs first, and an exception here would skip the release and the dismissal.
        glyphAnimationManager.stopAnimations()
        try {
            if (wakeLock.isHeld) {
                wakeLock.release()
            }
        } catch (_: Exception) {
        }
        onDismiss()
    }
}
