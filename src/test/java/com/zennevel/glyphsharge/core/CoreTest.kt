/*
 * Robolectric tests for the settings store, the theme and font state, the feature coordinator and
 * the battery-level glyph display. Repositories are created directly on the test application. The
 * coordinator and glyph managers come from glyphs(). idle advances the paused main looper, so
 * compositions and delayed work run before the assertions.
 */
package com.zennevel.glyphsharge.core

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.FontFamily
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zennevel.glyphsharge.glyphs
import com.zennevel.glyphsharge.ui.components.PowerPeekConfig
import com.zennevel.glyphsharge.ui.theme.AppThemeStyle
import com.zennevel.glyphsharge.ui.theme.FontState
import com.zennevel.glyphsharge.ui.theme.FontVariant
import com.zennevel.glyphsharge.ui.theme.GlyphZenTheme
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import com.zennevel.glyphsharge.ui.theme.ThemeState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

@RunWith(AndroidJUnit4::class)
class CoreTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Runs main-looper tasks that fall due within ms of simulated time; 0 runs only what is
     * already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun quietHoursWindow() {
        val repo = SettingsRepository(app)
        // Builds a Calendar for today at h:m and asks the repository; the seconds stay as they are
        // now, which the minute-based check ignores.
        fun inQuiet(h: Int, m: Int) = repo.isCurrentlyInQuietHours(
            Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, h); set(Calendar.MINUTE, m) })
        repo.saveQuietHoursStart(22, 0)
        repo.saveQuietHoursEnd(7, 0)
        // Quiet hours are still disabled here, so even 23:00, inside the saved window, reports
        // false.
        assertFalse("off", inQuiet(23, 0))
        repo.saveQuietHoursEnabled(true)
        // Across midnight: start inclusive, end exclusive.
        assertTrue(inQuiet(22, 0) && inQuiet(23, 30) && inQuiet(6, 59))
        // 07:00 (420) equals the end and is excluded, and 21:59 (1319) is one minute before the
        // 1320 start.
        assertFalse(inQuiet(7, 0) || inQuiet(12, 0) || inQuiet(21, 59))
        // A same-day window, 09:30 to 17:00, takes the start <= end branch: 570 until 1020.
        repo.saveQuietHoursStart(9, 30)
        repo.saveQuietHoursEnd(17, 0)
        assertTrue(inQuiet(9, 30) && inQuiet(16, 59))
        // 09:29 is 569 and 17:00 is 1020, both outside; 23:00 no longer counts.
        assertFalse(inQuiet(9, 29) || inQuiet(17, 0) || inQuiet(23, 0))
    }

    @Test
    fun settingsSurviveNewRepositoryInstance() {
        // Values are written through one instance here.
        SettingsRepository(app).apply {
            savePowerPeekConfig(PowerPeekConfig(isEnabled = true, displayDuration = 4500L))
            saveGlyphGuardDuration(8000L)
            savePulseLockAnimationId("WAVE")
            saveQuietHoursStart(23, 15)
            saveVibrationIntensity(0.2f)
        }
        // A new instance reads the same preferences file, so it must return every value written
        // above.
        SettingsRepository(app).apply {
            // PowerPeekConfig is compared by equals, so the fields not set here must come back as
            // their defaults.
            assertEquals(PowerPeekConfig(isEnabled = true, displayDuration = 4500L), getPowerPeekConfig())
            assertEquals(8000L, getGlyphGuardDuration())
            assertEquals("WAVE", getPulseLockAnimationId())
            assertEquals(23 to 15, getQuietHoursStartHour() to getQuietHoursStartMinute())
            // Zero tolerance holds because putFloat and getFloat return the same float.
            assertEquals(0.2f, getVibrationIntensity(), 0f)
        }
    }

    @Test
    fun themeAndFontStateReachTheTheme() {
        // Each state gets its own repository, and both share the preferences file.
        val themeState = ThemeState(SettingsRepository(app))
        val fontState = FontState(SettingsRepository(app))
        var colors: ColorScheme? = null
        var type: Typography? = null
        // A plain activity to host GlyphZenTheme, brought to resumed by setup.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // On each composition, the content copies the theme's current values into the captured
            // variables.
            GlyphZenTheme(themeState, fontState) {
                colors = MaterialTheme.colorScheme
                type = MaterialTheme.typography
            }
        }
        // Lets the first composition run so that colors and type are set.
        idle()
        val light = colors!!.background
        // The default variant uses a bundled family, not FontFamily.Default.
        assertNotEquals(FontFamily.Default, type!!.titleLarge.fontFamily)

        // Both changes are made before one idle, so a single recomposition picks them up.
        themeState.isDarkTheme = true
        fontState.fontVariant = FontVariant.SYSTEM
        idle()
        assertNotEquals(light, colors!!.background)
        // SYSTEM maps titles to FontFamily.Default.
        assertEquals(FontFamily.Default, type!!.titleLarge.fontFamily)

        themeState.themeStyle = AppThemeStyle.NEON
        // Read before idle, so this is still the dark CLASSIC primary; the NEON scheme arrives
        // only after idle.
        val darkClassic = colors!!.primary
        idle()
        assertNotEquals(darkClassic, colors!!.primary)
        // Saved as well: a new state reads them back.
        assertEquals(AppThemeStyle.NEON, ThemeState(SettingsRepository(app)).themeStyle)
        assertEquals(FontVariant.SYSTEM, FontState(SettingsRepository(app)).fontVariant)
    }

    @Test
    fun coordinatorGivesControlToOneFeatureOutsideQuietHours() {
        val coordinator = glyphs().featureCoordinator()
        // The test expects a repeated request from the holder to succeed, and a different feature
        // to be refused until the holder releases.
        assertTrue(coordinator.requestControl("power_peek"))
        assertTrue(coordinator.requestControl("power_peek"))
        assertFalse(coordinator.requestControl("pulse_lock"))
        coordinator.release("power_peek")
        assertTrue(coordinator.requestControl("pulse_lock"))
        coordinator.releaseAll()

        // Quiet hours from an hour ago to an hour ahead.
        val now = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
        SettingsRepository(app).apply {
            // Adding 1380 is the same as subtracting 60 modulo 1440, and because 1380 and 60 are
            // multiples of 60, the minute stays the same. At 00:30 (now = 30), the start is 23:30
            // and the end is 01:30, a window that crosses midnight and contains now.
            saveQuietHoursStart((now + 1380) % 1440 / 60, (now + 1380) % 60)
            saveQuietHoursEnd((now + 60) % 1440 / 60, (now + 60) % 60)
            saveQuietHoursEnabled(true)
        }
        // Inside quiet hours, the test expects the request to be refused and no feature to be
        // active.
        assertFalse(coordinator.requestControl("pulse_lock"))
        assertEquals(null, coordinator.activeFeature)
    }

    @Test
    fun batteryLevelLightsC1ProgressOnTheDevice() {
        val glyphs = glyphs()
        // The test expects the glyph manager to hold a device, whose brightness map it inspects.
        val device = glyphs.glyphManager().device!!
        // Shows level 50 for 3000 ms.
        glyphs.glyphAnimationManager().showBatteryLevel(50, 3000L)
        val lit = device.brightness
        // The expected lit keys are 0..10 and 19..32; 11..18 stay off.
        assertEquals(((0..10) + (19..32)).toSet(), lit.keys)
        // Keys 3..10 are expected at 4095. The rest of the lit keys should share 4095*8/16, which
        // is 2047 by integer division.
        assertTrue((3..10).all { lit[it] == 4095 })
        // Supporting groups follow the lit fraction (8 of 16).
        assertEquals(setOf(4095 * 8 / 16), lit.filterKeys { it !in 3..18 }.values.toSet())
        // 3100 ms passes the 3000 ms duration, after which the test expects the brightness map to
        // be empty.
        idle(3100)
        assertTrue(device.brightness.isEmpty())
    }
}
