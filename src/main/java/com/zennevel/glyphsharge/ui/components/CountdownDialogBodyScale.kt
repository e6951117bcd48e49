/*
 * Holds a parameterless lambda that always returns the constant 1f.
 */
package com.zennevel.glyphsharge.ui.components

internal val CountdownDialogBodyScale = { 1f }
