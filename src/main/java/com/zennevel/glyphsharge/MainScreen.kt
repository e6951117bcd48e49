/*
 * Lays out the app after onboarding: a warning when the phone has no glyph device, then a
 * navigation host whose start route is `main`. The long parameter list is `MainActivity`'s
 * callbacks passed straight through. Each route gets only the ones its screen uses, so a new
 * action needs a parameter here and a pass to its route. The main route and Battery Story are
 * built as objects and then invoked with the animated scope and the back-stack entry. A permission
 * launcher created here lets the main route ask before enabling Power Peek.
 */
package com.zennevel.glyphsharge

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.zennevel.glyphsharge.ui.screens.CardExamplesScreen
import com.zennevel.glyphsharge.ui.screens.FontSettingsScreen
import com.zennevel.glyphsharge.ui.screens.HardwareDiagnosticsScreen
import com.zennevel.glyphsharge.ui.screens.HiddenSettingsScreen
import com.zennevel.glyphsharge.ui.screens.LedCalibrationScreen
import com.zennevel.glyphsharge.ui.screens.QuietHoursScreen
import com.zennevel.glyphsharge.ui.screens.SettingsScreen
import com.zennevel.glyphsharge.ui.screens.ThemeSettingsScreen
import com.zennevel.glyphsharge.ui.screens.VibrationSettingsScreen
import com.zennevel.glyphsharge.ui.theme.LocalThemeState
import com.zennevel.glyphsharge.ui.theme.SettingsRepository

/**
 * The app after onboarding: the navigation graph from the main list to settings, the hidden
 * tools and Battery Story. Each callback goes to the screen that calls it.
 */
@Composable
fun MainScreen(
    isNothingPhone: Boolean,
    glyphServiceState: Boolean,
    onGlyphServiceToggle: (Boolean) -> Unit,
    onEnablePowerPeek: () -> Unit,
    onDisablePowerPeek: () -> Unit,
    onTestPowerPeek: () -> Unit,
    onStartGlyphGuard: () -> Unit,
    onStopGlyphGuard: () -> Unit,
    onTestGlyphGuard: () -> Unit,
    onEnablePulseLock: () -> Unit,
    onDisablePulseLock: () -> Unit,
    onTestPulseLock: () -> Unit,
    onTestLowBattery: () -> Unit,
    onTestAllZones: (Boolean) -> Unit,
    onTestCustomPattern: (Boolean) -> Unit,
    onTestChannel: (Int) -> Unit,
    onTestC1Segment: (Int) -> Unit,
    onTestD1Sequential: () -> Unit,
    onTestFinalState: () -> Unit,
    onTestC14C15Isolated: () -> Unit,
    onRunDiagnostics: () -> Unit,
    onRunGlyphDemo: () -> Unit,
    onRunBoxBreathing: () -> Unit,
    onRunWaveAnimation: () -> Unit,
    onRunPulseEffect: () -> Unit,
    onRunNotificationEffect: () -> Unit,
    backgroundColor: Color,
    settingsRepository: SettingsRepository
) {
    // Remembered across recompositions; every route shares this one controller and its back stack.
    val navController = rememberNavController()
    val context = LocalContext.current
    // The current theme state from the composition, passed on to the main route.
    val themeState = LocalThemeState.current
    // PowerPeekEnableAction asks for the permission here; a grant enables Power Peek.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onEnablePowerPeek()
    }
    Column {
        // The warning only adds text; every route stays reachable even without glyph lights.
        if (!isNothingPhone) {
            Text(
                "This phone has no glyph lights, so the features cannot light anything.",
                modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colorScheme.error
            )
        }
        // Route strings here must match those the screens navigate to, since navigating to an
        // unknown route throws `IllegalArgumentException`.
        NavHost(
            navController = navController,
            startDestination = "main",
            enterTransition = { MaterialSharedAxisZ.enterTransition() },
            exitTransition = NavExitTransition,
            popEnterTransition = NavPopEnterTransition,
            popExitTransition = NavPopExitTransition
        ) {
            // The main route gets both `onEnablePowerPeek` and the permission launcher, so it can
            // enable at once or ask first; the built object is called with the scope and the
            // entry.
            composable("main") { entry ->
                NavComposableContent(
                    backgroundColorMain = backgroundColor,
                    navController = navController,
                    themeState = themeState,
                    glyphServiceEnabled = glyphServiceState,
                    onGlyphServiceToggle = onGlyphServiceToggle,
                    settingsRepository = settingsRepository,
                    onStopGlyphGuard = onStopGlyphGuard,
                    onTestPowerPeek = onTestPowerPeek,
                    context = context,
                    onEnablePowerPeek = onEnablePowerPeek,
                    permissionLauncher = permissionLauncher,
                    onDisablePowerPeek = onDisablePowerPeek,
                    onTestGlyphGuard = onTestGlyphGuard,
                    onStartGlyphGuard = onStartGlyphGuard,
                    onDisablePulseLock = onDisablePulseLock,
                    onTestPulseLock = onTestPulseLock,
                    onEnablePulseLock = onEnablePulseLock,
                    onTestLowBattery = onTestLowBattery
                )(this, entry)
            }
            // Settings, quiet hours, vibration and hidden settings receive the repository
            // directly; font, theme and card examples take only the controller.
            composable("settings") { SettingsScreen(navController, settingsRepository) }
            composable("font_settings") { FontSettingsScreen(navController) }
            composable("theme_settings") { ThemeSettingsScreen(navController) }
            composable("quiet_hours") { QuietHoursScreen(navController, settingsRepository) }
            composable("vibration_settings") { VibrationSettingsScreen(navController, settingsRepository) }
            composable("hidden_settings") { HiddenSettingsScreen(navController, settingsRepository) }
            composable("card_examples") { CardExamplesScreen(navController) }
            // The diagnostics route receives only the six run callbacks it triggers, not the
            // activity.
            composable("hardware_diagnostics") {
                HardwareDiagnosticsScreen(
                    navController = navController,
                    onRunDiagnostics = onRunDiagnostics,
                    onRunGlyphDemo = onRunGlyphDemo,
                    onRunBoxBreathing = onRunBoxBreathing,
                    onRunWaveAnimation = onRunWaveAnimation,
                    onRunPulseEffect = onRunPulseEffect,
                    onRunNotificationEffect = onRunNotificationEffect
                )
            }
            // These callbacks reach `MainActivity`'s LED tests; the channel and C1 segment tests
            // show a toast on an invalid number instead of lighting anything.
            composable("led_calibration") {
                LedCalibrationScreen(
                    navController = navController,
                    onTestAllZones = onTestAllZones,
                    onTestCustomPattern = onTestCustomPattern,
                    onTestChannel = onTestChannel,
                    onTestC1Segment = onTestC1Segment,
                    onTestD1Sequential = onTestD1Sequential,
                    onTestFinalState = onTestFinalState,
                    onTestC14C15Isolated = onTestC14C15Isolated
                )
            }
            // Battery Story takes only the controller and, like the main route, is invoked with
            // the scope and the entry.
            composable("battery_story") { BatteryStoryComposable(navController)(this, it) }
        }
    }
}
