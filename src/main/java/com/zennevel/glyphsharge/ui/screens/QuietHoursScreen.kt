package com.zennevel.glyphsharge.ui.screens

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.zennevel.glyphsharge.di.AppModule
import com.zennevel.glyphsharge.services.QuietHoursService
import com.zennevel.glyphsharge.ui.components.DismissDialogAction
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import dagger.hilt.android.EntryPointAccessors

/** Quiet hours: the switch, the window and whether it is active now. */
@Composable
fun QuietHoursScreen(navController: NavHostController, settingsRepository: SettingsRepository) {
    val context = LocalContext.current
    val content = remember {
        with(settingsRepository) {
            QuietHoursListContent(
                mutableStateOf(isQuietHoursEnabled()),
                mutableStateOf(getQuietHoursStartHour()), mutableStateOf(getQuietHoursStartMinute()),
                mutableStateOf(getQuietHoursEndHour()), mutableStateOf(getQuietHoursEndMinute()),
                settingsRepository, context
            )
        }
    }
    SettingsScaffold("Quiet Hours Settings", navController, content)
}

/** State writer of the quiet-hours switch. */
object QuietHoursStateWriter {
    fun writeQuietHoursEnabled(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}

/** The quiet-hours switch; saves the flag and starts or stops QuietHoursService. */
@Composable
fun QuietHoursEnabledItem(enabled: MutableState<Boolean>) {
    val context = LocalContext.current
    val toggle = QuietHoursToggle(LocalHapticFeedback.current, context, repository(context), enabled)
    SettingsRow("Enable quiet hours", {
        val on = !enabled.value
        toggle(on)
        val intent = Intent(context, QuietHoursService::class.java)
        if (on) ContextCompat.startForegroundService(context, intent) else context.stopService(intent)
    }) { Switch(checked = enabled.value, onCheckedChange = null) }
}

/** Start and end time cards; a picked time is shown and saved. */
@Composable
fun QuietHoursTimeItems(
    startHour: MutableState<Int>,
    startMinute: MutableState<Int>,
    endHour: MutableState<Int>,
    endMinute: MutableState<Int>
) {
    val settingsRepository = repository(LocalContext.current)
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        TimeCard("Start", startHour, startMinute, Modifier.weight(1f), settingsRepository::saveQuietHoursStart)
        TimeCard("End", endHour, endMinute, Modifier.weight(1f), settingsRepository::saveQuietHoursEnd)
    }
}

@Composable
private fun TimeCard(label: String, hour: MutableState<Int>, minute: MutableState<Int>, modifier: Modifier, save: (Int, Int) -> Unit) {
    val haptic = LocalHapticFeedback.current
    val context = LocalContext.current
    val showTimePicker = remember { mutableStateOf(false) }
    Card(onClick = TimeSettingCardClick(haptic, context, showTimePicker), modifier = modifier, shape = MaterialTheme.shapes.large) {
        Column(Modifier.padding(16.dp)) {
            Text(label, style = MaterialTheme.typography.bodyMedium)
            Text(formatTime(hour.value, minute.value), style = MaterialTheme.typography.headlineSmall)
        }
    }
    if (showTimePicker.value) {
        val state = rememberTimePickerState(hour.value, minute.value, is24Hour = true)
        val close = DismissDialogAction(showTimePicker)
        val onTimeSelected = { h: Int, m: Int ->
            hour.value = h
            minute.value = m
            save(h, m)
            close()
        }
        AlertDialog(
            onDismissRequest = close,
            confirmButton = { TextButton(onClick = QuietHoursConfirmClick(haptic, context, onTimeSelected, state)) { Text("OK") } },
            dismissButton = { TextButton(onClick = QuietHoursDismissClick(haptic, context, close)) { Text("Cancel") } },
            text = { TimePicker(state) }
        )
    }
}

/** Status card content: active now or not, and the window. */
@Composable
fun QuietHoursCardContent(
    isActive: Boolean,
    context: Context,
    startHour: MutableState<Int>,
    startMinute: MutableState<Int>,
    endHour: MutableState<Int>,
    endMinute: MutableState<Int>
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(if (isActive) "Active now" else "Inactive", style = MaterialTheme.typography.titleMedium)
        Text(
            "${formatTime(startHour.value, startMinute.value)} – ${formatTime(endHour.value, endMinute.value)}",
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
fun QuietHoursFooterItem() {
    Text(
        "During quiet hours the glyphs stay off and no feature can light them.",
        modifier = Modifier.padding(horizontal = 8.dp),
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
    )
}

private fun repository(context: Context): SettingsRepository =
    EntryPointAccessors.fromApplication(context, AppModule.SettingsRepositoryEntryPoint::class.java).settingsRepository()
