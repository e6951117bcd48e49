package com.zennevel.glyphsharge.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.zennevel.glyphsharge.PopBackStackAction
import com.zennevel.glyphsharge.ui.components.LEDCalibrationListContent
import com.zennevel.glyphsharge.ui.components.TransparentTopAppBar

/** A titled list screen whose back arrow pops the back stack. */
@Composable
private fun ToolScreen(title: String, navController: NavHostController, content: (LazyListScope) -> Unit) {
    val listState: LazyListState = rememberLazyListState()
    Scaffold(topBar = { TransparentTopAppBar(title, PopBackStackAction(navController), listState) }) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(16.dp, padding.calculateTopPadding() + 8.dp, 16.dp, 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = content
        )
    }
}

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
    ToolScreen("Hardware Diagnostics", navController) { list ->
        actions.forEach { (label, action) ->
            list.item { Button(onClick = action, modifier = Modifier.fillMaxWidth()) { Text(label) } }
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
    ToolScreen("LED Calibration", navController, LEDCalibrationListContent(
        onTestAllZones = { allZonesOn = !allZonesOn; onTestAllZones(allZonesOn) },
        onTestCustomPattern = { patternOn = !patternOn; onTestCustomPattern(patternOn) },
        onTestChannel = onTestChannel,
        onTestC1Segment = onTestC1Segment,
        onTestD1Sequential = onTestD1Sequential,
        onTestFinalState = onTestFinalState,
        onTestC14C15Isolated = onTestC14C15Isolated
    ))
}
