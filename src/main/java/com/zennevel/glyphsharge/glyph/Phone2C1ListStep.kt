package com.zennevel.glyphsharge.glyph

import android.util.Log

/**
 * Animation step for Phone 2 C1 with gradual lighting of all zones
 * @param item Index of the last C1 segment to light
 */
internal fun GlyphAnimationManager.runPhone2C1ListStep(item: Int) {
    // Same output as runPhone2C1MapStep, with the groups written out one by one. An out-of-range
    // item is only logged.
    try {
        val frameBuilder = glyphManager.device?.glyphFrameBuilder ?: return

        // First, light up individual C1 segments in order
        for (i in 0..item) {
            // The item must be in 0 until c1Segments.size. A negative item skips the loop and
            // gives the groups brightness 0.
            frameBuilder.buildChannel(c1Segments[i], maxBrightness)
        }

        // Calculate brightness based on how many C1 segments are lit
        val progressiveBrightness = (maxBrightness * ((item + 1).toFloat() / c1Segments.size)).toInt()

        // Light up the other segment groups with consistent progressive brightness
        // Group A segments
        aSegments.forEach { segment ->
            frameBuilder.buildChannel(segment, progressiveBrightness)
        }

        // Group B segments
        bSegments.forEach { segment ->
            frameBuilder.buildChannel(segment, progressiveBrightness)
        }

        // Group C other segments
        cOtherSegments.forEach { segment ->
            frameBuilder.buildChannel(segment, progressiveBrightness)
        }

        // Group D uses the same fraction as the others. For example, item 4 of 10 C1 segments
        // gives half of maxBrightness, truncated to an integer.
        dSegments.forEach { segment ->
            frameBuilder.buildChannel(segment, progressiveBrightness)
        }

        // Group E is the last one written before the frame is built and toggled.
        eSegments.forEach { segment ->
            frameBuilder.buildChannel(segment, progressiveBrightness)
        }

        // Build and apply the frame
        val frame = frameBuilder.build()
        glyphManager.device?.toggle(frame)
    } catch (e: Exception) {
        Log.e(TAG, "Error in animation step: ${e.message}")
    }
}
