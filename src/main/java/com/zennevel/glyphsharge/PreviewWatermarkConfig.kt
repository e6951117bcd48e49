/*
 * Changes the passed WatermarkHelper config in place to give a faint "PREVIEW" watermark at 20%
 * opacity, with its colour following the theme.
 */
package com.zennevel.glyphsharge

import com.zennevel.glyphsharge.utils.WatermarkHelper

object PreviewWatermarkConfig : (WatermarkHelper.WatermarkConfig) -> Unit {
    override fun invoke(config: WatermarkHelper.WatermarkConfig) {
                config.text = "PREVIEW"
                // 315 degrees is the same as a 45 degree turn counter-clockwise.
                config.rotationAngle = 315f
                config.spacing = 35
                config.alpha = 0.2f
                config.textSize = 18f
                config.useThemeBasedColor = true
            
    }
}
