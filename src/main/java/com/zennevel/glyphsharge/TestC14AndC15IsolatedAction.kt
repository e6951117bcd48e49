/*
 * Wraps the activity's testC14AndC15Isolated call as a no-argument Function0 object.
 */
package com.zennevel.glyphsharge

class TestC14AndC15IsolatedAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.testC14AndC15Isolated()
    }
}
