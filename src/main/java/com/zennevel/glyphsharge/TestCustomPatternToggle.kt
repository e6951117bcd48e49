/*
 * Boolean callback that passes its flag unchanged to the activity's testCustomPattern.
 */
package com.zennevel.glyphsharge

class TestCustomPatternToggle(private val activity: MainActivity) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        activity.testCustomPattern(enabled)
    }
}
