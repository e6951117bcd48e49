/*
 * Tests onboarding two ways: end to end from a launch with the onboarding flag unset, and directly
 * through OnboardingNextAction on a three-page pager. The direct tests count onFinished calls and
 * read the stored flag to tell the last-page branch from the others. They pass an
 * already-cancelled coroutine scope, so the page scroll launched on other pages never runs.
 */
package com.zennevel.glyphsharge.main

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zennevel.glyphsharge.DemoKind
import com.zennevel.glyphsharge.OnboardingNextAction
import com.zennevel.glyphsharge.OnboardingPage
import com.zennevel.glyphsharge.launchMain
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class OnboardingTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val settings get() = SettingsRepository(ApplicationProvider.getApplicationContext())

    @Test
    fun nextPagesThroughAndGetStartedOpensMainScreen() {
        // onboarded = false launches with the flag unset, so the onboarding pager shows first.
        launchMain(onboarded = false)
        compose.onNodeWithText("Welcome to Glyph Sharge").assertExists()
        compose.onNodeWithText("Next").performClick()
        compose.onNodeWithText("quick shake", substring = true).assertExists()
        // Moving between pages must not store the flag; only finishing does.
        assertFalse(settings.isOnboardingComplete())
        repeat(2) { compose.onNodeWithText("Next").performClick() }
        compose.onNodeWithText("Get Started").performClick()
        compose.waitForIdle()
        assertTrue(settings.isOnboardingComplete())
        compose.onNodeWithText("Glyph Service").assertExists()
    }

    /**
     * Three placeholder pages, so page index 2 is the last.
     */
    private val pages = List(3) { OnboardingPage.Feature("t$it", "d$it", demo = DemoKind.GLYPHS) }

    /**
     * Returns how many times the action called onFinished, 0 or 1 for one invocation.
     */
    private fun press(page: Int): Int {
        var finished = 0
        // A cancelled scope: the not-last branch's scroll never runs, only the branch is checked.
        val scope = CoroutineScope(Job().apply { cancel() })
        // Builds the action for a pager at the given page and invokes it once.
        OnboardingNextAction(PagerState(currentPage = page) { pages.size }, pages, settings, { finished++ }, scope)()
        return finished
    }

    @Test
    fun lastPageStoresFlagAndFinishes() {
        // Page 2 of 3 is last, so the action stores the flag and finishes exactly once.
        assertEquals(1, press(2))
        assertTrue(settings.isOnboardingComplete())
    }

    @Test
    fun otherPageNeitherStoresNorFinishes() {
        assertEquals(0, press(1))
        assertFalse(settings.isOnboardingComplete())
    }
}
