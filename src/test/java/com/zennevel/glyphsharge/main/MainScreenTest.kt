package com.zennevel.glyphsharge.main

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zennevel.glyphsharge.launchMain
import com.zennevel.glyphsharge.services.GlyphForegroundService
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MainScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * A getter, so each use takes the shadow of the current application.
     */
    private val app get() = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
    private val settings get() = SettingsRepository(ApplicationProvider.getApplicationContext())

    @Test
    fun serviceCardStartsAndStopsGlyphService() {
        launchMain()
        // Each click on the card flips the service: the first stores enabled and starts
        // GlyphForegroundService, the second stores disabled and stops it.
        compose.onNodeWithText("Glyph Service").performClick()
        compose.onNodeWithText("Service on").assertExists()
        assertTrue(settings.isGlyphServiceEnabled())
        assertEquals(GlyphForegroundService::class.java.name, app.nextStartedService.component!!.className)

        compose.onNodeWithText("Glyph Service").performClick()
        compose.onNodeWithText("Service off").assertExists()
        assertFalse(settings.isGlyphServiceEnabled())
        assertEquals(GlyphForegroundService::class.java.name, app.nextStoppedService.component!!.className)
    }

    @Test
    fun gatedActionToastsWhileServiceOff() {
        launchMain()
        compose.onNodeWithText("Power Peek").performClick()
        // 300 ms of compose time lets the Power Peek card open before Enable is looked up.
        compose.mainClock.advanceTimeBy(300)
        compose.onNodeWithText("Enable").performClick()
        // Runs the main looper's pending work so the gate's toast is posted before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please enable the Glyph service first", ShadowToast.getTextOfLatestToast())
        assertFalse(settings.getPowerPeekConfig().isEnabled)
    }

    @Test
    fun settingsIconOpensSettings() {
        launchMain()
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.onNodeWithText("Settings").assertExists()
        // The main screen's Glyph Service card being gone shows that settings replaced it, rather
        // than showing on top of it.
        compose.onNodeWithText("Glyph Service").assertDoesNotExist()
    }
}
