/*
 * Covers LowBatteryAlertService and its card. The service reads its LowBatteryAlertConfig from
 * SettingsRepository when created, then reacts to ACTION_BATTERY_CHANGED broadcasts by playing a
 * pulse animation on the glyphs. The battery helper waits out any earlier alert before each
 * reading and returns the channels lit right after it, so a run of calls traces when the alert
 * fires, stays quiet and re-arms. The card test checks that Test alert and enabling both refuse
 * while the Glyph service is off.
 */
package com.zennevel.glyphsharge.pulse

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zennevel.glyphsharge.glyph.PulseLockAnimations
import com.zennevel.glyphsharge.glyphs
import com.zennevel.glyphsharge.launchMain
import com.zennevel.glyphsharge.services.LowBatteryAlertService
import com.zennevel.glyphsharge.ui.components.LowBatteryAlertConfig
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class LowBatteryAlertTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun startService(config: LowBatteryAlertConfig) {
        // The config must be saved before create, because the service takes it from the repository
        // at that point.
        SettingsRepository(app).saveLowBatteryAlertConfig(config)
        Robolectric.buildService(LowBatteryAlertService::class.java).create()
    }

    /** Lets any earlier alert end, sends a battery level, returns the channels lit right after. */
    private fun battery(level: Int, plugged: Int = 0): Set<Int> {
        // Three seconds of looper time outlasts the 1000 ms durations used here, so an alert from
        // the last reading is over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // plugged 0 means on battery and gives a discharging status; any other value gives
        // charging.
        val status = if (plugged == 0) BatteryManager.BATTERY_STATUS_DISCHARGING else BatteryManager.BATTERY_STATUS_CHARGING
        app.sendBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
        )
        shadowOf(Looper.getMainLooper()).idle()
        return glyphs().glyphManager().device!!.brightness.keys
    }

    @Test
    fun fallingToTheThresholdPlaysTheChosenAnimation() {
        // Picks an animation whose first frame lights a different channel set from the default's,
        // so a match proves the chosen one plays; first throws if no such animation exists.
        val default = PulseLockAnimations.byId(LowBatteryAlertConfig().animationId).frames.first().toSet()
        val anim = PulseLockAnimations.all.first { it.frames.first().toSet() != default }
        startService(LowBatteryAlertConfig(isEnabled = true, threshold = 20, animationId = anim.id, duration = 1000L))

        assertEquals(anim.frames.first().toSet(), battery(19))
    }

    @Test
    fun alertsOncePerCrossing() {
        startService(LowBatteryAlertConfig(isEnabled = true, threshold = 20, duration = 1000L))

        // Threshold 20: the drop to 19 alerts, 18 stays quiet, 25 re-arms, 19 alerts again, 15 on
        // AC lights nothing, and the next unplugged 15 alerts.
        assertTrue(battery(19).isNotEmpty())
        assertTrue(battery(18).isEmpty())
        assertTrue(battery(25).isEmpty())
        assertTrue(battery(19).isNotEmpty())
        assertTrue(battery(15, plugged = BatteryManager.BATTERY_PLUGGED_AC).isEmpty())
        assertTrue(battery(15).isNotEmpty())
    }

    @Test
    fun cardRefusesTestAndEnableWhileTheGlyphServiceIsOff() {
        val scenario = launchMain { saveGlyphServiceEnabled(false) }
        // Scrolls the card's Test alert button into view before clicking it.
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Test alert"))
        compose.onNodeWithText("Test alert").performClick()
        assertEquals("Please enable the Glyph service first", ShadowToast.getTextOfLatestToast())

        compose.onNodeWithText("Configure").performClick()
        // The first toggle inside the dialog is the enable switch.
        compose.onAllNodes(isToggleable() and hasAnyAncestor(isDialog())).onFirst().performClick()
        compose.onNodeWithText("Save").performClick()
        // Two toasts, one from Test alert and one from Save, while enabled stays false, no service
        // starts and nothing lights.
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(SettingsRepository(app).getLowBatteryAlertConfig().isEnabled)
        assertNull(shadowOf(app).nextStartedService)
        assertTrue(glyphs().glyphManager().device!!.brightness.isEmpty())
        scenario.close() // a dialog left open keeps later compose tests from going idle
    }
}
