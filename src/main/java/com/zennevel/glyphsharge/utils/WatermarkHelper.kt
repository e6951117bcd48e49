package com.zennevel.glyphsharge.utils

/** Settings for the preview watermark; PreviewWatermarkConfig fills them in. */
object WatermarkHelper {
    /**
     * Mutable fields with defaults: empty text, no rotation, fully opaque, size 14.
     */
    class WatermarkConfig {
        var text: String = ""
        var rotationAngle: Float = 0f
        var spacing: Int = 0
        var alpha: Float = 1f
        var textSize: Float = 14f
        var useThemeBasedColor: Boolean = false
    }
}
