/*
 * Holds default stroke widths, gap and wavelength for a linear wavy progress indicator, plus
 * indicator and track colors read from the current Material theme's color scheme.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object WavyProgressIndicatorDefaults {
    val LinearIndicatorStrokeWidth: Dp = 4.dp
    val LinearTrackStrokeWidth: Dp = 4.dp
    val LinearIndicatorTrackGapSize: Dp = 2.dp
    val LinearIndeterminateWavelength: Dp = 24.dp

    /**
     * These getters are composable, so they can only be read during composition.
     */
    @get:Composable
    val indicatorColor: Color
        get() = MaterialTheme.colorScheme.primary

    @get:Composable
    val trackColor: Color
        get() = MaterialTheme.colorScheme.surfaceVariant
}
