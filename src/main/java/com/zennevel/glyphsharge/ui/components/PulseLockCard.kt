package com.zennevel.glyphsharge.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zennevel.glyphsharge.glyph.PulseLockAnimations
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import kotlinx.coroutines.launch

/**
 * Pulse Lock card: fades in after revealDelayMs, shows whether Pulse Lock is on, and a press opens
 * its settings dialog. onStart/onStop come gated from the caller; the on/off label is re-read
 * from settings after each, so a refused start leaves it off.
 */
@Composable
fun PulseLockCard(
    title: String,
    description: String,
    icon: Painter,
    onTest: () -> Unit,
    onStart: () -> Unit,
    onStop: () -> Unit,
    modifier: Modifier = Modifier,
    revealDelayMs: Int,
    glyphServiceEnabled: Boolean,
    settingsRepository: SettingsRepository
) {
    val enabled = remember { mutableStateOf(settingsRepository.isPulseLockEnabled()) }
    val showDialog = remember { mutableStateOf(false) }
    val isPressed = remember { mutableStateOf(false) }
    val revealed = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val alpha by animateFloatAsState(if (revealed.value) 1f else 0f, tween(300, revealDelayMs), label = "reveal")
    val scale by animateFloatAsState(if (isPressed.value) 0.95f else 1f, label = "press")
    LaunchedEffect(Unit) { revealed.value = true }
    Card(
        modifier = modifier
            .graphicsLayer { this.alpha = alpha; scaleX = scale; scaleY = scale }
            .clickable {
                isPressed.value = true
                scope.launch { finishPulseLockPress(showDialog, isPressed) }
            }
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(32.dp))
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Text(description, style = MaterialTheme.typography.bodySmall)
            Text(
                text = if (!glyphServiceEnabled) "Glyph service off" else if (enabled.value) "On" else "Off",
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.primary
            )
        }
    }
    if (showDialog.value) {
        val close = { enabled.value = settingsRepository.isPulseLockEnabled(); showDialog.value = false }
        PulseLockDialog(
            currentlyEnabled = enabled.value,
            settingsRepository = settingsRepository,
            onTest = onTest,
            onConfirm = { onStart(); close() },
            onDisable = { onStop(); close() },
            onDismiss = DismissDialogAction(showDialog)
        )
    }
}

/** Animation list, sound on/off, sound URI and offset; Save/Enable, Test, Disable and Cancel. */
@Composable
private fun PulseLockDialog(
    currentlyEnabled: Boolean,
    settingsRepository: SettingsRepository,
    onTest: () -> Unit,
    onConfirm: (PulseLockConfig) -> Unit,
    onDisable: () -> Unit,
    onDismiss: () -> Unit
) {
    val haptic = LocalHapticFeedback.current
    val context = LocalContext.current
    val isSaving = remember { mutableStateOf(false) }
    val selectedAnim = remember { mutableStateOf(PulseLockAnimations.byId(settingsRepository.getPulseLockAnimationId())) }
    val soundEnabled = remember { mutableStateOf(settingsRepository.isPulseLockAudioEnabled()) }
    val soundUri = remember { mutableStateOf(settingsRepository.getPulseLockAudioUri()) }
    val soundOffset = remember { mutableStateOf(settingsRepository.getPulseLockAudioOffset().toFloat()) }
    val dismiss = PulseLockDismissAction(haptic, context, onDismiss)
    AlertDialog(
        onDismissRequest = dismiss,
        title = { Text("Pulse Lock") },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                PulseLockAnimations.all.forEach { anim ->
                    val select = PulseLockSelectAnimAction(anim, settingsRepository, selectedAnim)
                    Row(Modifier.fillMaxWidth().clickable(onClick = select), verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(selected = selectedAnim.value.id == anim.id, onClick = select)
                        PulseLockAnimLabel(anim)
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Sound", Modifier.weight(1f))
                    Switch(checked = soundEnabled.value, onCheckedChange = { soundEnabled.value = it })
                }
                OutlinedTextField(
                    value = soundUri.value,
                    onValueChange = { soundUri.value = it },
                    label = { Text("Sound URI") },
                    singleLine = true
                )
                Text("Sound offset: ${soundOffset.value.toLong()} ms")
                Slider(value = soundOffset.value, onValueChange = { soundOffset.value = it }, valueRange = 0f..2000f)
                Row {
                    TextButton(onClick = PulseLockTestPulseAction(haptic, context, onTest)) { Text("Test") }
                    if (currentlyEnabled) TextButton(onClick = PulseLockDisableAction(onDisable)) { Text("Disable") }
                }
            }
        },
        confirmButton = {
            Button(onClick = PulseLockSaveAction(settingsRepository, onConfirm, isSaving, selectedAnim, soundEnabled, soundUri, soundOffset)) {
                PulseLockEnableButtonLabel(currentlyEnabled, isSaving)
            }
        },
        dismissButton = { TextButton(onClick = dismiss) { Text("Cancel") } }
    )
}
