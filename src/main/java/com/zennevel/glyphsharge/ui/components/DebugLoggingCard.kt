package com.zennevel.glyphsharge.ui.components

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalHapticFeedback
import com.zennevel.glyphsharge.utils.LoggingManager

/** Switch for LoggingManager's in-memory log, and sharing of what it recorded. */
@Composable
fun DebugLoggingCard(context: Context) {
    val haptic = LocalHapticFeedback.current
    val isLoggingEnabled = remember { mutableStateOf(LoggingManager.isLoggingEnabled) }
    ContentCard(title = "Debug Logging") {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Record app logs", Modifier.weight(1f))
            Switch(
                checked = isLoggingEnabled.value,
                onCheckedChange = remember(context) { DebugLoggingToggleListener(haptic, context, isLoggingEnabled) }
            )
        }
        Button(onClick = remember(context) { ShareLogsAction(context) }) { Text("Share Logs") }
    }
}
