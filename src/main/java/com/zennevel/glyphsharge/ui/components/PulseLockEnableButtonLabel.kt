/*
 * Row content for the Pulse Lock enable button, chosen from two inputs: isSaving takes priority
 * over currentlyEnabled, so the text shows only while isSaving is false.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Spinner while the settings are being saved, otherwise the button text.
@Composable
fun RowScope.PulseLockEnableButtonLabel(
    currentlyEnabled: Boolean,
    isSaving: MutableState<Boolean>
) {
    // Reading isSaving.value here makes the label recompose whenever that shared state changes.
    if (isSaving.value) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = Color.White,
            strokeWidth = 2.dp
        )
    } else {
        // currentlyEnabled chooses between a save label and an enable label, and false gives the
        // enable text.
        Text(
            text = if (currentlyEnabled) "\uD83D\uDCBE Save Settings" else "\uD83D\uDD13 Enable Pulse Lock",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
