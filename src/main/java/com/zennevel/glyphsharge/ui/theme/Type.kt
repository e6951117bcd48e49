/*
 * Builds the app's Material3 Typography from two font families and a FontSizeSettings. Each style
 * of the default Material3 scale is copied with a new family, and its size and line height are
 * multiplied by one of four factors. Display styles use displayScale, headline and title styles
 * titleScale, body styles bodyScale and label styles labelScale. Display through title styles take
 * titleFont; body and label styles take bodyFont.
 */
package com.zennevel.glyphsharge.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/**
 * Material3 typography with displays, headlines and titles in [titleFont] and body and label
 * styles in [bodyFont]; each font category's sizes are scaled by its factor.
 */
fun createTypography(titleFont: FontFamily, bodyFont: FontFamily, fontSizeSettings: FontSizeSettings): Typography {
    // The base is a fresh default Typography, so the factors apply to Material3 defaults and never
    // compound on an already scaled typography.
    val base = Typography()
    // Only the family, size and line height change; weight, letter spacing and the rest come from
    // the base style. For titleLarge, 22 sp on 28 sp in the Material3 defaults, a scale of 1.2
    // gives 26.4 sp on 33.6 sp.
    fun TextStyle.scaled(font: FontFamily, scale: Float) =
        copy(fontFamily = font, fontSize = fontSize * scale, lineHeight = lineHeight * scale)
    val s = fontSizeSettings
    return Typography(
        displayLarge = base.displayLarge.scaled(titleFont, s.displayScale),
        displayMedium = base.displayMedium.scaled(titleFont, s.displayScale),
        displaySmall = base.displaySmall.scaled(titleFont, s.displayScale),
        headlineLarge = base.headlineLarge.scaled(titleFont, s.titleScale),
        headlineMedium = base.headlineMedium.scaled(titleFont, s.titleScale),
        headlineSmall = base.headlineSmall.scaled(titleFont, s.titleScale),
        titleLarge = base.titleLarge.scaled(titleFont, s.titleScale),
        titleMedium = base.titleMedium.scaled(titleFont, s.titleScale),
        titleSmall = base.titleSmall.scaled(titleFont, s.titleScale),
        bodyLarge = base.bodyLarge.scaled(bodyFont, s.bodyScale),
        bodyMedium = base.bodyMedium.scaled(bodyFont, s.bodyScale),
        bodySmall = base.bodySmall.scaled(bodyFont, s.bodyScale),
        labelLarge = base.labelLarge.scaled(bodyFont, s.labelScale),
        labelMedium = base.labelMedium.scaled(bodyFont, s.labelScale),
        labelSmall = base.labelSmall.scaled(bodyFont, s.labelScale)
    )
}
