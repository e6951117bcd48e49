/*
 * Lazy list item wrapper that renders FinalStateDebugCard, forwarding the final-state and isolated
 * test callbacks without adding behavior.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.LazyFinalStateDebugCard(
    onTestFinalState: () -> Unit,
    onTestC14C15Isolated: () -> Unit,
) {
    FinalStateDebugCard(
        onTestFinalState = onTestFinalState,
        onTestC14C15Isolated = onTestC14C15Isolated,
    )
}
