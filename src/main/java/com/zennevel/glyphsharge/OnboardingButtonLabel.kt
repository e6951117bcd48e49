/*
 * Composable callable that picks the onboarding button's text from the shared pager state,
 * re-reading the current page on each recomposition.
 */
package com.zennevel.glyphsharge

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@OptIn(ExperimentalFoundationApi::class)
internal class OnboardingButtonLabel(
    private val pagerState: PagerState,
    private val pages: List<OnboardingPage.Feature>,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // With three pages lastIndex is 2, so only page 2 gets the final label.
        val isLast = pagerState.currentPage == pages.lastIndex
        Text(
            text = if (isLast) "Get Started" else "Next"
        )
    }
}
