/*
 * Lets D1SequentialCard be called from a lazy list item, forwarding onTestD1Sequential unchanged.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.LazyD1SequentialCard(
    onTestD1Sequential: () -> Unit,
) {
    D1SequentialCard(onTestD1Sequential = onTestD1Sequential)
}
