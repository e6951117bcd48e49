/*
 * Click handler for the onboarding button: on the last page it marks onboarding complete in
 * settings, then calls onFinish; otherwise it animates the pager one page forward.
 */
package com.zennevel.glyphsharge

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
internal class OnboardingNextAction(
    private val pagerState: PagerState,
    private val pages: List<OnboardingPage.Feature>,
    private val settingsRepository: SettingsRepository,
    private val onFinish: () -> Unit,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        if (pagerState.currentPage == pages.lastIndex) {
            settingsRepository.setOnboardingComplete(true)
            onFinish()
        } else {
            // animateScrollToPage suspends, so it runs in the given scope instead of blocking the
            // click.
            scope.launch {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        }
    }
}
