package com.zennevel.glyphsharge.ui.theme

/**
 * Font category for granular control.
 */
enum class FontCategory { DISPLAY, TITLE, BODY, LABEL }
