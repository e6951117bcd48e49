/*
 * Renders a two-card lazy-list item inside FeatureGrid: a Pulse Lock card and a Battery Story card
 * that navigates to another screen. The Pulse Lock card's test and start actions run their
 * callbacks only when the service flag given at construction is true. When the flag is false, both
 * show a short toast instead. Stop always calls its callback, so the feature can be turned off
 * whatever the flag says. Both cards share the settings repository and a 32 ms reveal delay.
 */
package com.zennevel.glyphsharge

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BatteryChargingFull
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.navigation.NavHostController
import com.zennevel.glyphsharge.ui.components.BatteryStoryCard
import com.zennevel.glyphsharge.ui.components.FeatureGrid
import com.zennevel.glyphsharge.ui.components.PulseLockCard
import com.zennevel.glyphsharge.ui.theme.SettingsRepository

/**
 * Pulse Lock and Story Card with two columns
 */
class PulseLockFeatureItem(
    private val onDisablePulseLock: () -> Unit,
    private val glyphServiceEnabled: Boolean,
    private val settingsRepository: SettingsRepository,
    private val onTestPulseLock: () -> Unit,
    private val context: Context,
    private val onEnablePulseLock: () -> Unit,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Both cards use weight(1f), so each gets an equal half of the space the grid leaves along
        // its main axis. The Battery Story route must match a destination registered on this
        // controller's navigation graph.
        FeatureGrid(
            content = {
                PulseLockCard(
                    title = "Pulse Lock",
                    description = "Unlock animation",
                    icon = rememberVectorPainter(Icons.Default.Lock),
                    onTest = {
                        if (glyphServiceEnabled) {
                            // The flag is read from the constructor value when the card is tapped,
                            // not from the live service state.
                            onTestPulseLock()
                        } else {
                            // A refused test gives no other feedback; the toast uses the context
                            // held at construction.
                            Toast.makeText(
                                context,
                                "Please enable the Glyph service first",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    },
                    onStart = {
                        if (glyphServiceEnabled) {
                            // Start is gated on the same flag as test, so neither can run while
                            // the service is off.
                            onEnablePulseLock()
                        } else {
                            // Start shows the same message as a refused test.
                            Toast.makeText(
                                context,
                                "Please enable the Glyph service first",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    },
                    onStop = { onDisablePulseLock() },
                    modifier = Modifier.weight(1f),
                    revealDelayMs = 32,
                    glyphServiceEnabled = glyphServiceEnabled,
                    settingsRepository = settingsRepository
                )
                BatteryStoryCard(
                    title = "Battery Story",
                    description = "View charging history",
                    icon = rememberVectorPainter(Icons.Default.BatteryChargingFull),
                    onClick = {
                        navController.navigate("battery_story")
                    },
                    modifier = Modifier.weight(1f),
                    revealDelayMs = 32,
                    settingsRepository = settingsRepository
                )
            }
        )
    }
}
