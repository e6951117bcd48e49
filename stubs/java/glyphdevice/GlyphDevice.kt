// Stands in for the phone's glyph-light SDK (not part of the app). It models one phone with
// 33 glyph channels and keeps each channel's current brightness, so a run or a test can see
// what the app lit.
package glyphdevice

import android.content.Context

class GlyphDevice private constructor() {
    private var shown: Map<Int, Int> = emptyMap()

    /** A fresh builder on every read. */
    val glyphFrameBuilder: GlyphFrameBuilder get() = GlyphFrameBuilder()

    /** Current brightness per lit channel; empty when all are off. */
    val brightness: Map<Int, Int> get() = shown

    val channelCount: Int = 33

    /** The device now shows exactly this frame. */
    @Synchronized
    fun toggle(frame: GlyphFrame) {
        shown = frame.channels.filter { (ch, b) -> ch in 0 until channelCount && b > 0 }
    }

    @Synchronized
    fun turnOff() {
        shown = emptyMap()
    }

    companion object {
        /** The stand-in always answers with a device. */
        fun connect(context: Context): GlyphDevice? = GlyphDevice()
    }
}
