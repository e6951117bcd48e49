package com.zennevel.glyphsharge.glyph

import android.util.Log

/**
 * Animation step for Phone 3a C1 with progressive brightness
 * @param item Index of the last C1 segment to light
 */
internal fun GlyphAnimationManager.runPhone3aC1SequentialStep(
    item: Int,
    phone3aCSegments: List<Int>,
    phone3aASupportingSegments: List<Int>,
    phone3aBSupportingSegments: List<Int>
) {
    // An out-of-range item is caught and logged, and the glyphs keep their previous frame.
    try {
        val frameBuilder = glyphManager.device?.glyphFrameBuilder ?: return

        // First, light up individual C1 segments in order
        for (i in 0..item) {
            // The item must be below phone3aCSegments.size. The supporting fraction uses that same
            // size.
            frameBuilder.buildChannel(phone3aCSegments[i], maxBrightness)
        }

        // Calculate progressive brightness based on how many C1 segments are lit
        val progressiveBrightness = (maxBrightness * ((item + 1).toFloat() / phone3aCSegments.size)).toInt()

        // Light up A supporting segments with progressive brightness
        phone3aASupportingSegments.forEach { segment ->
            frameBuilder.buildChannel(segment, progressiveBrightness)
        }

        // Light up B supporting segments with progressive brightness
        phone3aBSupportingSegments.forEach { segment ->
            frameBuilder.buildChannel(segment, progressiveBrightness)
        }

        // Build and apply the frame
        val frame = frameBuilder.build()
        // A null device at this point silently drops the frame.
        glyphManager.device?.toggle(frame)
    } catch (e: Exception) {
        Log.e(TAG, "Error in Phone 3a C1 animation step: ${e.message}")
    }
}
