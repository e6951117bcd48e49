/*
 * Row content for the morphing button: reads the shared morph state and shows an add icon when
 * CIRCULAR, otherwise a single-line text label.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun RowScope.MorphingButtonCardContent(
    buttonState: MutableState<ButtonMorphState>
) {
    when (morphingButtonCardState(buttonState)) {
        ButtonMorphState.CIRCULAR -> {
            Icon(Icons.Default.Add, "Add")
        }
        else -> {
            Text(
                when (morphingButtonCardState(buttonState)) {
                    ButtonMorphState.ROUNDED -> "Tap Me"
                    ButtonMorphState.WIDE -> "Morphing Button"
                    else -> ""
                },
                maxLines = 1
            )
        }
    }
}
