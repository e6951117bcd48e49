/*
 * Wraps the activity's testPowerPeek call as a no-argument Function0 object.
 */
package com.zennevel.glyphsharge

class TestPowerPeekAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.testPowerPeek()
    }
}
