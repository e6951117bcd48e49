package com.zennevel.glyphsharge.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.navigation.NavHostController
import com.zennevel.glyphsharge.di.GlyphComponent
import com.zennevel.glyphsharge.ui.components.DialogState
import com.zennevel.glyphsharge.ui.components.DismissConfirmationAction
import com.zennevel.glyphsharge.ui.components.DismissCountdownAction
import com.zennevel.glyphsharge.ui.components.FeatureConfirmationDialog
import com.zennevel.glyphsharge.ui.components.HiddenSettingsLazyContent
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import dagger.hilt.android.EntryPointAccessors

/** Developer options: example cards, hardware screens, cycle speed, dialog tests, resets and logs. */
@Composable
fun HiddenSettingsScreen(navController: NavHostController, settingsRepository: SettingsRepository) {
    val context = LocalContext.current
    val haptic = LocalHapticFeedback.current
    val glyphAnimationManager = remember(context) {
        EntryPointAccessors.fromApplication(context, GlyphComponent::class.java).glyphAnimationManager()
    }
    val cycleSpeedMultiplier = remember { mutableStateOf(glyphAnimationManager.speedMultiplier) }
    LaunchedEffect(cycleSpeedMultiplier.value) { glyphAnimationManager.speedMultiplier = cycleSpeedMultiplier.value }
    val dialogState = remember { mutableStateOf<DialogState?>(null) }
    val showConfirmationDialog = remember { mutableStateOf(false) }
    val showCountdownDialog = remember { mutableStateOf(false) }
    val showRunningDialog = remember { mutableStateOf(false) }

    SettingsScaffold("Hidden Settings", navController) {
        HiddenSettingsLazyContent(
            context,
            { navController.navigate("card_examples") },
            { navController.navigate("hardware_diagnostics") },
            { navController.navigate("led_calibration") },
            cycleSpeedMultiplier, dialogState, showConfirmationDialog, showCountdownDialog, showRunningDialog,
            haptic, settingsRepository, this
        )
    }

    if (showConfirmationDialog.value || showCountdownDialog.value || showRunningDialog.value) {
        FeatureConfirmationDialog(
            dialogState = dialogState,
            modeDescription = "Dialog test: flashes every glyph channel.",
            onStart = { onProgress -> glyphAnimationManager.playAlert(settingsRepository.getGlyphGuardDuration(), onProgress) },
            onDismiss = when {
                showConfirmationDialog.value -> DismissConfirmationAction(showConfirmationDialog, dialogState)
                showCountdownDialog.value -> DismissCountdownAction(showCountdownDialog, dialogState)
                else -> DismissCountdownAction(showRunningDialog, dialogState)
            }
        )
    }
}
