package com.zennevel.glyphsharge.ui.components

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import kotlinx.coroutines.launch

/** Clears every saved setting, then restarts the app. */
@Composable
fun DangerZoneCards(context: Context, settingsRepository: SettingsRepository) {
    val scope = rememberCoroutineScope()
    SimpleCard(
        title = "Reset All Settings",
        description = "Clear every saved setting and restart the app.",
        onClick = {
            settingsRepository.clearAll()
            Toast.makeText(context, "All settings reset", Toast.LENGTH_SHORT).show()
            scope.launch { restartAppAfterDelay(context) }
        }
    )
}
