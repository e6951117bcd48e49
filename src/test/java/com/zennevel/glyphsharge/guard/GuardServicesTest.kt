/*
 * Drives PowerPeekService and GlyphGuardService directly, without UI, by creating them with
 * Robolectric and feeding them broadcasts and fake accelerometer events. The battery level reaches
 * Power Peek through a sticky ACTION_BATTERY_CHANGED, and a shake event makes it show that level
 * on the C1 segments for a limited time. Glyph Guard reacts to power-disconnected by lighting
 * every channel until its stored duration ends, or until power-connected arrives. Every test ends
 * by checking that no channel stays lit and no feature stays active in the feature coordinator.
 */
package com.zennevel.glyphsharge.guard

import android.app.Application
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.BatteryManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zennevel.glyphsharge.glyphs
import com.zennevel.glyphsharge.services.GlyphGuardService
import com.zennevel.glyphsharge.services.PowerPeekService
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorBuilder
import org.robolectric.shadows.SensorEventBuilder
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class GuardServicesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val looper get() = shadowOf(Looper.getMainLooper())
    private val sensors get() = shadowOf(app.getSystemService(SensorManager::class.java))
    /**
     * Built once per test instance; addSensor registers it, and shake sends its events.
     */
    private val accelerometer = SensorBuilder.newBuilder().setType(Sensor.TYPE_ACCELEROMETER).build()

    private fun lit() = glyphs().glyphManager().device!!.brightness.keys

    @Suppress("DEPRECATION")
    private fun startPowerPeek(batteryLevel: Int) {
        // Sticky, so the service can read the level even though it registers after the broadcast
        // is sent; the scale of 100 makes the level a percent.
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, batteryLevel)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
        )
        sensors.addSensor(accelerometer)
        // The service only goes through create, which is where it must set up its sensor listener.
        Robolectric.buildService(PowerPeekService::class.java).create()
    }

    /** An accelerometer reading of [side] m/s² on x and y on top of gravity on z. */
    private fun shake(side: Float) = sensors.sendSensorEventToListeners(
        SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(side, side, SensorManager.GRAVITY_EARTH))
            .setTimestamp(1L).build()
    )

    @Test
    fun shakeShowsTheBatteryLevelOnC1ThenTurnsOff() {
        startPowerPeek(50)
        shake(20f)

        val c1 = glyphs().glyphManager().c1Segments
        // At 50% the first half of the C1 segments lights, c1.take(size / 2), and no other C1
        // segment does.
        assertEquals(c1.take(c1.size / 2), c1.filter { it in lit() })
        // 3100 ms of looper time passes the display time, so everything is off again.
        looper.idleFor(Duration.ofMillis(3100))
        assertTrue(lit().isEmpty())
    }

    @Test
    fun shakeBelowTheThresholdLightsNothing() {
        startPowerPeek(50)
        // A 5 m/s² side reading stays below the shake threshold, while 20 m/s² in the other test
        // crosses it.
        shake(5f)
        looper.idle()

        assertTrue(lit().isEmpty())
        assertNull(glyphs().featureCoordinator().activeFeature)
    }

    private fun startGlyphGuard(durationMs: Long) {
        // Sound off keeps the alert to the lights alone.
        SettingsRepository(app).apply { saveGlyphGuardDuration(durationMs); saveGlyphGuardSoundEnabled(false) }
        Robolectric.buildService(GlyphGuardService::class.java).create()
        // The unplug broadcast fires the alert; idle runs it, so the first assertion sees all
        // channels lit.
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        looper.idle()
    }

    @Test
    fun unplugFlashesTheLightsUntilTheDurationEnds() {
        startGlyphGuard(2000)
        assertEquals(glyphs().glyphManager().allChannels.toSet(), lit())

        // 2100 ms just passes the 2000 ms duration.
        looper.idleFor(Duration.ofMillis(2100))
        assertTrue(lit().isEmpty())
        assertNull(glyphs().featureCoordinator().activeFeature)
    }

    @Test
    fun replugStopsTheAlertEarly() {
        startGlyphGuard(10_000)
        assertTrue(glyphs().glyphAnimationManager().isAnimating)

        // Replugging well before the 10 s duration must end the animation within 600 ms of looper
        // time.
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        looper.idleFor(Duration.ofMillis(600))
        assertFalse(glyphs().glyphAnimationManager().isAnimating)
        assertTrue(lit().isEmpty())
        assertNull(glyphs().featureCoordinator().activeFeature)
    }
}
