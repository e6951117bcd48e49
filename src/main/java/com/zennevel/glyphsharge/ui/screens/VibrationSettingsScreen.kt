/*
 * Shows and changes the saved vibration intensity, and offers cards that play each feedback kind.
 * The intensity lives in Compose state and is refreshed from the settings store by a preference
 * listener, so a write from anywhere appears on screen. IntensityPresetButton marks a preset as
 * chosen by a small-tolerance float compare against that state. The list is built with
 * SettingsScaffold: the current value first, then the presets, then one card per test.
 */
package com.zennevel.glyphsharge.ui.screens

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.zennevel.glyphsharge.ui.components.SimpleCard
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import kotlin.math.abs

/** Vibration intensity: current value, presets and haptic test cards. */
@Composable
fun VibrationSettingsScreen(navController: NavHostController, settingsRepository: SettingsRepository) {
    val context = LocalContext.current
    val haptic = LocalHapticFeedback.current
    // The saved value as state: re-read whenever the settings store changes.
    val vibrationIntensity = remember { mutableStateOf(settingsRepository.getVibrationIntensity()) }
    // Keyed on the repository, so the listener is registered on entering composition and removed
    // on leaving or when the repository changes. It re-reads the intensity on any key change in
    // the file, not only the intensity key. The file name here must match the one
    // SettingsRepository writes, or no change arrives.
    DisposableEffect(settingsRepository) {
        val prefs = context.getSharedPreferences("glyph_settings", Context.MODE_PRIVATE)
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
            vibrationIntensity.value = settingsRepository.getVibrationIntensity()
        }
        // SharedPreferences keeps only weak references to listeners. The onDispose lambda holds
        // listener, which keeps it reachable while the effect is active.
        prefs.registerOnSharedPreferenceChangeListener(listener)
        onDispose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
    // Title and action for each test card; the list order is the card order on screen.
    val tests = listOf<Pair<String, () -> Unit>>(
        "Light feedback" to LightFeedbackAction(haptic, context),
        "Medium feedback" to MediumFeedbackAction(haptic, context),
        "Strong feedback" to StrongFeedbackAction(haptic, context),
        "Success feedback" to SuccessFeedbackAction(haptic, context)
    )
    SettingsScaffold("Vibration Settings", navController) {
        // The item builders return a function of the item scope, which is called here with this.
        item { IntensityCurrentItem(vibrationIntensity)(this) }
        item { IntensityPresetsItem(vibrationIntensity, settingsRepository, context, haptic)(this) }
        // One card per pair; a tap runs that pair's action.
        tests.forEach { (title, action) -> item { SimpleCard(title, "Tap to feel it", action) } }
    }
}

/** One preset; highlighted when it is the current value. */
@Composable
fun IntensityPresetButton(
    text: String,
    description: String,
    value: Float,
    currentValue: Float,
    onClick: (Float) -> Unit,
    modifier: Modifier
) {
    // Floats read back from preferences may differ from the preset in the last bits, so any
    // difference under 0.005 counts as a match. For example, 0.66 against 0.6600001 is selected,
    // while 0.66 against 0.67 (difference 0.01) is not.
    val selected = abs(value - currentValue) < 0.005f
    // The card reports its own value, not the current one, so the caller learns which preset was
    // tapped.
    OutlinedCard(
        onClick = { onClick(value) },
        modifier = modifier,
        colors = CardDefaults.outlinedCardColors(
            containerColor = if (selected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface
        )
    ) {
        Column(Modifier.fillMaxWidth().padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text, style = MaterialTheme.typography.titleSmall)
            Text(description, style = MaterialTheme.typography.bodySmall)
        }
    }
}
