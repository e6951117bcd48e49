package com.zennevel.glyphsharge.ui.theme

/**
 * Overall visual style of the app.
 */
enum class AppThemeStyle {
    /**
     * Renaming a constant changes the name that valueOf and toString use.
     */
    CLASSIC,
    Y2K,
    NEON,
    AMOLED,
    PASTEL,
    EXPRESSIVE,
}
