/*
 * Supplies two top-bar icon actions for the battery story screen: one asks before clearing the
 * charging history, the other opens the health info dialog. Each dialog's visibility is kept in
 * its own remembered flag, so it lasts across recompositions while this call stays in the
 * composition. The history is cleared only after the user confirms, by launching the view model's
 * clearSessions on the injected coroutine scope.
 */
package com.zennevel.glyphsharge.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.zennevel.glyphsharge.ui.utils.HapticUtils
import com.zennevel.glyphsharge.ui.viewmodel.BatteryStoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BatteryStoryTopBarActions(
    private val haptic: HapticFeedback,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val viewModel: BatteryStoryViewModel
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // Both flags start false, so neither dialog shows on first composition; setting one to
        // true makes the next recomposition show that dialog.
        var showHealthInfo by remember { mutableStateOf(false) }
        var showConfirm by remember { mutableStateOf(false) }

        IconButton(onClick = { 
            HapticUtils.triggerLightFeedback(haptic, context)
            showConfirm = true 
        }) {
            Icon(Icons.Default.Delete, contentDescription = "Clear history")
        }
        IconButton(onClick = { 
            HapticUtils.triggerLightFeedback(haptic, context)
            showHealthInfo = true 
        }) { Icon(Icons.Default.Info, contentDescription = "Health info") }

        // Dismissing resets the flag, which removes the dialog on the next recomposition.
        if (showHealthInfo) HealthInfoDialog(onDismiss = { showHealthInfo = false })

        if (showConfirm) {
            // A dismiss request or Cancel only hides the dialog and leaves the history as it is.
            AlertDialog(
                onDismissRequest = { showConfirm = false },
                title = { Text("Clear history?") },
                text = { Text("Every recorded charging session will be deleted.") },
                confirmButton = {
                    TextButton(onClick = {
                        HapticUtils.triggerMediumFeedback(haptic, context)
                        showConfirm = false
                        coroutineScope.launch { viewModel.clearSessions() }
                    }) { Text("Clear") }
                },
                dismissButton = {
                    TextButton(onClick = { 
                        HapticUtils.triggerLightFeedback(haptic, context)
                        showConfirm = false 
                    }) { Text("Cancel") }
                }
            )
        }
    }
}
