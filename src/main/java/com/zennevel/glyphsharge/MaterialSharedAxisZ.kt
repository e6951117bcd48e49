/*
 * Builds Compose navigation transitions that pair a fade with a slight scale change, so screens
 * seem to move along the depth axis. Going forward, the incoming screen grows from 0.98 to full
 * size while the outgoing one grows to 1.02. Going back, the incoming screen shrinks from 1.02
 * while the outgoing one shrinks to 0.98. Each call returns a new transition built from the shared
 * constants, and the object holds no other state.
 */
package com.zennevel.glyphsharge

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut

/**
 * Material Design 3 Shared Axis Z Transition Specs
 *
 * Provides motion specs for Z-axis shared transitions
 */
object MaterialSharedAxisZ {
    /**
     * Each factor serves both directions: 0.98 is where a forward enter starts and where a back
     * exit ends, and 1.02 is the reverse.
     */
    private const val SCALE_FACTOR_ENTER = 0.98f
    private const val SCALE_FACTOR_EXIT = 1.02f

    /**
     * Exits take 120 ms and enters take 200 ms, so the old screen is gone while the new one is
     * still settling.
     */
    private const val ENTER_DURATION = 200
    private const val EXIT_DURATION = 120

    /**
     * Enter transition for next screen (foreground)
     * Fade-in + scale up from 0.98 to 1.0
     */
    fun enterTransition(): EnterTransition {
        return fadeIn(
            animationSpec = tween(
                durationMillis = ENTER_DURATION,
                easing = FastOutSlowInEasing
            )
        ) + scaleIn(
            initialScale = SCALE_FACTOR_ENTER,
            animationSpec = tween(
                durationMillis = ENTER_DURATION,
                easing = FastOutSlowInEasing
            )
        )
    }

    /**
     * Exit transition for current screen (background)
     * Fade-out + scale up from 1.0 to 1.02
     */
    fun exitTransition(): ExitTransition {
        return fadeOut(
            animationSpec = tween(
                durationMillis = EXIT_DURATION,
                easing = EaseOut
            )
        ) + scaleOut(
            targetScale = SCALE_FACTOR_EXIT,
            animationSpec = tween(
                durationMillis = EXIT_DURATION,
                easing = EaseOut
            )
        )
    }

    /**
     * Pop enter transition (when navigating backwards)
     */
    fun popEnterTransition(): EnterTransition {
        // Starting at 1.02, the scale a forward exit ended at, makes back navigation undo the
        // forward zoom.
        return fadeIn(
            animationSpec = tween(
                durationMillis = ENTER_DURATION,
                easing = FastOutSlowInEasing
            )
        ) + scaleIn(
            initialScale = SCALE_FACTOR_EXIT,
            animationSpec = tween(
                durationMillis = ENTER_DURATION,
                easing = FastOutSlowInEasing
            )
        )
    }

    /**
     * Pop exit transition (when navigating backwards)
     */
    fun popExitTransition(): ExitTransition {
        return fadeOut(
            animationSpec = tween(
                durationMillis = EXIT_DURATION,
                easing = EaseOut
            )
        ) + scaleOut(
            targetScale = SCALE_FACTOR_ENTER,
            animationSpec = tween(
                durationMillis = EXIT_DURATION,
                easing = EaseOut
            )
        )
    }
}
