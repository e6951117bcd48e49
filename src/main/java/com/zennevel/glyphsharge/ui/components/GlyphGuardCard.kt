/*
 * Builds the Glyph Guard card and its dialogs from Compose state remembered in GlyphGuardCard. A
 * press on the shared card face opens an on/off dialog. Its Settings button opens
 * GlyphGuardSettingsDialog, and its Test button either calls onTest directly or, while the Glyph
 * service is on, hands off to FeatureConfirmationDialog through dialogState. During a test started
 * from that dialog, a coroutine turns the stored alert duration into progress values. The on/off
 * flag is read from SettingsRepository on every composition rather than held in state.
 */
package com.zennevel.glyphsharge.ui.components

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.IntentCompat
import com.zennevel.glyphsharge.ui.theme.LocalThemeState
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** How the Glyph Guard test is described in its confirmation dialog. */
enum class GlyphGuardMode(val description: String) {
    /**
     * Only one mode exists; its description is the text passed to the confirmation dialog.
     */
    Standard("The glyphs flash for the alert duration, as when the charger is pulled.")
}

/**
 * Glyph Guard card: shows whether Glyph Guard is on; a press opens the confirmation dialog
 * (Settings, Test, Disable). Enabling goes through the settings dialog's save.
 */
@Composable
fun GlyphGuardCard(
    title: String,
    description: String,
    image: Painter,
    onTest: () -> Unit,
    onEnable: () -> Unit,
    onDisable: () -> Unit,
    modifier: Modifier = Modifier,
    animationDuration: Int,
    glyphServiceEnabled: Boolean,
    glyphGuardMode: GlyphGuardMode,
    settingsRepository: SettingsRepository
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val showDialog = remember { mutableStateOf(false) }
    val isPressed = remember { mutableStateOf(false) }
    val showSettingsDialog = remember { mutableStateOf(false) }
    val dialogState = remember { mutableStateOf<DialogState?>(null) }
    val enabled = settingsRepository.isGlyphGuardEnabled()
    GuardFeatureCardFace(title, description, image, enabled, glyphServiceEnabled, isPressed, animationDuration, modifier) {
        finishGlyphGuardPress(showDialog, isPressed)
    }
    // The settings dialog wins when both flags are true. onEnable clears both, returning to the
    // card face; if only showSettingsDialog is cleared, showDialog is still true and the on/off
    // dialog reappears.
    if (showSettingsDialog.value) {
        GlyphGuardSettingsDialog(settingsRepository, enabled, onEnable = {
            onEnable()
            showSettingsDialog.value = false
            showDialog.value = false
        }, onDismiss = DismissDialogAction(showSettingsDialog))
    } else if (showDialog.value) {
        // Keyed on onDisable, so the disable action is rebuilt only when the caller passes a new
        // lambda.
        val disable = remember(onDisable) { GlyphGuardDisableAction(context, onDisable) }
        AlertDialog(
            onDismissRequest = DismissDialogAction(showDialog),
            title = { Text(title) },
            text = { Text(if (enabled) "Glyph Guard is on." else "Glyph Guard is off. Open Settings to enable it.") },
            confirmButton = {
                TextButton(onClick = GlyphGuardConfirmationSettingsClick(showSettingsDialog)) { Text("Settings") }
            },
            dismissButton = {
                Row {
                    TextButton(onClick = {
                        showDialog.value = false
                        // The gated test only toasts while the Glyph service is off.
                        if (glyphServiceEnabled) dialogState.value = DialogState.CONFIRMATION else onTest()
                    }) { Text("Test") }
                    // When Glyph Guard is off, the button is disabled and given a no-op click;
                    // when it is on, the dialog closes before disable() runs.
                    TextButton(
                        onClick = if (enabled) { { showDialog.value = false; disable() } } else GlyphGuardConfirmationDialogNoOp,
                        enabled = enabled
                    ) { Text("Disable") }
                }
            }
        )
    }
    // Composed on every pass whatever the other dialogs show; onDismiss sets dialogState back to
    // null, its value before Test is pressed.
    FeatureConfirmationDialog(
        dialogState = dialogState,
        modeDescription = glyphGuardMode.description,
        onStart = { onProgress ->
            onTest()
            // The alert reports no progress through onTest, so progress follows its duration.
            scope.launch {
                // Stored in milliseconds, matching the 100 ms ticks below; the settings dialog
                // divides the same value by 1000 for seconds.
                val duration = settingsRepository.getGlyphGuardDuration()
                var elapsed = 0L
                // The loop stops once the duration has elapsed or dialogState leaves
                // ANIMATION_PROGRESS, so dismissing ends the updates at the next tick. A duration
                // of 0 or less never enters the loop, which also avoids dividing by zero. Example:
                // 250 ms gives 0.4, 0.8, then 1.2 clamped to 1.
                while (elapsed < duration && dialogState.value == DialogState.ANIMATION_PROGRESS) {
                    delay(100)
                    elapsed += 100
                    onProgress(minOf(1f, elapsed.toFloat() / duration))
                }
            }
        },
        onDismiss = { dialogState.value = null }
    )
}

/** Alert duration (seconds), sound on/off, ringtone; save stores them and enables Glyph Guard. */
@Composable
private fun GlyphGuardSettingsDialog(
    settingsRepository: SettingsRepository,
    currentlyEnabled: Boolean,
    onEnable: () -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    val isSaving = remember { mutableStateOf(false) }
    // The repository keeps milliseconds and the slider shows seconds, so 5000 becomes 5f; the
    // value is read once, when the dialog is first composed.
    val alertDuration = remember { mutableStateOf(settingsRepository.getGlyphGuardDuration() / 1000f) }
    val soundEnabled = remember { mutableStateOf(settingsRepository.isGlyphGuardSoundEnabled()) }
    val ringtoneUri: MutableState<String> = remember { mutableStateOf(settingsRepository.getGlyphGuardCustomRingtoneUri()) }
    // Recomputed only when the URI string changes. An empty string means no custom choice; it, and
    // a ringtone or title that comes back null, all show Default alarm.
    val soundName = remember(ringtoneUri.value) {
        ringtoneUri.value.ifEmpty { null }
            ?.let { RingtoneManager.getRingtone(context, Uri.parse(it))?.getTitle(context) } ?: "Default alarm"
    }
    // Only a RESULT_OK result carrying a picked URI updates ringtoneUri; a cancel or a result
    // without that extra keeps the previous choice.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { IntentCompat.getParcelableExtra(it, RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri::class.java) }
                ?.let { ringtoneUri.value = it.toString() }
        }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Glyph Guard settings") },
        text = {
            Column {
                Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                    Text("Alert duration")
                    GlyphGuardAlertDurationLabel(LocalThemeState.current, alertDuration)
                }
                // steps = 28 adds 28 stops between 1 and 30, so the thumb lands on each whole
                // second: (30 − 1) / (28 + 1) = 1.
                Slider(
                    value = alertDuration.value,
                    onValueChange = GlyphGuardAlertDurationChange(alertDuration),
                    valueRange = 1f..30f,
                    steps = 28
                )
                // The whole row toggles the flag; the Switch has a null onCheckedChange, so it
                // only displays the state and the row receives the tap.
                Row(
                    Modifier.fillMaxWidth().clickable { soundEnabled.value = !soundEnabled.value },
                    Arrangement.SpaceBetween,
                    Alignment.CenterVertically
                ) {
                    Text("Alert sound")
                    Switch(checked = soundEnabled.value, onCheckedChange = null)
                }
                // Disabled while sound is off; the picker is asked for alarm-type ringtones, and
                // its answer arrives in the launcher above.
                TextButton(
                    enabled = soundEnabled.value,
                    onClick = {
                        picker.launch(
                            Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                                .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM)
                        )
                    }
                ) { Text("Ringtone: $soundName") }
            }
        },
        confirmButton = {
            Button(
                onClick = GlyphGuardSaveAction(
                    settingsRepository, soundName, context, currentlyEnabled, onEnable,
                    isSaving, alertDuration, ringtoneUri, soundEnabled
                )
            ) { GlyphGuardSettingsButtonContent(currentlyEnabled, isSaving) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } }
    )
}
