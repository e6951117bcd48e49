/*
 * Tests charging-session bookkeeping without UI: the repository's open-session rules, no recording
 * while Battery Story is off, ChargeTrackerService following the level and stopping itself on
 * unplug, and boot handling. battery() posts a sticky ACTION_BATTERY_CHANGED and idles the main
 * looper so registered receivers handle it before the asserts.
 */
package com.zennevel.glyphsharge.story

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zennevel.glyphsharge.glyphs
import com.zennevel.glyphsharge.services.ChargeTrackerService
import com.zennevel.glyphsharge.services.GlyphForegroundService
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ChargeRecordingTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so every use asks glyphs() again instead of keeping one instance.
     */
    private val repo get() = glyphs().chargingSessionRepository()

    private fun battery(level: Int, plugged: Int) {
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun startingWhileOpenClosesTheOpenSessionAtItsLastLevel() {
        repo.startSession(30)
        repo.updateOpenSession(55)
        // Starting while a session is open closes that session at its last updated level, 55, not
        // at the new start of 60.
        repo.startSession(60)
        repo.updateOpenSession(70)
        // The destructuring shows getSessions lists the newest session first.
        val (newest, older) = repo.getSessions()
        assertEquals(listOf(60, 70, true), listOf(newest.startLevel, newest.endLevel, newest.isOpen))
        assertEquals(listOf(30, 55, false), listOf(older.startLevel, older.endLevel, older.isOpen))
        assertNotNull(older.endTime)
    }

    @Test
    fun pluggingInWithBatteryStoryOffRecordsNothing() {
        // The Battery Story preference is never saved in this test, so the feature is off.
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(repo.getSessions().isEmpty())
        // A null result means no service was started at all.
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun trackerFollowsTheLevelAndStopsWhenUnplugged() {
        repo.startSession(30)
        // Only create() runs, so the tracker must follow the battery from creation alone.
        val service = Robolectric.buildService(ChargeTrackerService::class.java).create().get()
        battery(65, BatteryManager.BATTERY_PLUGGED_USB)
        assertEquals(65, repo.getSessions().single().endLevel)
        // The level stays at 65 and only the plug state becomes 0, so unplugging alone must stop
        // the service.
        battery(65, 0)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun bootClosesTheOpenSessionAndRestartsTheGlyphService() {
        SettingsRepository(app).saveGlyphServiceEnabled(true)
        repo.startSession(30)
        repo.updateOpenSession(45)
        // At boot the open session is closed at its last recorded level, 45, and the enabled glyph
        // service is started again.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        val session = repo.getSessions().single()
        assertFalse(session.isOpen)
        assertEquals(45, session.endLevel)
        assertEquals(GlyphForegroundService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }
}
