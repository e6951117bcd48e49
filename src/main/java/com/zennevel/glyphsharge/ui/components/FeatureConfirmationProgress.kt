package com.zennevel.glyphsharge.ui.components

import android.os.PowerManager
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FeatureConfirmationProgress(
    private val coroutineScope: CoroutineScope,
    private val animationProgress: MutableState<Float>,
    private val guardState: MutableState<GlyphGuardState>,
    private val startTime: MutableState<Long>,
    private val isAnimationComplete: MutableState<Boolean>,
    private val wakeLock: PowerManager.WakeLock,
    private val onDismiss: () -> Unit
): (Float) -> Unit {
    /**
     * Called with each animation progress value; 1 or more marks completion.
     */
    override fun invoke(progress: Float) {
        animationProgress.value = progress

        // Update the guard state from the time elapsed since the start
        val elapsedTime = System.currentTimeMillis() - startTime.value
        // Guard state follows wall-clock time since startTime, not the progress fraction, so a
        // stalled animation still advances it.
        guardState.value = guardState.value.updateFromElapsedTime(elapsedTime)

        // Check if animation is complete
        if (progress >= 1f) {
            isAnimationComplete.value = true

            // Release the wake lock and dismiss after a short delay
            coroutineScope.launch {
                releaseWakeLockAfterDelay(wakeLock, onDismiss)
            }
        }
    }
}
