package com.zennevel.glyphsharge.ui.components

/** Time a running alert has been going, shown by the progress dialog. */
data class GlyphGuardState(val elapsedMs: Long = 0L) {
    /**
     * Returns a new state with the elapsed time replaced. The receiver is unchanged.
     */
    fun updateFromElapsedTime(elapsedMs: Long): GlyphGuardState = copy(elapsedMs = elapsedMs)
}
