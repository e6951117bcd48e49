/*
 * Wraps the activity's recreate call so it can be passed as a Function0.
 */
package com.zennevel.glyphsharge

class RecreateActivityAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.recreate()
    }
}
