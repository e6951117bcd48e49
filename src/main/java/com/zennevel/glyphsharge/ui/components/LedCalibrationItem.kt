package com.zennevel.glyphsharge.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Lazy list item content showing the LED calibration entry. */
fun LedCalibrationItem(
    onLEDCalibrationClick: () -> Unit
): @Composable LazyItemScope.() -> Unit = {
    LEDCalibrationCard(onLEDCalibrationClick)
}
