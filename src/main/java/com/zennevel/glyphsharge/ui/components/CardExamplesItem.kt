package com.zennevel.glyphsharge.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Lazy list item content showing the card examples entry. */
fun CardExamplesItem(
    onCardExamplesClick: () -> Unit
): @Composable LazyItemScope.() -> Unit = {
    CardExamplesCard(onCardExamplesClick)
}
