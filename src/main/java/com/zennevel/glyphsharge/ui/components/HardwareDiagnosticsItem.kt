package com.zennevel.glyphsharge.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Lazy list item content showing the hardware diagnostics entry. */
fun HardwareDiagnosticsItem(
    onHardwareDiagnosticsClick: () -> Unit
): @Composable LazyItemScope.() -> Unit = {
    HardwareDiagnosticsCard(onHardwareDiagnosticsClick)
}
