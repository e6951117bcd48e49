/*
 * Wraps the activity's enablePowerPeek call as a no-argument Function0 object.
 */
package com.zennevel.glyphsharge

class EnablePowerPeekAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.enablePowerPeek()
    }
}
