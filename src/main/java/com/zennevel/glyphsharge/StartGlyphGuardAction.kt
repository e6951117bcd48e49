/*
 * Wraps the activity's startGlyphGuard call as a no-argument Function0 object.
 */
package com.zennevel.glyphsharge

class StartGlyphGuardAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.startGlyphGuard()
    }
}
