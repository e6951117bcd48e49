/*
 * Handles a font variant choice by giving light haptic feedback and then storing the variant in
 * the given FontState.
 */
package com.zennevel.glyphsharge.ui.screens

import android.content.Context
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.zennevel.glyphsharge.ui.theme.FontState
import com.zennevel.glyphsharge.ui.theme.FontVariant
import com.zennevel.glyphsharge.ui.utils.HapticUtils

/**
 * Callback for when a font variant is selected.
 */
class FontVariantSelected(
    private val haptic: HapticFeedback,
    private val context: Context,
    private val fontState: FontState
) : (FontVariant) -> Unit {
    override fun invoke(variant: FontVariant) {
        HapticUtils.triggerLightFeedback(haptic, context)
        // No comparison with the current variant is made, so choosing the same variant again still
        // vibrates and reassigns it.
        fontState.fontVariant = variant
    }
}
