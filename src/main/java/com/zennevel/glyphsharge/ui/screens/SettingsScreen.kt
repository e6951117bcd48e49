/*
 * Builds the settings screens: a main list whose entries navigate by route name, plus font and
 * theme pickers that write straight into the shared FontState and ThemeState. Every screen here
 * goes through SettingsScaffold, which puts a back-popping top bar over a padded LazyColumn. The
 * lists are filled with SettingsRow or ChoiceRow cards. Each row takes taps on the whole card,
 * while its Switch or RadioButton only shows the state, so each choice has a single click path.
 * Enum entries are listed in declaration order and labelled by settingsLabel.
 */
package com.zennevel.glyphsharge.ui.screens

import android.os.Vibrator
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.zennevel.glyphsharge.PopBackStackAction
import com.zennevel.glyphsharge.ui.components.ContentCard
import com.zennevel.glyphsharge.ui.components.ThreeStateFontTransform
import com.zennevel.glyphsharge.ui.components.TransparentTopAppBar
import com.zennevel.glyphsharge.ui.theme.AppThemeStyle
import com.zennevel.glyphsharge.ui.theme.FontVariant
import com.zennevel.glyphsharge.ui.theme.LocalFontState
import com.zennevel.glyphsharge.ui.theme.LocalThemeState
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import com.zennevel.glyphsharge.ui.utils.HapticUtils

/** The settings list; each card opens its own settings route, a long sideways drag the hidden one. */
@Composable
fun SettingsScreen(navController: NavHostController, settingsRepository: SettingsRepository) {
    val context = LocalContext.current
    // Looked up once per composition. A missing Vibrator service and a device without a vibrator
    // both give false, through the == true on a nullable result.
    val showVibrationCard = remember { context.getSystemService(Vibrator::class.java)?.hasVibrator() == true }
    // SettingsScreenContent receives the haptic, the context, the font and theme state, the
    // repository and one navigate lambda per route. Its result is the list content that
    // SettingsScaffold places under the Settings bar.
    SettingsScaffold(
        "Settings", navController,
        SettingsScreenContent(
            showVibrationCard, LocalHapticFeedback.current, context,
            { navController.navigate("font_settings") }, LocalFontState.current,
            { navController.navigate("theme_settings") }, LocalThemeState.current, settingsRepository,
            { navController.navigate("quiet_hours") }, { navController.navigate("vibration_settings") },
            { navController.navigate("hidden_settings") }
        )
    )
}

/** Font choice: the pick changes FontState, so the app's typography follows at once. */
@Composable
fun FontSettingsScreen(navController: NavHostController) {
    val fontState = LocalFontState.current
    // One selection handler, built from the haptic, the context and FontState, serves every font
    // row below.
    val onSelected = FontVariantSelected(LocalHapticFeedback.current, LocalContext.current, fontState)
    SettingsScaffold("Font Settings", navController) {
        item {
            ContentCard("Current font") {
                // Keyed on the current variant, so a new pick runs ThreeStateFontTransform. The
                // lambda's it is the target variant of each animated state, so the outgoing and
                // incoming labels differ during the change.
                AnimatedContent(fontState.fontVariant, transitionSpec = ThreeStateFontTransform, label = "font") {
                    Text(it.settingsLabel(), style = MaterialTheme.typography.headlineMedium)
                }
            }
        }
        // One radio row per FontVariant entry; only the row equal to the current variant is
        // marked.
        items(FontVariant.entries) { ChoiceRow(it.settingsLabel(), fontState.fontVariant == it) { onSelected(it) } }
    }
}

/** Style and dark mode, written to ThemeState (which persists them), so the whole app recolours. */
@Composable
fun ThemeSettingsScreen(navController: NavHostController) {
    val themeState = LocalThemeState.current
    val haptic = LocalHapticFeedback.current
    val context = LocalContext.current
    SettingsScaffold("Theme Settings", navController) {
        item {
            // The whole card toggles dark mode. The Switch has a null onCheckedChange, so it only
            // mirrors the state and a single tap cannot flip the value twice.
            SettingsRow("Dark mode", {
                HapticUtils.triggerLightFeedback(haptic, context)
                // Assigning through ThemeState both updates the Compose state and saves the value.
                themeState.isDarkTheme = !themeState.isDarkTheme
            }) { Switch(checked = themeState.isDarkTheme, onCheckedChange = null) }
        }
        // One row per AppThemeStyle entry, marked when it equals the current style. Picking plays
        // light feedback before the style changes.
        items(AppThemeStyle.entries) { style ->
            ChoiceRow(style.settingsLabel(), themeState.themeStyle == style) {
                HapticUtils.triggerLightFeedback(haptic, context)
                themeState.themeStyle = style
            }
        }
    }
}

/** Top bar (back pops) over the settings-style list. */
@Composable
internal fun SettingsScaffold(title: String, navController: NavHostController, content: LazyListScope.() -> Unit) {
    // The same list state goes to both the top bar and the LazyColumn, so the bar sees the list's
    // scroll position.
    val listState = rememberLazyListState()
    // The Scaffold padding keeps the first item below the top bar.
    Scaffold(topBar = { TransparentTopAppBar(title, PopBackStackAction(navController), listState) }) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding),
            state = listState,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = content
        )
    }
}

/** Clickable full-width row: label at the start, a control at the end. */
@Composable
internal fun SettingsRow(label: String, onClick: () -> Unit, trailing: @Composable () -> Unit) {
    // Card onClick makes the full row the touch target, which is why callers pass trailing
    // controls with null click handlers.
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.large) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the label take the free width and pushes the trailing control to the
            // end.
            Text(label, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            trailing()
        }
    }
}

/**
 * A SettingsRow whose RadioButton has no click handler of its own. Selection changes only through
 * the row's onClick, and selected comes from the caller.
 */
@Composable
private fun ChoiceRow(label: String, selected: Boolean, onClick: () -> Unit) =
    SettingsRow(label, onClick) { RadioButton(selected = selected, onClick = null) }

/** "NEON" -> "Neon". */
internal fun Enum<*>.settingsLabel(): String = name.lowercase().replaceFirstChar { it.uppercase() }
