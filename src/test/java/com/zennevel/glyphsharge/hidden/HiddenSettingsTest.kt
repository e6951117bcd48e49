/*
 * Opens the hidden developer settings with a sideways swipe on the settings screen and checks each
 * card there: that it shows, the morphing button, cycle speed, the three dialog states, re-running
 * onboarding, debug logging with sharing, and resetting all settings. openHidden can seed
 * SettingsRepository before the launch, so a test can start from stored values. LoggingManager's
 * state outlives a single test, so @After switches logging off and clears it. The layout depends
 * on the fixed screen qualifier, since the swipe is given in pixels.
 */
package com.zennevel.glyphsharge.hidden

import android.app.Application
import android.content.Intent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zennevel.glyphsharge.glyphs
import com.zennevel.glyphsharge.launchMain
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import com.zennevel.glyphsharge.utils.LoggingManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HiddenSettingsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After fun resetLogs() {
        LoggingManager.setLoggingEnabled(false)
        LoggingManager.clear()
    }

    /** Main screen -> settings icon -> drag the hidden card -> hidden settings. */
    private fun openHidden(seed: SettingsRepository.() -> Unit = {}) {
        launchMain(seed = seed)
        compose.onNodeWithContentDescription("Settings").performClick()
        scrollTo(HIDDEN_DRAG_CARD)
        // An 800 px swipe right from the card's left midpoint is long enough to reveal the hidden
        // screen on this screen size.
        compose.onNodeWithText(HIDDEN_DRAG_CARD, substring = true).performTouchInput { swipe(centerLeft, centerLeft + Offset(800f, 0f)) }
        // Fails early if the swipe didn't open the hidden screen, before any card lookups.
        compose.onNodeWithText("Developer Tools").assertExists()
    }

    private fun scrollTo(text: String) {
        // substring = true lets a partial label such as "drag sideways" match the full card title.
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text, substring = true))
    }

    private fun click(text: String) {
        scrollTo(text)
        compose.onNodeWithText(text).performClick()
    }

    @Test
    fun eachCardShows() {
        openHidden()
        listOf("App Info", "Card Examples", "Hardware Diagnostics", "LED Calibration", "Cycle Speed", "Dialog Tests",
            "Run Onboarding Again", "Debug Logging", "Danger Zone", "Reset All Settings").forEach {
            scrollTo(it)
            compose.onNodeWithText(it).assertExists()
        }
    }

    @Test
    fun cardExamplesMorphingButtonCycles() {
        openHidden()
        click("Card Examples")
        // The Tap Me button turns into the Morphing Button, that into an Add icon, and the Add
        // icon back to Tap Me; each step is asserted before it is clicked.
        compose.onNodeWithText("Tap Me").performClick()
        compose.onNodeWithText("Morphing Button").assertExists().performClick()
        compose.onNodeWithContentDescription("Add").assertExists().performClick()
        compose.onNodeWithText("Tap Me").assertExists()
    }

    @Test
    fun cycleSpeedScalesGlyphAnimationTiming() {
        openHidden()
        scrollTo("Cycle Speed")
        // The Cycle Speed slider is the only node with SetProgress; 2f must become the animation
        // manager's speedMultiplier, checked within 0.01.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(2f) }
        compose.waitForIdle()
        assertEquals(2f, glyphs().glyphAnimationManager().speedMultiplier, 0.01f)
    }

    @Test
    fun dialogTestsOpenEachStateAndDismissClearsIt() {
        openHidden()
        val lights = glyphs().glyphManager().device!!
        click("Test Confirmation Dialog")
        compose.onNodeWithText("Run a test?").assertExists()
        compose.onNodeWithText("Cancel").performClick()
        compose.onAllNodesWithText("Run a test?").assertCountEquals(0)

        click("Test Countdown Dialog")
        compose.onNodeWithText("Starting in").assertExists()
        // 3.5 s of compose time runs the countdown to its end, so the running state shows.
        compose.mainClock.advanceTimeBy(3_500)
        compose.onNodeWithText("Running…").assertExists()
        compose.onNodeWithText("Stop").performClick()
        compose.onAllNodesWithText("Running…").assertCountEquals(0)

        click("Test Running Dialog")
        compose.onNodeWithText("Running…").assertExists()
        // Only the running dialog lights the glyphs, and Stop must leave none lit.
        assertTrue(lights.brightness.isNotEmpty())
        compose.onNodeWithText("Stop").performClick()
        compose.onAllNodesWithText("Running…").assertCountEquals(0)
        assertTrue(lights.brightness.isEmpty())
    }

    @Test
    fun runOnboardingAgainClearsTheFlag() {
        openHidden()
        click("Run Onboarding Again")
        // Checks both the toast and the stored flag, so the next launch shows onboarding.
        assertEquals("Onboarding will show next launch", ShadowToast.getTextOfLatestToast())
        assertFalse(SettingsRepository(app).isOnboardingComplete())
    }

    @Test
    fun debugLoggingRecordsAndSharesAsText() {
        openHidden()
        scrollTo("Share Logs")
        // The first toggleable node is the debug logging switch; turning it on makes
        // LoggingManager record the line below.
        compose.onNode(isToggleable()).performClick()
        assertTrue(LoggingManager.isLoggingEnabled)
        LoggingManager.log("HiddenTest", "glyph line 42")
        compose.onNodeWithText("Share Logs").performClick()

        val chooser = shadowOf(app).nextStartedActivity
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT; the logs travel as
        // EXTRA_TEXT.
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("glyph line 42"))
        // Left pending, the switch's work stalls the next test's Compose idling.
        compose.waitForIdle()
    }

    @Test
    fun dangerZoneResetClearsSavedSettings() {
        // Seeds Glyph Guard as enabled, so the reset has a stored value to clear.
        openHidden { saveGlyphGuardEnabled(true) }
        click("Reset All Settings")
        // Checked at once: restartAppAfterDelay ends the process once its 500 ms elapse.
        assertFalse(SettingsRepository(app).isGlyphGuardEnabled())
        assertFalse(SettingsRepository(app).isOnboardingComplete())
        assertEquals("All settings reset", ShadowToast.getTextOfLatestToast())
    }

    private companion object {
        const val HIDDEN_DRAG_CARD = "drag sideways"
    }
}
