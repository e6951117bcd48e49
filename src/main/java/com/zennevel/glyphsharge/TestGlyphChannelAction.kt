/*
 * Int callback that passes its channel number unchanged to the activity's testGlyphChannel.
 */
package com.zennevel.glyphsharge

class TestGlyphChannelAction(private val activity: MainActivity) : Function1<Int, Unit> {
    override fun invoke(channel: Int) {
        activity.testGlyphChannel(channel)
    }
}
