package com.zennevel.glyphsharge.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

fun expandableMotionCardIsExpanded(isExpanded: MutableState<Boolean>): Boolean = isExpanded.value

/** Tap to expand; the arrow turns with the state. */
@Composable
fun ExpandableMotionCard() {
    val isExpanded = remember { mutableStateOf(false) }
    ContentCard(title = "Expandable Motion") {
        Row(Modifier.fillMaxWidth().clickable { isExpanded.value = !isExpanded.value }, verticalAlignment = Alignment.CenterVertically) {
            Text("Tap to expand", Modifier.weight(1f))
            Icon(Icons.Default.KeyboardArrowDown, null, Modifier.graphicsLayer(remember { ExpandableMotionCardRotation(isExpanded) }))
        }
        AnimatedVisibility(isExpanded.value) {
            Row {
                TextButton(onClick = ExpandableMotionCardEmptyActionFirst) { Text("First") }
                TextButton(onClick = ExpandableMotionCardEmptyActionSecond) { Text("Second") }
            }
        }
    }
}
