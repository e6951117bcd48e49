package com.zennevel.glyphsharge.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import com.zennevel.glyphsharge.di.GlyphComponent
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A card with a title and a body text, used for the calibration screen's notices. */
@Composable
private fun NoticeCard(title: String, text: String) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onErrorContainer)
            Text(text, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onErrorContainer)
        }
    }
}

@Composable
fun AdvancedDataDisclaimerCard() = NoticeCard(
    "Advanced tools",
    "These tests drive the glyph channels directly. They are meant for calibration and debugging."
)

@Composable
fun CalibrationWarningCard() = NoticeCard(
    "Calibration warning",
    "Lights stay on until you switch the test off or run another one."
)

@Composable
fun CalibrationFeatureCard(
    title: String,
    description: String,
    icon: Painter,
    onClick: () -> Unit,
    modifier: Modifier,
    iconSizeDp: Int
) {
    Card(onClick = onClick, modifier = modifier) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(iconSizeDp.dp))
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(description, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** A titled card holding one button per entry; each press shows briefly, then releases. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ButtonGridCard(
    title: String,
    labels: List<String>,
    release: suspend (MutableState<Boolean>) -> Unit,
    onPress: (Int) -> Unit
) {
    val scope = rememberCoroutineScope()
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                labels.forEachIndexed { index, label ->
                    val isPressed = remember { mutableStateOf(false) }
                    val onClick = { pressButton(scope, isPressed, release) { onPress(index) } }
                    if (isPressed.value) {
                        Button(onClick = onClick) { Text(label) }
                    } else {
                        FilledTonalButton(onClick = onClick) { Text(label) }
                    }
                }
            }
        }
    }
}

private fun pressButton(
    scope: CoroutineScope,
    isPressed: MutableState<Boolean>,
    release: suspend (MutableState<Boolean>) -> Unit,
    action: () -> Unit
) {
    isPressed.value = true
    action()
    scope.launch { release(isPressed) }
}

@Composable
private fun glyphComponent(): GlyphComponent =
    EntryPointAccessors.fromApplication(LocalContext.current.applicationContext, GlyphComponent::class.java)

@Composable
fun IndividualChannelCard(onTestChannel: (Int) -> Unit) {
    val channels = glyphComponent().glyphManager().allChannels
    ButtonGridCard("Individual channels", channels.map { "$it" }, ::channelButtonRelease) {
        onTestChannel(channels[it])
    }
}

@Composable
fun C1IndividualCard(onTestC1Segment: (Int) -> Unit) {
    val segments = glyphComponent().glyphManager().c1Segments
    ButtonGridCard("C1 segments", segments.indices.map { "C1-${it + 1}" }, ::c1ButtonRelease, onTestC1Segment)
}

@Composable
fun D1SequentialCard(onTestD1Sequential: () -> Unit) {
    val haptic = LocalHapticFeedback.current
    val context = LocalContext.current
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text("D1 sequential", style = MaterialTheme.typography.titleMedium)
            Text("Lights the D1 segments one after another.", style = MaterialTheme.typography.bodySmall)
            Button(onClick = D1SequentialCardClick(haptic, context, onTestD1Sequential)) { Text("Run D1 test") }
        }
    }
}

@Composable
fun FinalStateDebugCard(onTestFinalState: () -> Unit, onTestC14C15Isolated: () -> Unit) {
    val haptic = LocalHapticFeedback.current
    val context = LocalContext.current
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text("Final state", style = MaterialTheme.typography.titleMedium)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = FinalStateDebugCardClick(haptic, context, onTestFinalState)) { Text("Final state") }
                Button(onClick = FinalStateDebugCardIsolatedClick(haptic, context, onTestC14C15Isolated)) { Text("C14 + C15") }
            }
        }
    }
}
