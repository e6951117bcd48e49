/*
 * Renders FeatureGridContent within FeatureGrid from a lazy list item; FeatureGrid's content
 * supplies the RowScope those weighted cards require.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.LazyFeatureGrid(
    onTestAllZones: () -> Unit,
    onTestCustomPattern: () -> Unit,
) {
    FeatureGrid {
        FeatureGridContent(onTestAllZones = onTestAllZones, onTestCustomPattern = onTestCustomPattern)
    }
}
