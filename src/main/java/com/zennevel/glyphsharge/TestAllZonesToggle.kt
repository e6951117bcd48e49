/*
 * Boolean callback that passes its flag unchanged to the activity's testAllZones.
 */
package com.zennevel.glyphsharge

class TestAllZonesToggle(private val activity: MainActivity) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        activity.testAllZones(enabled)
    }
}
