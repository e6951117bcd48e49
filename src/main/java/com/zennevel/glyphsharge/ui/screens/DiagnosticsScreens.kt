package com.zennevel.glyphsharge.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.zennevel.glyphsharge.ui.components.LEDCalibrationListContent

@Composable
fun HardwareDiagnosticsScreen(
    navController: NavHostController,
    onRunDiagnostics: () -> Unit,
    onRunGlyphDemo: () -> Unit,
    onRunBoxBreathing: () -> Unit,
    onRunWaveAnimation: () -> Unit,
    onRunPulseEffect: () -> Unit,
    onRunNotificationEffect: () -> Unit
) {
    val actions = listOf(
        "Run diagnostics" to onRunDiagnostics,
        "Glyph demo" to onRunGlyphDemo,
        "Box breathing" to onRunBoxBreathing,
        "Wave animation" to onRunWaveAnimation,
        "Pulse effect" to onRunPulseEffect,
        "Notification effect" to onRunNotificationEffect
    )
    SettingsScaffold("Hardware Diagnostics", navController) {
        actions.forEach { (label, action) ->
            item { Button(onClick = action, modifier = Modifier.fillMaxWidth()) { Text(label) } }
        }
    }
}

@Composable
fun LedCalibrationScreen(
    navController: NavHostController,
    onTestAllZones: (Boolean) -> Unit,
    onTestCustomPattern: (Boolean) -> Unit,
    onTestChannel: (Int) -> Unit,
    onTestC1Segment: (Int) -> Unit,
    onTestD1Sequential: () -> Unit,
    onTestFinalState: () -> Unit,
    onTestC14C15Isolated: () -> Unit
) {
    // The zone and pattern tests are toggles; each card press flips its own state.
    var allZonesOn by remember { mutableStateOf(false) }
    var patternOn by remember { mutableStateOf(false) }
    SettingsScaffold("LED Calibration", navController, LEDCalibrationListContent(
        onTestAllZones = { allZonesOn = !allZonesOn; onTestAllZones(allZonesOn) },
        onTestCustomPattern = { patternOn = !patternOn; onTestCustomPattern(patternOn) },
        onTestChannel = onTestChannel,
        onTestC1Segment = onTestC1Segment,
        onTestD1Sequential = onTestD1Sequential,
        onTestFinalState = onTestFinalState,
        onTestC14C15Isolated = onTestC14C15Isolated
    ))
}
