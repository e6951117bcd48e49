package com.zennevel.glyphsharge.glyph

import android.util.Log

/**
 * Animation step for Phone 1 C1 with progressive brightness
 * @param item Index of the last C1 segment to light
 */
internal fun GlyphAnimationManager.runPhone1C1SequentialStep(
    item: Int,
    phone1C1Segments: List<Int>,
    phone1SupportingSegments: List<Int>
) {
    // Any exception here, including an item outside the segment indices, is logged and no frame is
    // shown for this step.
    try {
        val frameBuilder = glyphManager.device?.glyphFrameBuilder ?: return

        // First, light up individual C1 segments in order
        for (i in 0..item) {
            // The item must be in 0 until phone1C1Segments.size. A negative item lights nothing
            // and leaves supporting brightness at 0.
            frameBuilder.buildChannel(phone1C1Segments[i], maxBrightness)
        }

        // Calculate progressive brightness based on how many C1 segments are lit
        val progressiveBrightness = (maxBrightness * ((item + 1).toFloat() / phone1C1Segments.size)).toInt()

        // Light up supporting segments with progressive brightness
        phone1SupportingSegments.forEach { segment ->
            frameBuilder.buildChannel(segment, progressiveBrightness)
        }

        // Build and apply the frame
        val frame = frameBuilder.build()
        // The device is read again, so if it became null after the builder was taken, the frame is
        // dropped without an error.
        glyphManager.device?.toggle(frame)
    } catch (e: Exception) {
        Log.e(TAG, "Error in Phone 1 C1 animation step: ${e.message}")
    }
}
