/*
 * Click handler that starts Glyph Guard only when the service flag captured at construction is
 * true, and otherwise shows a short toast asking the user to enable the Glyph service first.
 */
package com.zennevel.glyphsharge

import android.content.Context
import android.widget.Toast

class GlyphGuardStartAction(
    private val glyphServiceEnabled: Boolean,
    private val onStartGlyphGuard: () -> Unit,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        if (this.glyphServiceEnabled) {
            this.onStartGlyphGuard()
        } else {
            Toast.makeText(this.context, "Please enable the Glyph service first", Toast.LENGTH_SHORT).show()
        }
    }
}
