/*
 * Lazy list item wrapper around IndividualChannelCard; onTestChannel receives an Int and is passed
 * through unchanged.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.LazyIndividualChannelCard(
    onTestChannel: (Int) -> Unit,
) {
    IndividualChannelCard(onTestChannel = onTestChannel)
}
