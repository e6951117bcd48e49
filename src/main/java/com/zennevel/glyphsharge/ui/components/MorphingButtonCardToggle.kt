/*
 * Click callback cycling the morph state ROUNDED, WIDE, CIRCULAR, then back to ROUNDED.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState

class MorphingButtonCardToggle(
    private val buttonState: MutableState<ButtonMorphState>
) : Function0<Unit> {
    override fun invoke() {
        setMorphingButtonCardState(
            buttonState,
            when (morphingButtonCardState(buttonState)) {
                ButtonMorphState.ROUNDED -> ButtonMorphState.WIDE
                ButtonMorphState.WIDE -> ButtonMorphState.CIRCULAR
                ButtonMorphState.CIRCULAR -> ButtonMorphState.ROUNDED
            }
        )
    }
}
