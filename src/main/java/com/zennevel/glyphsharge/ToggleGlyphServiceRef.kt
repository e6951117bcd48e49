/*
 * Boolean callback that passes its flag unchanged to the activity's toggleGlyphService.
 */
package com.zennevel.glyphsharge

class ToggleGlyphServiceRef(private val activity: MainActivity) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        activity.toggleGlyphService(enabled)
    }
}
