/*
 * Wraps the activity's disablePulseLock call as a no-argument Function0 object.
 */
package com.zennevel.glyphsharge

class DisablePulseLockAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.disablePulseLock()
    }
}
