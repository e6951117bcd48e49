/*
 * Wraps the activity's enablePulseLock call as a no-argument Function0 object.
 */
package com.zennevel.glyphsharge

class EnablePulseLockAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.enablePulseLock()
    }
}
