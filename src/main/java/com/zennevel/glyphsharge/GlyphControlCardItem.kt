/*
 * Adapts GlyphControlCard to the item-content function type that a lazy list expects, passing
 * through the service flag, the toggle callback and a fixed icon resource; the LazyItemScope
 * argument itself is not used.
 */
package com.zennevel.glyphsharge

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zennevel.glyphsharge.ui.components.GlyphControlCard

class GlyphControlCardItem(
    private val glyphServiceEnabled: Boolean,
    private val onGlyphServiceToggle: (Boolean) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        GlyphControlCard(
            glyphServiceEnabled = glyphServiceEnabled,
            onGlyphServiceToggle = onGlyphServiceToggle,
            icon = R.drawable.su
        )
    }
}
