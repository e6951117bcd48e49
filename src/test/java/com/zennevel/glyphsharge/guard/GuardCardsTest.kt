/*
 * Exercises the Power Peek and Glyph Guard cards on the main screen, checking that their buttons
 * store settings in SettingsRepository, start or stop the matching service, and show the expected
 * toasts. Each test seeds the Glyph service as enabled before launch, because the cards' actions
 * are gated on it. Service starts and stops are read from Robolectric's queues on the application.
 * The last test follows the Glyph Guard test through confirm, a three-second countdown and the
 * running alert, down to its wake lock.
 */
package com.zennevel.glyphsharge.guard

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zennevel.glyphsharge.glyphs
import com.zennevel.glyphsharge.launchMain
import com.zennevel.glyphsharge.services.GlyphGuardService
import com.zennevel.glyphsharge.services.PowerPeekService
import com.zennevel.glyphsharge.ui.components.GlyphGuardMode
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class GuardCardsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A new repository on each access, so every assertion reads what is stored at that moment.
     */
    private val settings get() = SettingsRepository(app)

    /**
     * Drains the started-service queue: nextStartedService removes one intent per call and gives
     * null when empty, which ends the sequence, so a second call sees only later starts.
     */
    private fun startedServices() = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()

    private fun openCard(title: String) {
        // Needs the exact title, as hasText here has no substring flag.
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(title))
        compose.onNodeWithText(title).performClick()
        // Moves the compose clock 300 ms, so the opened card's content is ready before its buttons
        // are looked up.
        compose.mainClock.advanceTimeBy(300)
    }

    @Test
    fun powerPeekEnableAndDisableFromTheCard() {
        // Grants the special-use foreground-service permission to the app for this run, before the
        // card starts PowerPeekService.
        shadowOf(app).grantPermissions("android.permission.FOREGROUND_SERVICE_SPECIAL_USE")
        launchMain { saveGlyphServiceEnabled(true) }
        openCard("Power Peek")
        compose.onNodeWithText("Enable").performClick()
        compose.waitForIdle()
        assertTrue(settings.getPowerPeekConfig().isEnabled)
        assertTrue(PowerPeekService::class.java.name in startedServices())

        // Opens the card again, as the earlier Enable click leaves its content closed, and this
        // time it offers Disable.
        openCard("Power Peek")
        compose.onNodeWithText("Disable").performClick()
        compose.waitForIdle()
        assertFalse(settings.getPowerPeekConfig().isEnabled)
        assertEquals(PowerPeekService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
    }

    @Test
    fun glyphGuardSaveAndDisableEachToastOnce() {
        // Seeds 9000 ms with sound on, so the test can see both values change: the slider to 5
        // gives 5000 ms, and the Alert sound toggle turns sound off.
        launchMain { saveGlyphServiceEnabled(true); saveGlyphGuardDuration(9000); saveGlyphGuardSoundEnabled(true) }
        openCard("Glyph Guard")
        compose.onNodeWithText("Settings").performClick()
        // The slider is found as the only node with a SetProgress action; setting 5f is stored as
        // 5000 ms.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(5f) }
        compose.onNodeWithText("Alert sound").performClick()
        compose.onNodeWithText("Enable Glyph Guard", substring = true).performClick()
        compose.waitForIdle()

        assertTrue(ShadowToast.showedToast("\uD83D\uDEE1\uFE0F Glyph Guard enabled: 5s silent mode"))
        assertEquals(5000L, settings.getGlyphGuardDuration())
        assertFalse(settings.isGlyphGuardSoundEnabled())
        assertTrue(settings.isGlyphGuardEnabled())
        assertTrue(GlyphGuardService::class.java.name in startedServices())
        // Saving must toast exactly once; the disable step below then expects the count to reach
        // exactly 2.
        assertEquals(1, ShadowToast.shownToastCount())

        openCard("Glyph Guard")
        compose.onNodeWithText("Disable").performClick()
        compose.waitForIdle()
        assertEquals(listOf(2, "\uD83D\uDEE1\uFE0F Glyph Guard disabled"), listOf(ShadowToast.shownToastCount(), ShadowToast.getTextOfLatestToast()))
        assertFalse(settings.isGlyphGuardEnabled())
        assertEquals(GlyphGuardService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
    }

    @Test
    fun glyphGuardTestRunsConfirmCountdownThenTheAlert() {
        launchMain { saveGlyphServiceEnabled(true); saveGlyphGuardDuration(5000); saveGlyphGuardSoundEnabled(false) }
        openCard("Glyph Guard")
        compose.onNodeWithText("Test").performClick()
        // The confirm step shows the Standard mode description before anything lights.
        compose.onNodeWithText(GlyphGuardMode.Standard.description).assertExists()
        compose.onNodeWithText("Start").performClick()
        // The countdown shows 3, then 2 after one second of compose time, and the lights stay off
        // while it counts.
        compose.onNodeWithText("3").assertExists()
        compose.mainClock.advanceTimeBy(1000)
        compose.onNodeWithText("2").assertExists()
        assertTrue(glyphs().glyphManager().device!!.brightness.isEmpty())

        // 2100 ms more, 3100 ms in all, passes the end of the countdown, so the alert is running,
        // animating the glyphs and holding a wake lock.
        compose.mainClock.advanceTimeBy(2100)
        compose.onNodeWithText("Running…").assertExists()
        assertTrue(glyphs().glyphAnimationManager().isAnimating)
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)

        // Stop must end the animation and release the wake lock the alert took.
        compose.onNodeWithText("Stop").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Running…").assertDoesNotExist()
        assertFalse(glyphs().glyphAnimationManager().isAnimating)
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
    }
}
