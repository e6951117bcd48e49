package com.zennevel.glyphsharge.glyph

import android.util.Log

/**
 * Reverse animation step for Phone 3a C1 with progressive brightness
 * @param item Index of the last C1 segment still lit
 */
internal fun GlyphAnimationManager.runPhone3aC1ReverseStep(
    item: Int,
    phone3aCSegments: List<Int>,
    phone3aASupportingSegments: List<Int>,
    phone3aBSupportingSegments: List<Int>
) {
    // This is identical to the forward step. Running it with a decreasing item is what makes the
    // animation look reversed.
    try {
        val frameBuilder = glyphManager.device?.glyphFrameBuilder ?: return

        // Light up individual C1 segments in forward order - same as the forward step
        for (i in 0..item) {
            // The item must be below phone3aCSegments.size. A negative item lights no C segments
            // and sets brightness 0.
            frameBuilder.buildChannel(phone3aCSegments[i], maxBrightness)
        }

        // Calculate progressive brightness based on how many C1 segments are still lit
        val progressiveBrightness = (maxBrightness * ((item + 1).toFloat() / phone3aCSegments.size)).toInt()

        // Light up A supporting segments with fading brightness
        phone3aASupportingSegments.forEach { segment ->
            frameBuilder.buildChannel(segment, progressiveBrightness)
        }

        // Light up B supporting segments with fading brightness
        phone3aBSupportingSegments.forEach { segment ->
            frameBuilder.buildChannel(segment, progressiveBrightness)
        }

        // Build and apply the frame
        val frame = frameBuilder.build()
        // If the device became null after the builder was taken, this frame is never shown.
        glyphManager.device?.toggle(frame)
    } catch (e: Exception) {
        Log.e(TAG, "Error in Phone 3a C1 reverse animation step: ${e.message}")
    }
}
