/*
 * Fills a button row with one of two things: a small white spinner while the saving state is true,
 * or a bold label. The label's wording depends on whether Glyph Guard is already enabled.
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

@Composable
internal fun RowScope.GlyphGuardSettingsButtonContent(
    currentlyEnabled: Boolean,
    isSaving: MutableState<Boolean>,
) {
    // The spinner replaces the label entirely, so the button shows no text while saving.
    if (isGlyphGuardSettingsSaving(isSaving)) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = Color.White,
            strokeWidth = 2.dp,
        )
    } else {
        // The wording mirrors the save toast: "Save Settings" when already enabled, "Enable Glyph
        // Guard" otherwise.
        Text(
            if (currentlyEnabled) "\uD83D\uDCBE Save Settings" else "\uD83D\uDEE1\uFE0F Enable Glyph Guard",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
