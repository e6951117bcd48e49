package com.zennevel.glyphsharge.glyph

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import glyphdevice.GlyphDevice
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Owns the connection to the glyph lights and the channel layout of the one modelled phone
 * (33 channels).
 */
@Singleton
class GlyphManager @Inject constructor(@ApplicationContext context: Context) {
    /** The device; null when the phone has no glyph lights. */
    val device: GlyphDevice? = GlyphDevice.connect(context)

    /**
     * True only when connect returned a device.
     */
    val isNothingPhone: Boolean get() = device != null

    /**
     * The groups cover channels 0 to 32 without gaps or overlap: A 0-1, B 2, C1 3-18, other C
     * 19-23, D 24-31, E 32.
     */
    val aSegments: List<Int> = listOf(0, 1)
    val bSegments: List<Int> = listOf(2)
    /** The 16 C1 segments, in lighting order. */
    val c1Segments: List<Int> = (3..18).toList()
    val cOtherSegments: List<Int> = (19..23).toList()
    val dSegments: List<Int> = (24..31).toList()
    val eSegments: List<Int> = listOf(32)
    val allChannels: List<Int> = (0..32).toList()
}
