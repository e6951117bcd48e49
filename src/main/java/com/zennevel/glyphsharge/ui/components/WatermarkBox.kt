/*
 * Shows the content and, when enabled, paints a translucent grid of repeated rotated text over it.
 * The text paint is remembered, and each draw measures the text to size square tiles that reach
 * past the canvas diagonal, so no corner is bare after rotation.
 */
package com.zennevel.glyphsharge.ui.components

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.hypot

@Composable
fun WatermarkBox(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String = "TESTING",
    color: Color = Color.Gray,
    alpha: Float = 0.12f,
    rotation: Float = 315f,
    fontSize: TextUnit = 14.sp,
    spacing: Dp = 48.dp,
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    val stepPx = with(density) { spacing.toPx() }
    val paint = rememberPaint(color, alpha, fontSize, density)

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        content()

        // Content is drawn first, so the canvas that follows paints over it; when disabled the
        // lambda ends here and nothing is overlaid.
        if (!enabled) return@Box

        Canvas(modifier = Modifier.fillMaxSize()) {
            val textWidth = paint.measureText(text)
            val tileWidth = textWidth + stepPx
            val diag = hypot(size.width.toDouble(), size.height.toDouble()).toFloat()
            // Tiles per side come from the diagonal plus a margin. For example, 1080x1920 px gives
            // diag about 2203, and a tileWidth of 224 gives 9 + 2 = 11.
            val extra = (diag / tileWidth).toInt() + 2

            val canvas = drawContext.canvas.nativeCanvas

            // Saving before rotating keeps the rotation from affecting later drawing on the shared
            // native canvas.
            canvas.save()
            canvas.rotate(rotation, size.width / 2, size.height / 2)

            // Square grid of tiles, wide enough to cover the rotated canvas
            val start = -extra * tileWidth
            // Indices 0..2*extra give 2*extra+1 tiles per axis, spanning -extra to +extra tile
            // widths; rows reuse tileWidth, so vertical and horizontal pitch match.
            val last = extra * 2
            for (col in 0..last) {
                for (row in 0..last) {
                    canvas.drawText(text, col * tileWidth + start, row * tileWidth + start, paint)
                }
            }

            canvas.restore()
        }
    }
}

@Composable
private fun rememberPaint(
    color: Color,
    alpha: Float,
    textSize: TextUnit,
    density: Density,
) = remember(color, alpha, textSize) {
    Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The alpha argument replaces any alpha already in color.
        this.color = color.copy(alpha = alpha).toArgb()
        this.textSize = with(density) { textSize.toPx() }
        isFakeBoldText = true
    }
}
