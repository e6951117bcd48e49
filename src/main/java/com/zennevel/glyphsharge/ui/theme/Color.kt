/*
 * Declares fixed, opaque ARGB colors: brand reds, neutral grays, a green accent, and light and
 * dark backgrounds and surfaces.
 */
package com.zennevel.glyphsharge.ui.theme

import androidx.compose.ui.graphics.Color

// GlyphzenApp Primary brand color - Red
val GlyphZenRed = Color(0xFFD71921)
val GlyphZenRedDark = Color(0xFFA01419)

/**
 * Alias that shares GlyphZenRed's value, so editing the brand red changes both.
 */
val NothingRed = GlyphZenRed
val NothingGray = Color(0xFF666666)
val NothingAccent = Color(0xFF00FF00)
val NothingWhite = Color(0xFFFFFFFF)
val NothingBlack = Color(0xFF000000)
val NothingLightBackground = Color(0xFFF5F5F5)
val NothingLightSurface = Color(0xFFFFFFFF)
val NothingDarkBackground = Color(0xFF121212)
val NothingDarkSurface = Color(0xFF1E1E1E)
