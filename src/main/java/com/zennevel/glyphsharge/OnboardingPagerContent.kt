/*
 * Draws one onboarding page from the shared page list and the pager's scroll position.
 */
package com.zennevel.glyphsharge

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import kotlin.math.abs

@OptIn(ExperimentalFoundationApi::class)
internal class OnboardingPagerContent(
    private val pagerState: PagerState,
    private val pages: List<OnboardingPage.Feature>,
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Distance of this page from the currently scrolled position
        val pageOffset = abs(
            pagerState.currentPage - page + pagerState.currentPageOffsetFraction
        )
        // Example: currentPage 2 with fraction 0.25 gives 0.25 for page 2 and 1.25 for page 1, so
        // 0 means the page is fully settled.
        OnboardingPageContent(pages[page], pageOffset)
    }
}
