// Stands in for the phone's glyph-light SDK (not part of the app): a frame of channel brightnesses.
package glyphdevice

/** One frame for the glyph lights: brightness per channel; channels not named stay off. */
class GlyphFrame(val channels: Map<Int, Int>)
