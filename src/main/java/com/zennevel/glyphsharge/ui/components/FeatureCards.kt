package com.zennevel.glyphsharge.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp

/** Square card: after its press, runs [onClick] at once or after confirmation. */
@Composable
fun SquareFeatureCard(title: String, onClick: () -> Unit, skipConfirmation: Boolean = false) {
    val isPressed = remember { mutableStateOf(false) }
    val showDialog = remember { mutableStateOf(false) }
    LaunchedEffect(isPressed.value) { if (isPressed.value) pressSquareFeatureCard(skipConfirmation, onClick, showDialog, isPressed) }
    FeatureCard(title, isPressed, Modifier.size(140.dp))
    if (showDialog.value) FeatureConfirmDialog(title, SquareFeatureConfirmAction(onClick, showDialog), showDialog)
}

/** Full-width card: after its press, asks for confirmation before running [onClick]. */
@Composable
fun WideFeatureCard(title: String, onClick: () -> Unit) {
    val isPressed = remember { mutableStateOf(false) }
    val showDialog = remember { mutableStateOf(false) }
    LaunchedEffect(isPressed.value) {
        if (isPressed.value) {
            featureCardPressRelease(isPressed)
            showDialog.value = true
        }
    }
    FeatureCard(title, isPressed, Modifier.fillMaxWidth())
    if (showDialog.value) FeatureConfirmDialog(title, WideFeatureConfirmAction(onClick, showDialog), showDialog)
}

@Composable
private fun FeatureCard(title: String, isPressed: MutableState<Boolean>, modifier: Modifier) =
    Card(onClick = { isPressed.value = true }, modifier = modifier.scale(if (isPressed.value) 0.95f else 1f)) {
        Text(title, Modifier.padding(16.dp))
    }

@Composable
private fun FeatureConfirmDialog(title: String, onConfirm: () -> Unit, showDialog: MutableState<Boolean>) {
    val dismiss = remember(showDialog) { SquareFeatureDismissAction(showDialog) }
    AlertDialog(
        onDismissRequest = dismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text("Confirm") } },
        dismissButton = { TextButton(onClick = dismiss) { Text("Cancel") } },
        text = { Text("Start $title?") }
    )
}
