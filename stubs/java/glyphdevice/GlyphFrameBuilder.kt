// Stands in for the phone's glyph-light SDK (not part of the app): builds a GlyphFrame.
package glyphdevice

class GlyphFrameBuilder {
    private val channels = linkedMapOf<Int, Int>()

    fun buildChannel(channel: Int, brightness: Int): GlyphFrameBuilder = apply { channels[channel] = brightness }

    fun build(): GlyphFrame = GlyphFrame(channels.toMap())
}
