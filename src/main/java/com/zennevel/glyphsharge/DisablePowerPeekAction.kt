/*
 * Wraps the activity's disablePowerPeek call as a no-argument Function0 object.
 */
package com.zennevel.glyphsharge

class DisablePowerPeekAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.disablePowerPeek()
    }
}
