/*
 * Composable that shows a pulse animation's displayName as a plain Material Text.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.zennevel.glyphsharge.glyph.PulseLockAnimations

@Composable
fun PulseLockAnimLabel(
    anim: PulseLockAnimations.PulseAnim
) {
    Text(text = anim.displayName)
}
