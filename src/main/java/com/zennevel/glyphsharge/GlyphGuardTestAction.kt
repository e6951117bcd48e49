/*
 * Click handler that runs the Glyph Guard test when the captured service flag is true, and
 * otherwise shows a short toast asking the user to enable the Glyph service first.
 */
package com.zennevel.glyphsharge

import android.content.Context
import android.widget.Toast

class GlyphGuardTestAction(
    private val glyphServiceEnabled: Boolean,
    private val onTestGlyphGuard: () -> Unit,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        if (this.glyphServiceEnabled) {
            this.onTestGlyphGuard()
        } else {
            Toast.makeText(this.context, "Please enable the Glyph service first", Toast.LENGTH_SHORT).show()
        }
    }
}
