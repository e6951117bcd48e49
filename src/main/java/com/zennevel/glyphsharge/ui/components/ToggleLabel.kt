/*
 * Maps a checked state to its status text: true gives "Enabled" and false gives "Disabled".
 */
package com.zennevel.glyphsharge.ui.components

internal object ToggleLabel : (Boolean) -> String {
    override operator fun invoke(checked: Boolean): String = if (checked) "Enabled" else "Disabled"
}
