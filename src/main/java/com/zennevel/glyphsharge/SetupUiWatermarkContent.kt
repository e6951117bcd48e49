package com.zennevel.glyphsharge

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.zennevel.glyphsharge.ui.components.WatermarkBox

/**
 * Wraps the main content in a watermark box; the TESTING watermark is not shown.
 */
internal class SetupUiWatermarkContent(
    private val activity: MainActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The background is read here inside the theme, because the color scheme is only reachable
        // from composable scope.
        val backgroundColorMain = MaterialTheme.colorScheme.background
        // The text, alpha and font size still reach the box but have no visible effect while
        // enabled is false.
        WatermarkBox(
            enabled = false,
            text = "TESTING",
            alpha = 0.5f,
            fontSize = 20.sp,
            content = { SetupUiSurfaceContent(backgroundColorMain, activity)() }
        )
    }
}
