/*
 * Builds the AnimatedContent transition used when the FontVariant changes. Incoming content scales
 * up from zero over 200 ms and fades in. Outgoing content shrinks to zero over 150 ms and fades
 * out, so it disappears before the new content is fully shown.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.with
import androidx.compose.animation.core.tween
import com.zennevel.glyphsharge.ui.theme.FontVariant

internal object ThreeStateFontTransform : (AnimatedContentTransitionScope<FontVariant>) -> ContentTransform {
    /**
     * The scope is never read, so every change between variants, in either direction, uses this
     * same transform.
     */
    override operator fun invoke(scope: AnimatedContentTransitionScope<FontVariant>): ContentTransform =
        (scaleIn(
            animationSpec = tween(200),
            initialScale = 0f,
        ) + fadeIn()) with
            (scaleOut(
                animationSpec = tween(150),
                targetScale = 0f,
            ) + fadeOut())
}
