package com.zennevel.glyphsharge.ui.components

/**
 * Scale is constant 1, so the countdown body is never resized.
 */
private val CountdownDialogBodyScale = { 1f }
