/*
 * Builds lazy-list item content that hands the current multiplier and a change listener to
 * CycleSpeedControlCard, so control changes write back into the same state.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/** Lazy list item content showing the cycle speed control. */
fun CycleSpeedItem(
    cycleSpeedMultiplier: MutableState<Float>
): @Composable LazyItemScope.() -> Unit = {
    CycleSpeedControlCard(
        cycleSpeedMultiplier.value,
        remember(cycleSpeedMultiplier) {
            // Keyed on the state object, the listener is reused across recompositions and rebuilt
            // only when a different state is passed.
            CycleSpeedChangeListener(cycleSpeedMultiplier)
        }
    )
}
