package com.zennevel.glyphsharge.ui.theme

/**
 * Available font variants for the app typeface.
 */
enum class FontVariant {
    /**
     * Renaming a constant changes which string valueOf accepts.
     */
    HEADLINE,
    NDOT,
    SYSTEM
}
