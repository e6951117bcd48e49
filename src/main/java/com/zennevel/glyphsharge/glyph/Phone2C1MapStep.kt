package com.zennevel.glyphsharge.glyph

import android.util.Log

/**
 * Animation step for Phone 2 C1 with progressive brightness
 * @param percentageIndex Index of the last C1 segment to light
 */
internal fun GlyphAnimationManager.runPhone2C1MapStep(percentageIndex: Int) {
    // A percentageIndex at or beyond c1Segments.size throws inside the loop. That is caught below,
    // and no frame is applied.
    try {
        val frameBuilder = glyphManager.device?.glyphFrameBuilder ?: return

        // First, light up individual C1 segments in order
        for (i in 0..percentageIndex) {
            // All segments up to and including the index get full brightness, not just the newest
            // one.
            frameBuilder.buildChannel(c1Segments[i], maxBrightness)
        }

        // Calculate progressive brightness based on how many C1 segments are lit
        val progressiveBrightness = (maxBrightness * ((percentageIndex + 1).toFloat() / c1Segments.size)).toInt()

        // Light up supporting segments with progressive brightness
        val segmentGroups = mapOf(
            aSegments to progressiveBrightness,
            bSegments to progressiveBrightness,
            cOtherSegments to progressiveBrightness,
            dSegments to progressiveBrightness,
            eSegments to progressiveBrightness
        )

        // The map is keyed by the lists themselves. If two groups hold equal lists, they collapse
        // into one entry. Every value is the same here, so the frame does not change.
        segmentGroups.forEach { (segments, brightness) ->
            segments.forEach { segment ->
                frameBuilder.buildChannel(segment, brightness)
            }
        }

        // Build and apply the frame
        val frame = frameBuilder.build()
        glyphManager.device?.toggle(frame)
    } catch (e: Exception) {
        Log.e(TAG, "Error in animation step: ${e.message}")
    }
}
