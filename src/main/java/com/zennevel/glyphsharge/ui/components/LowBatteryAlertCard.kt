/*
 * Shows the low battery alert's saved config and lets the user test or edit it.
 * LowBatteryAlertCard keeps the loaded config in state, and its settings dialog edits a separate
 * draft copy. Only Save passes the draft back; the card then stores it, starts or stops
 * LowBatteryAlertService to match, and refreshes its summary. While the Glyph service is off, Test
 * and any save with the alert switched on are refused with a toast; a save with it switched off
 * always goes through.
 */
package com.zennevel.glyphsharge.ui.components

import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BatteryAlert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zennevel.glyphsharge.glyph.PulseLockAnimations
import com.zennevel.glyphsharge.services.LowBatteryAlertService
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import kotlin.math.roundToInt

/**
 * Low Battery Alert card: shows whether the alert is on and its threshold; Test runs onTest,
 * Settings opens the dialog whose save stores the config and starts or stops the service. While
 * the Glyph service is off, Test and saving the alert switched on only show a short toast.
 */
@Composable
fun LowBatteryAlertCard(
    onTest: () -> Unit,
    modifier: Modifier = Modifier,
    glyphServiceEnabled: Boolean,
    settingsRepository: SettingsRepository
) {
    val context = LocalContext.current
    // Loaded once, when the card is first composed; afterwards only a successful save replaces it,
    // so changes made to the repository elsewhere are not picked up here.
    val config = remember { mutableStateOf(settingsRepository.getLowBatteryAlertConfig()) }
    val showSettings = remember { mutableStateOf(false) }
    // Shared by Test and Save; it only shows the toast and changes no state.
    val refuse = { Toast.makeText(context, "Please enable the Glyph service first", Toast.LENGTH_SHORT).show() }
    Card(modifier) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.BatteryAlert, contentDescription = null)
            Column(Modifier.padding(start = 12.dp)) {
                Text("Low Battery Alert", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                Text(
                    text = if (config.value.isEnabled) "On at ${config.value.threshold}%" else "Off",
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.End) {
            // Gated on the flag passed in, so onTest never runs while the Glyph service is off.
            TextButton(onClick = { if (glyphServiceEnabled) onTest() else refuse() }) { Text("Test alert") }
            TextButton(onClick = LowBatteryShowSettingsAction(showSettings)) { Text("Configure") }
        }
    }
    if (showSettings.value) {
        LowBatterySettingsDialog(config.value, onDismiss = DismissDialogAction(showSettings)) { saved ->
            if (saved.isEnabled && !glyphServiceEnabled) return@LowBatterySettingsDialog refuse()
            // Stored before the service is started or stopped, so the repository already holds the
            // new config when the intent goes out.
            settingsRepository.saveLowBatteryAlertConfig(saved)
            val intent = Intent(context, LowBatteryAlertService::class.java)
            if (saved.isEnabled) context.startService(intent) else context.stopService(intent)
            // Updating state refreshes the summary line, and the next dialog opens from this saved
            // value.
            config.value = saved
            showSettings.value = false
        }
    }
}

/** Edits a copy of the config: enabled, threshold, animation, duration and audio. */
@Composable
private fun LowBatterySettingsDialog(
    initial: LowBatteryAlertConfig,
    onDismiss: () -> Unit,
    onSave: (LowBatteryAlertConfig) -> Unit
) {
    // The dialog leaves composition when closed, so this remember starts again from initial on
    // each open; Cancel or dismiss simply drops the draft.
    val draft = remember { mutableStateOf(initial) }
    // Every control copies this snapshot with one field changed, so edits never touch the card's
    // config until Save.
    val c = draft.value
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Low Battery Alert") },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Enabled", Modifier.weight(1f))
                    Switch(checked = c.isEnabled, onCheckedChange = { draft.value = c.copy(isEnabled = it) })
                }
                Text("Threshold: ${c.threshold}%")
                Slider(
                    value = c.threshold.toFloat(),
                    onValueChange = { draft.value = c.copy(threshold = it.roundToInt()) },
                    valueRange = 5f..50f
                )
                // The row and its radio button share one select action; a saved animationId that
                // matches no entry leaves every radio button unselected.
                PulseLockAnimations.all.forEach { anim ->
                    val select = { draft.value = c.copy(animationId = anim.id) }
                    Row(Modifier.fillMaxWidth().clickable(onClick = select), verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(selected = c.animationId == anim.id, onClick = select)
                        PulseLockAnimLabel(anim)
                    }
                }
                // Duration is kept in milliseconds. The label uses integer division, so 1500 shows
                // as 1 s, while the slider rounds to whole seconds, so 7.4 stores 7000.
                Text("Duration: ${c.duration / 1000} s")
                Slider(
                    value = c.duration / 1000f,
                    onValueChange = { draft.value = c.copy(duration = it.roundToInt() * 1000L) },
                    valueRange = 1f..30f
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Sound", Modifier.weight(1f))
                    Switch(checked = c.audioEnabled, onCheckedChange = { draft.value = c.copy(audioEnabled = it) })
                }
                // An empty field is stored as null and null is shown as an empty field, so the two
                // stay interchangeable.
                OutlinedTextField(
                    value = c.audioUri.orEmpty(),
                    onValueChange = { draft.value = c.copy(audioUri = it.ifEmpty { null }) },
                    label = { Text("Sound URI") },
                    singleLine = true
                )
                Text("Sound offset: ${c.audioOffset} ms")
                // toLong truncates, so 999.9 stores 999 ms; the offset ranges from 0 to 2000 ms.
                Slider(
                    value = c.audioOffset.toFloat(),
                    onValueChange = { draft.value = c.copy(audioOffset = it.toLong()) },
                    valueRange = 0f..2000f
                )
            }
        },
        confirmButton = { Button(onClick = { onSave(draft.value) }) { Text("Save") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } }
    )
}
