package com.zennevel.glyphsharge.glyph

/**
 * No-op callback for battery percentage visualization
 */
private val batteryPercentageVisualization: (percentage: Float) -> Unit = {}
