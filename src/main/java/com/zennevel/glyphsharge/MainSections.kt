/*
 * Provides two pieces of the main screen: a themed divider and a row of chips that picks the app
 * theme. The chips read and write the `ThemeState` taken from the composition local, so a tap
 * changes the shared theme directly.
 */
package com.zennevel.glyphsharge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.zennevel.glyphsharge.ui.theme.AppThemeStyle
import com.zennevel.glyphsharge.ui.theme.LocalThemeState

/** Thin rule between the main screen's sections. */
@Composable
fun SectionDivider() {
    // `outlineVariant` comes from the current color scheme, so the rule follows the active theme.
    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
}

/** The app theme choices; picking one switches the theme at once. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AppThemeSection() {
    // The same shared instance the theme wrapper reads, which is why writing to it restyles the
    // app at once.
    val themeState = LocalThemeState.current
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("App Theme", style = MaterialTheme.typography.titleMedium)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One chip per enum entry, so a new style appears with no change here; a label keeps
            // only its first letter capital, e.g. a name `SOME_STYLE` becomes `Some_style`.
            AppThemeStyle.entries.forEach { style ->
                FilterChip(
                    selected = themeState.themeStyle == style,
                    onClick = { themeState.themeStyle = style },
                    label = { Text(style.name.lowercase().replaceFirstChar { it.uppercase() }) }
                )
            }
        }
    }
}
