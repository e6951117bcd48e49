package com.zennevel.glyphsharge.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Battery Story on the main grid: the switch turns Battery Story on or off (saved at once);
 * a press opens the screen through [batteryStoryPressRelease]. Fades in after [revealDelayMs].
 */
@Composable
fun BatteryStoryCard(
    title: String,
    description: String,
    icon: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    revealDelayMs: Int = 0,
    settingsRepository: SettingsRepository,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val isEnabled = remember { mutableStateOf(settingsRepository.isBatteryStoryEnabled()) }
    val isPressed = remember { mutableStateOf(false) }
    var revealed by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        delay(revealDelayMs.toLong())
        revealed = true
    }
    val alpha by animateFloatAsState(if (revealed) 1f else 0f, label = "reveal")
    val scale by animateFloatAsState(if (isPressed.value) 0.95f else 1f, label = "press")
    Card(
        onClick = {
            isPressed.value = true
            scope.launch { batteryStoryPressRelease(onClick, context, isEnabled, isPressed) }
        },
        modifier = modifier.graphicsLayer {
            this.alpha = alpha
            scaleX = scale
            scaleY = scale
        }
    ) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(28.dp))
                Spacer(Modifier.weight(1f))
                Switch(
                    checked = isEnabled.value,
                    onCheckedChange = {
                        isEnabled.value = it
                        settingsRepository.saveBatteryStoryEnabled(it)
                    }
                )
            }
            Spacer(Modifier.height(12.dp))
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(description, style = MaterialTheme.typography.bodySmall)
        }
    }
}
