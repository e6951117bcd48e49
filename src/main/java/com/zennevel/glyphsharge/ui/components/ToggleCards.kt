package com.zennevel.glyphsharge.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import com.zennevel.glyphsharge.ui.theme.FontVariant

/** Switch whose label morphs between its two states. */
@Composable
fun MorphingToggleCard() {
    val checked = remember { mutableStateOf(false) }
    val isPressed = remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current
    val context = LocalContext.current
    LaunchedEffect(isPressed.value) { if (isPressed.value) resetMorphingTogglePressed(isPressed) }
    ContentCard(title = "Morphing Toggle") {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AnimatedContent(checked.value, Modifier.weight(1f), transitionSpec = MorphingToggleTransform, label = "toggle") { Text(ToggleLabel(it)) }
            Switch(
                checked = checked.value,
                onCheckedChange = ToggleHapticAction(haptic, context) { isPressed.value = true; checked.value = it },
                modifier = Modifier.scale(if (isPressed.value) 0.9f else 1f)
            )
        }
    }
}

/** Tap cycles the three font variants with a scale swap. */
@Composable
fun ThreeStateFontToggle() {
    val variant = remember { mutableStateOf(FontVariant.HEADLINE) }
    val isPressed = remember { mutableStateOf(false) }
    LaunchedEffect(isPressed.value) { if (isPressed.value) resetThreeStatePressed(isPressed) }
    ContentCard(title = "Font Toggle") {
        AnimatedContent(variant.value, Modifier.scale(if (isPressed.value) 0.9f else 1f).clickable {
            isPressed.value = true
            variant.value = FontVariant.entries[(variant.value.ordinal + 1) % FontVariant.entries.size]
        }, transitionSpec = ThreeStateFontTransform, label = "font") { Text(it.name) }
    }
}
