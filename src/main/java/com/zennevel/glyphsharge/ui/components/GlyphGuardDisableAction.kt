/*
 * Click action that shows a short toast saying Glyph Guard is disabled, then runs the supplied
 * onDisable callback.
 */
package com.zennevel.glyphsharge.ui.components

import android.content.Context
import android.widget.Toast

internal class GlyphGuardDisableAction(
    private val context: Context,
    private val onDisable: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        Toast
            .makeText(
                context,
                "\uD83D\uDEE1\uFE0F Glyph Guard disabled",
                Toast.LENGTH_SHORT,
            ).show()
        onDisable()
    }
}
