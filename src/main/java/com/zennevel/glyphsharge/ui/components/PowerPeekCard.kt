/*
 * Builds the Power Peek card and the card face it shares with the Glyph Guard card. PowerPeekCard
 * keeps a dialog flag and a press flag, reads the on/off value from SettingsRepository on every
 * composition, and lets GuardFeatureCardFace draw the face and report presses. The face animates
 * its own press scale and runs the caller's suspend onPressed in a coroutine tied to its
 * composition.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import kotlinx.coroutines.launch

/**
 * Power Peek card: shows whether Power Peek is on (read from settings at each composition); a
 * press opens a dialog with Test and Enable or Disable.
 */
@Composable
fun PowerPeekCard(
    title: String,
    description: String,
    image: Painter,
    onTest: () -> Unit,
    onEnable: () -> Unit,
    onDisable: () -> Unit,
    modifier: Modifier = Modifier,
    animationDuration: Int,
    glyphServiceEnabled: Boolean,
    settingsRepository: SettingsRepository
) {
    val showDialog = remember { mutableStateOf(false) }
    val isPressed = remember { mutableStateOf(false) }
    // Not state: the card reflects a new value only once something recomposes it.
    val enabled = settingsRepository.getPowerPeekConfig().isEnabled
    GuardFeatureCardFace(title, description, image, enabled, glyphServiceEnabled, isPressed, animationDuration, modifier) {
        finishPowerPeekPress(showDialog, isPressed)
    }
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = DismissDialogAction(showDialog),
            title = { Text(title) },
            text = { Text(description) },
            confirmButton = {
                TextButton(onClick = { showDialog.value = false; if (enabled) onDisable() else onEnable() }) {
                    Text(if (enabled) "Disable" else "Enable")
                }
            },
            dismissButton = { TextButton(onClick = { showDialog.value = false; onTest() }) { Text("Test") } }
        )
    }
}

/** The face both guard cards share: image, title, description, on/off line; press scales it down. */
@Composable
internal fun GuardFeatureCardFace(
    title: String,
    description: String,
    image: Painter,
    enabled: Boolean,
    glyphServiceEnabled: Boolean,
    isPressed: MutableState<Boolean>,
    animationDuration: Int,
    modifier: Modifier,
    onPressed: suspend () -> Unit
) {
    val scope = rememberCoroutineScope()
    // animationDuration is the tween length in milliseconds; a pressed card shrinks to 95 percent.
    val scale by animateFloatAsState(if (isPressed.value) 0.95f else 1f, tween(animationDuration), label = "press")
    Card(
        modifier = modifier
            .graphicsLayer { scaleX = scale; scaleY = scale }
            .clickable {
                // Set before the coroutine starts, so the shrink begins at once; this code never
                // sets it back to false, which is left to onPressed.
                isPressed.value = true
                // The scope is cancelled when the face leaves composition, stopping any onPressed
                // still running.
                scope.launch { onPressed() }
            }
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Image(image, contentDescription = null, modifier = Modifier.size(48.dp))
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Text(description, style = MaterialTheme.typography.bodySmall)
            // A Glyph service that is off takes precedence, so an enabled feature still reads
            // Glyph service off while the service is down.
            Text(
                text = if (!glyphServiceEnabled) "Glyph service off" else if (enabled) "On" else "Off",
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.primary
            )
        }
    }
}
