package com.zennevel.glyphsharge.ui.theme

/**
 * Per-category font size scale factors.
 * A value of 1.0 = default, < 1.0 = smaller, > 1.0 = larger.
 */
data class FontSizeSettings(
    val displayScale: Float = 1f,
    val titleScale: Float = 1f,
    val bodyScale: Float = 1f,
    val labelScale: Float = 1f
)
