package com.zennevel.glyphsharge.ui.components

// Non-capturing click handler singleton that does nothing
internal object GlyphGuardConfirmationDialogNoOp : () -> Unit {
    /**
     * Does nothing, so a click wired to this singleton has no effect.
     */
    override fun invoke() {}
}
