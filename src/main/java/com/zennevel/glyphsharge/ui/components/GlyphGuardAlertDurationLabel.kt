/*
 * Shows the alert duration as whole seconds followed by "s", in bold title text, with a colour
 * chosen by the current theme style.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.zennevel.glyphsharge.ui.theme.AppThemeStyle
import com.zennevel.glyphsharge.ui.theme.ThemeState

@Composable
internal fun GlyphGuardAlertDurationLabel(
    themeState: ThemeState,
    alertDuration: MutableState<Float>,
) {
    // toInt truncates toward zero, so a stored 4.9 shows as "4s", not "5s".
    Text(
        text = "${readGlyphGuardSettingsAlertDuration(alertDuration).toInt()}s",
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
        color =
            when (themeState.themeStyle) {
                // AMOLED and CLASSIC get fixed colours that ignore the colour scheme; any other
                // style falls back to onPrimaryContainer and so follows the active Material colour
                // scheme.
                AppThemeStyle.AMOLED -> Color.White
                AppThemeStyle.CLASSIC -> Color(0xFF674FA3)
                else -> MaterialTheme.colorScheme.onPrimaryContainer
            },
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleSmall,
    )
}
