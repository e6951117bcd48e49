/*
 * Builds the AnimatedContent transition for a Boolean target change. New content scales up from
 * zero over 200 ms while it fades in. Old content only fades out, with no scaling.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.with
import androidx.compose.animation.core.tween

internal object MorphingToggleTransform : (AnimatedContentTransitionScope<Boolean>) -> ContentTransform {
    /**
     * The scope argument is never read, so switching to true and switching to false animate the
     * same way.
     */
    override operator fun invoke(scope: AnimatedContentTransitionScope<Boolean>): ContentTransform =
        // Enter: scale up from 0 and fade in
        (scaleIn(
            animationSpec = tween(durationMillis = 200),
            initialScale = 0f,
        ) + fadeIn()) with
            // Exit: fade out
            fadeOut()
}
