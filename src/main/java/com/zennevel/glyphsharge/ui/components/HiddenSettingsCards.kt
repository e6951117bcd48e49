/*
 * Small composable cards for the developer tools list: three navigation cards that only forward
 * their click to SimpleCard, a slider for the animation speed multiplier, and a card of buttons
 * for previewing the confirmation dialog states.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun CardExamplesCard(onClick: () -> Unit) =
    SimpleCard(title = "Card Examples", description = "Motion and interaction demos.", onClick = onClick)

@Composable
fun HardwareDiagnosticsCard(onClick: () -> Unit) =
    SimpleCard(title = "Hardware Diagnostics", description = "Run glyph animations and diagnostics.", onClick = onClick)

@Composable
fun LEDCalibrationCard(onClick: () -> Unit) =
    SimpleCard(title = "LED Calibration", description = "Test every channel and segment.", onClick = onClick)

/** Slider for the multiplier that scales the glyph animation step timing. */
@Composable
fun CycleSpeedControlCard(value: Float, onValueChange: (Float) -> Unit) = ContentCard(title = "Cycle Speed") {
    // Two decimals, so 1.5 shows as 1.50x.
    Text("Animation speed: %.2fx".format(value))
    // No steps, so any value from 0.25 to 3 can be chosen.
    Slider(value = value, onValueChange = onValueChange, valueRange = 0.25f..3f)
}

/** Buttons that open the feature confirmation dialog in each of its states. */
@Composable
fun DialogTestCards(onShowConfirmation: () -> Unit, onShowCountdown: () -> Unit, onShowRunning: () -> Unit) =
    ContentCard(title = "Dialog Tests") {
        // Each label is paired with its action, so Countdown produces the button Test Countdown
        // Dialog, which calls onShowCountdown.
        listOf("Confirmation" to onShowConfirmation, "Countdown" to onShowCountdown, "Running" to onShowRunning).forEach { (label, onClick) ->
            Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text("Test $label Dialog") }
        }
    }
