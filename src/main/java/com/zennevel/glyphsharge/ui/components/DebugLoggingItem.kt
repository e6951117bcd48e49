package com.zennevel.glyphsharge.ui.components

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Lazy list item content showing the debug logging card. */
fun DebugLoggingItem(
    context: Context
): @Composable LazyItemScope.() -> Unit = {
    DebugLoggingCard(context)
}
