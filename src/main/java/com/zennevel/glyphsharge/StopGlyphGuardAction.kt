/*
 * Wraps the activity's stopGlyphGuard call as a no-argument Function0 object.
 */
package com.zennevel.glyphsharge

class StopGlyphGuardAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.stopGlyphGuard()
    }
}
