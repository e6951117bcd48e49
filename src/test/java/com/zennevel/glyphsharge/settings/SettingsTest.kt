/*
 * Drives the settings screen through Compose on a fixed 411×891 dp xxhdpi configuration, so
 * fraction-based drags cover known pixel distances. It covers the theme-card drag, font choice,
 * the neon dark theme surviving a restart, Quiet Hours status and its service, vibration presets
 * and the half-width gesture for hidden settings. Most tests start from openSettings, which
 * launches MainActivity with optionally seeded preferences and taps the Settings icon. Quiet Hours
 * windows are set relative to `hour`, wrapping with modulo 24 so they can span midnight.
 */
package com.zennevel.glyphsharge.settings

import android.app.Application
import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.core.view.WindowCompat
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zennevel.glyphsharge.MainActivity
import com.zennevel.glyphsharge.glyphs
import com.zennevel.glyphsharge.launchMain
import com.zennevel.glyphsharge.services.QuietHoursService
import com.zennevel.glyphsharge.ui.theme.AppThemeStyle
import com.zennevel.glyphsharge.ui.theme.FontVariant
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import com.zennevel.glyphsharge.ui.theme.ThemeState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Calendar

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SettingsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Read once per test instance; for example, at 14:00, enableQuietHours(23, 1) saves a
     * 13:00–15:00 window.
     */
    private val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

    /**
     * The seed lambda is handed to launchMain, so preferences such as the Quiet Hours times are
     * written before the screen is shown.
     */
    private fun openSettings(seed: SettingsRepository.() -> Unit = {}): ActivityScenario<MainActivity> =
        launchMain(seed = seed).also { compose.onNodeWithContentDescription("Settings").performClick() }

    /** Drags right from the node's left edge by [fraction] of the screen width, in steps with frames between. */
    private fun swipe(text: String, scenario: ActivityScenario<MainActivity>, fraction: Float) {
        var width = 0f
        // The display width comes from the activity's resources, read through onActivity and
        // carried out through a local var.
        scenario.onActivity { width = it.resources.displayMetrics.widthPixels.toFloat() }
        val node = compose.onNodeWithText(text)
        // Presses 1 px inside the left edge so the pointer lands on the node rather than on its
        // border.
        node.performTouchInput { down(centerLeft + Offset(1f, 0f)) }
        // Ten separate inputs, each one tenth of width × fraction, let frames run between the
        // moves, as a real drag would.
        repeat(10) { node.performTouchInput { moveBy(Offset(width * fraction / 10, 0f)) } }
        node.performTouchInput { up() }
        compose.waitForIdle()
    }

    @Test
    fun aCancelledThemeCardDragSpringsBack() {
        openSettings()
        val card = compose.onNodeWithText("Drag sideways to open")
        // The resting left edge, recorded before the drag, is the position the card must return
        // to.
        val left = card.getBoundsInRoot().left
        card.performTouchInput { down(centerLeft + Offset(1f, 0f)) }
        // Five 40 px moves give a 200 px drag, and cancel() then ends it without a release.
        repeat(5) { card.performTouchInput { moveBy(Offset(40f, 0f)) } }
        card.performTouchInput { cancel() }
        compose.waitForIdle()
        // Exact equality holds only once any return animation has fully settled, which waitForIdle
        // waits for.
        assertEquals(left, card.getBoundsInRoot().left)
    }

    @Test
    fun choosingNdotChangesTheTitleFont() {
        val scenario = openSettings()
        compose.onNodeWithText("Font").performClick()
        var before: Any? = null
        // The title font's type isn't needed, only whether it changes, so it is held as Any?.
        scenario.onActivity { before = it.fontState.titleFont }
        compose.onNodeWithText("Ndot").performClick()
        compose.waitForIdle()
        scenario.onActivity {
            assertEquals(FontVariant.NDOT, it.fontState.fontVariant)
            assertNotEquals(before, it.fontState.titleFont)
        }
        // A fresh repository reads the stored value, so this checks persistence and not only
        // in-memory state.
        assertEquals(FontVariant.NDOT, SettingsRepository(app).getFontVariant())
    }

    @Test
    fun neonDarkRecoloursAndSurvivesARestart() {
        val scenario = openSettings()
        // The same 0.7 drag that opens the hidden settings card in the last test.
        swipe("Drag sideways to open", scenario, 0.7f)
        compose.onNodeWithText("Neon").performClick()
        compose.onNodeWithText("Dark mode").performClick()
        compose.waitForIdle()
        scenario.onActivity {
            assertEquals(AppThemeStyle.NEON, it.themeState.themeStyle)
            // A false value means light status-bar icons, which shows the dark theme reached the
            // window.
            assertFalse(WindowCompat.getInsetsController(it.window, it.window.decorView).isAppearanceLightStatusBars)
        }
        scenario.close()
        // The scenario is closed and ThemeState is built from a fresh repository, so NEON and dark
        // mode can come only from saved values.
        val restarted = ThemeState(SettingsRepository(app))
        assertEquals(AppThemeStyle.NEON, restarted.themeStyle)
        assertTrue(restarted.isDarkTheme)
    }

    /** Saves a window [from]..[to] hours from now, opens Quiet Hours and switches it on. */
    private fun enableQuietHours(from: Int, to: Int) {
        openSettings { saveQuietHoursStart((hour + from) % 24, 0); saveQuietHoursEnd((hour + to) % 24, 0) }
        compose.onNodeWithText("Quiet Hours").performClick()
        compose.onNodeWithText("Enable quiet hours").performClick()
    }

    @Test
    fun quietHoursAroundNowAreActiveAndRefuseFeatures() {
        // The window runs from one hour before now to one hour after; at 00:xx it is 23:00–01:00,
        // spanning midnight.
        enableQuietHours(23, 1)
        compose.onNodeWithText("Active now").assertExists()
        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()
        assertTrue(started.toString(), QuietHoursService::class.java.name in started)
        // While Quiet Hours is active, requestControl refuses any caller; "x" is an arbitrary
        // requester name.
        assertFalse(glyphs().featureCoordinator().requestControl("x"))
    }

    /** Opens the time card [label], picks [h] o'clock on the dial and confirms. */
    private fun pickHour(label: String, h: Int) {
        compose.onNodeWithText(label).performClick()
        compose.onNodeWithContentDescription("$h hours").performClick()
        compose.onNodeWithText("OK").performClick()
    }

    @Test
    fun quietHoursStatusFollowsThePickedTimesAtOnce() {
        // The window starts two hours ahead, so now is outside it.
        enableQuietHours(2, 3)
        compose.onNodeWithText("Inactive").assertExists()
        // Moving the start to an hour ago, with the end still three hours ahead, puts now inside,
        // and the status updates without switching the feature again.
        pickHour("Start", (hour + 23) % 24)
        compose.onNodeWithText("Active now").assertExists()
        // The end moves to the current hour, so the current time lies past the end.
        pickHour("End", hour)
        compose.onNodeWithText("Inactive").assertExists()
    }

    @Test
    fun serviceTurnsTheGlyphsOffOnEnteringTheWindow() {
        val repo = SettingsRepository(app).apply {
            saveQuietHoursEnabled(true); saveQuietHoursStart((hour + 2) % 24, 0); saveQuietHoursEnd((hour + 3) % 24, 0)
        }
        // Channels 0 and 1 are lit before the service exists, so the test can see them switched
        // off later.
        glyphs().glyphAnimationManager().lightChannels(listOf(0, 1))
        Robolectric.buildService(QuietHoursService::class.java).create()
        // The saved window lies two hours ahead, so creating the service leaves the lights alone.
        assertEquals(setOf(0, 1), glyphs().glyphManager().device!!.brightness.keys)

        repo.saveQuietHoursStart((hour + 23) % 24, 0)
        repo.saveQuietHoursEnd((hour + 1) % 24, 0)
        // Only the preferences changed, so the service must re-check on its own; advancing the
        // looper clock by a minute runs tasks scheduled within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertTrue(glyphs().glyphManager().device!!.brightness.isEmpty())
    }

    @Test
    fun mediumPresetSavesAndShowsMedium() {
        // Seeding 0.33 makes the screen open on the Light preset.
        openSettings { saveVibrationIntensity(0.33f) }
        compose.onNodeWithText("Vibration").performClick()
        compose.onNodeWithText("Light (33%)").assertExists()
        compose.onNodeWithText("Medium").performClick()
        compose.onNodeWithText("Medium (66%)").assertExists()
        assertEquals(0.66f, SettingsRepository(app).getVibrationIntensity(), 0.001f)
    }

    @Test
    fun onlyADragPastHalfTheWidthOpensHiddenSettings() {
        val scenario = openSettings()
        // A 0.3 swipe stays short of half the width and must not open anything, while the 0.7
        // swipe below must.
        swipe(HIDDEN_CARD, scenario, 0.3f)
        compose.onNodeWithText("Hidden Settings").assertDoesNotExist()
        swipe(HIDDEN_CARD, scenario, 0.7f)
        compose.onNodeWithText("Hidden Settings").assertExists()
    }

    private companion object {
        const val HIDDEN_CARD = "Developer options: drag sideways"
    }
}
