/*
 * Text pieces and an info card for the developer tools screen. The section headings are built on
 * the private SectionTitle, which adds 16 dp top padding and uses the theme's primary color unless
 * a color is passed. The header card shows the app version and the device model.
 */
package com.zennevel.glyphsharge.ui.components

import android.content.Context
import android.os.Build
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Section heading of the hidden settings list. */
@Composable
private fun SectionTitle(text: String, color: Color = MaterialTheme.colorScheme.primary) =
    Text(text, Modifier.padding(top = 16.dp), color, style = MaterialTheme.typography.titleMedium)

@Composable
fun DeveloperToolsTitle() = Text("Developer Tools", style = MaterialTheme.typography.headlineMedium)

@Composable
fun DeveloperToolsDescription() = Text(
    "Experimental tools for testing glyph features. Use with care.",
    color = MaterialTheme.colorScheme.onSurfaceVariant,
    style = MaterialTheme.typography.bodyMedium
)

@Composable
fun HardwareSectionTitle() = SectionTitle("Hardware")

@Composable
fun AnimationDialogsSectionTitle() = SectionTitle("Animation & Dialogs")

/**
 * Passes the theme's error color instead of primary.
 */
@Composable
fun DangerZoneSectionTitle() = SectionTitle("Danger Zone", MaterialTheme.colorScheme.error)

/** App version and device model. */
@Composable
fun HeaderItem(context: Context) {
    // Keyed on context, so the package lookup runs once per context rather than on every
    // recomposition.
    val version = remember(context) { context.packageManager.getPackageInfo(context.packageName, 0).versionName }
    SimpleCard(title = "App Info", content = "Version $version · ${Build.MANUFACTURER} ${Build.MODEL}")
}
