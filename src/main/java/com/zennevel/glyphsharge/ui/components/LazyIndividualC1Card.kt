/*
 * Renders C1IndividualCard from a lazy list item, forwarding the Int-taking segment test callback
 * unchanged.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.LazyIndividualC1Card(
    onTestC1Segment: (Int) -> Unit,
) {
    C1IndividualCard(onTestC1Segment = onTestC1Segment)
}
