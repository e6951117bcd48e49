package com.zennevel.glyphsharge.glyph

import android.util.Log

/**
 * Reverse animation step for Phone 1 C1 with progressive brightness
 * @param item Index of the last C1 segment still lit
 */
internal fun GlyphAnimationManager.runPhone1C1ReverseStep(
    item: Int,
    phone1C1Segments: List<Int>,
    phone1SupportingSegments: List<Int>
) {
    // The body matches the forward step, so one item value gives the same frame in both
    // directions. Out-of-range indices are logged, not thrown.
    try {
        val frameBuilder = glyphManager.device?.glyphFrameBuilder ?: return

        // Light up individual C1 segments in order - same as forward
        for (i in 0..item) {
            // The item must be below phone1C1Segments.size. Counting it down each step is what
            // makes the lit run shrink.
            frameBuilder.buildChannel(phone1C1Segments[i], maxBrightness)
        }

        // Calculate progressive brightness based on how many C1 segments are still lit
        val progressiveBrightness = (maxBrightness * ((item + 1).toFloat() / phone1C1Segments.size)).toInt()

        // Light up supporting segments with fading brightness
        phone1SupportingSegments.forEach { segment ->
            frameBuilder.buildChannel(segment, progressiveBrightness)
        }

        // Build and apply the frame
        val frame = frameBuilder.build()
        // If the device is null at this point, the built frame is discarded without any log.
        glyphManager.device?.toggle(frame)
    } catch (e: Exception) {
        Log.e(TAG, "Error in Phone 1 C1 reverse animation: ${e.message}")
    }
}
