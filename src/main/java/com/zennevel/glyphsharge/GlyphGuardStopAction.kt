/*
 * Click handler that forwards straight to the stop callback, with no check of the service flag.
 */
package com.zennevel.glyphsharge

class GlyphGuardStopAction(private val onStopGlyphGuard: () -> Unit) : () -> Unit {
    override fun invoke() {
        this.onStopGlyphGuard()
    }
}
