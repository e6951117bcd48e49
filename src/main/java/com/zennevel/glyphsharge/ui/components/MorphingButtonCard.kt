/*
 * An animated button that steps through three shapes. The shape is held in one remembered
 * MutableState, and width and corner radius animate toward targets chosen from it. The remembered
 * toggle and the button content both take that same state object.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Shapes the morphing button cycles through. */
enum class ButtonMorphState { ROUNDED, WIDE, CIRCULAR }

/**
 * Plain read and write of the shape state, callable outside composition.
 */
fun morphingButtonCardState(buttonState: MutableState<ButtonMorphState>): ButtonMorphState = buttonState.value

fun setMorphingButtonCardState(buttonState: MutableState<ButtonMorphState>, value: ButtonMorphState) {
    buttonState.value = value
}

/** Each tap morphs the button to its next shape. */
@Composable
fun MorphingButtonCard() {
    val buttonState = remember { mutableStateOf(ButtonMorphState.ROUNDED) }
    val state = morphingButtonCardState(buttonState)
    // Target widths: 120 dp for rounded, 220 dp for wide, 56 dp for circular.
    val width = animateDpAsState(
        when (state) { ButtonMorphState.ROUNDED -> 120.dp; ButtonMorphState.WIDE -> 220.dp; ButtonMorphState.CIRCULAR -> 56.dp },
        label = "width"
    )
    // RoundedCornerShape(Int) takes a percentage. At 56 dp wide and 56 dp high, 50 percent makes a
    // circle, while 25 percent keeps rounded corners on the wider shapes.
    val corner = animateIntAsState(if (state == ButtonMorphState.CIRCULAR) 50 else 25, label = "corner")
    ContentCard(title = "Morphing Shape") {
        Button(
            onClick = remember { MorphingButtonCardToggle(buttonState) },
            modifier = Modifier.width(width.value).height(56.dp),
            shape = RoundedCornerShape(corner.value),
            contentPadding = PaddingValues(0.dp)
        ) { MorphingButtonCardContent(buttonState) }
    }
}
