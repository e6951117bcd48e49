/*
 * Gives the Material 3 small, medium and large shapes 8, 16 and 24 dp rounded corners; other sizes
 * keep library defaults.
 */
package com.zennevel.glyphsharge.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

val Shapes = Shapes(
    small = RoundedCornerShape(8.dp),
    medium = RoundedCornerShape(16.dp),
    large = RoundedCornerShape(24.dp)
)
