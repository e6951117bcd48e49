/*
 * Lays out two equal-width calibration cards side by side in a row: one invokes onTestAllZones,
 * the other onTestCustomPattern.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.zennevel.glyphsharge.R

/**
 * Must be called inside a Row because each card's Modifier.weight(1f) splits the row's width
 * evenly between the two cards; both icons render at 40 dp.
 */
@Composable
fun RowScope.FeatureGridContent(
    onTestAllZones: () -> Unit,
    onTestCustomPattern: () -> Unit,
) {
    // Zone testing card
    CalibrationFeatureCard(
        title = "Zone Test",
        description = "Test each LED zone individually",
        icon = painterResource(R.drawable.graph_6_24px),
        onClick = onTestAllZones,
        modifier = Modifier.weight(1f),
        iconSizeDp = 40,
    )
    // Pattern testing card
    CalibrationFeatureCard(
        title = "Pattern Test",
        description = "Test custom LED patterns",
        icon = painterResource(R.drawable.extension_24px),
        onClick = onTestCustomPattern,
        modifier = Modifier.weight(1f),
        iconSizeDp = 40,
    )
}
