/*
 * Tests Battery Story through power broadcasts and its Compose card. While the feature is enabled,
 * power events record a charging session and start ChargeTrackerService. The card lists sessions
 * as "start% → end%", and clearing after confirmation empties both the list and the repository.
 * While the feature is off, the card refuses to open and shows a toast instead. The screen
 * qualifiers are fixed, as in the settings tests.
 */
package com.zennevel.glyphsharge.story

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zennevel.glyphsharge.glyphs
import com.zennevel.glyphsharge.launchMain
import com.zennevel.glyphsharge.services.ChargeTrackerService
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BatteryStoryTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun power(action: String, level: Int, plugged: Int) {
        // The sticky battery intent is posted before the power action, so code that reads the
        // current battery state while handling that action sees this level; EXTRA_SCALE 100 makes
        // the level a percentage.
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
        )
        app.sendBroadcast(Intent(action))
        // Idling the main looper runs the receivers for both broadcasts before the test continues.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pressCard() {
        // onNode needs exactly one scrollable node here; if there were several, the lookup would
        // fail.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Battery Story"))
        compose.onNodeWithText("Battery Story").performClick()
        // The 300 ms advance lets the card's transition run, and waitForIdle settles the result.
        compose.mainClock.advanceTimeBy(300)
        compose.waitForIdle()
    }

    @Test
    fun chargeFrom40To80IsRecordedAndListed() {
        SettingsRepository(app).saveBatteryStoryEnabled(true)
        power(Intent.ACTION_POWER_CONNECTED, 40, BatteryManager.BATTERY_PLUGGED_AC)
        // A connect with the feature on must start the tracker first of all services.
        assertEquals(ChargeTrackerService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        power(Intent.ACTION_POWER_DISCONNECTED, 80, 0)
        launchMain()
        pressCard()
        // The row text is built from the start level of 40 and the final level of 80 reported on
        // disconnect.
        compose.onNodeWithText("40% → 80%").assertExists()
    }

    @Test
    fun clearingAfterConfirmEmptiesTheList() {
        // A finished 20 → 60 session is seeded straight into the repository, with no broadcasts.
        glyphs().chargingSessionRepository().apply { startSession(20); endOpenSession(60) }
        launchMain { saveBatteryStoryEnabled(true) }
        pressCard()
        compose.onNodeWithText("20% → 60%").assertExists()
        compose.onNodeWithContentDescription("Clear history").performClick()
        // The Clear button belongs to the confirmation step; the list must stay until it is
        // pressed.
        compose.onNodeWithText("Clear").performClick()
        compose.onNodeWithText("20% → 60%").assertDoesNotExist()
        compose.onNodeWithText("No charging sessions yet").assertExists()
        assertTrue(glyphs().chargingSessionRepository().getSessions().isEmpty())
    }

    @Test
    fun cardToastsWhileOffAndOpensOnceSwitchedOn() {
        launchMain()
        pressCard()
        // The card press is refused while the feature is off, and ShadowToast exposes the text of
        // the last toast shown.
        assertEquals("Please enable Battery Story first", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("No charging sessions yet").assertDoesNotExist()
        // Matching a toggleable node inside the Battery Story card keeps the click off any other
        // switch on the screen.
        compose.onNode(isToggleable() and hasAnyAncestor(hasText("Battery Story"))).performClick()
        assertTrue(SettingsRepository(app).isBatteryStoryEnabled())
        pressCard()
        compose.onNodeWithText("No charging sessions yet").assertExists()
    }
}
