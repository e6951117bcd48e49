package com.zennevel.glyphsharge.ui.components

/**
 * Typography display states.
 */
private enum class TypographyState {
    /**
     * Private to this file, so these states cannot be used from any other file.
     */
    NORMAL,
    LARGE,
    EMPHASIZED
}
