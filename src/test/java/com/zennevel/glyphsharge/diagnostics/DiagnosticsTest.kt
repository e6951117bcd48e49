/*
 * Checks the hidden diagnostics and calibration tools through the real UI on a Robolectric-driven
 * MainActivity, reading the fake glyph device's brightness map to see which channels are lit.
 * openTool gets to a tool screen by opening settings, dragging the hidden card and pressing the
 * tool's card. It stores the launched scenario in a field, so every test must call it before close
 * runs in @After. runDiagnosticsAndSaveTo plays the whole save flow: run, confirm dialog, document
 * picker result, write, toast. The tests then check the toast and the bytes written.
 */
package com.zennevel.glyphsharge.diagnostics

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zennevel.glyphsharge.MainActivity
import com.zennevel.glyphsharge.glyphs
import com.zennevel.glyphsharge.launchMain
import com.zennevel.glyphsharge.utils.LoggingManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.time.Duration

/**
 * The fixed screen qualifier keeps layout and pixel sizes stable, so the drag distance below is
 * the same on every run.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DiagnosticsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<MainActivity>
    /**
     * Reads the map again on each access, so it always shows the current state; the keys are the
     * lit channels, and the !! throws if the glyph manager has no device.
     */
    private val lights get() = glyphs().glyphManager().device!!.brightness

    /** Main screen -> settings -> hidden settings (drag) -> the given tool screen. */
    private fun openTool(card: String) {
        scenario = launchMain()
        compose.onNodeWithContentDescription("Settings").performClick()
        scrollTo(HIDDEN_CARD)
        // The width is only reachable from the activity's resources, so it is copied out inside
        // onActivity.
        var width = 0f
        scenario.onActivity { width = it.resources.displayMetrics.widthPixels.toFloat() }
        val dragCard = compose.onNodeWithText(HIDDEN_CARD)
        // Touches one pixel right of the left edge's midpoint, so the drag starts inside the card.
        dragCard.performTouchInput { down(centerLeft + Offset(1f, 0f)) }
        // Ten moves of 7% of the width each drag about 70% of the screen; at w411dp and xxhdpi
        // (3x), that is 1233 px wide, about 86 px per move and about 863 px in all.
        repeat(10) { dragCard.performTouchInput { moveBy(Offset(width * 0.07f, 0f)) } }
        dragCard.performTouchInput { up() }
        scrollTo(card)
        compose.onNodeWithText(card).performClick()
    }

    private fun scrollTo(text: String) {
        // Scrolls the first scrollable container until a node containing the text is in view, so
        // cards below the fold can be found and clicked.
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text, substring = true))
    }

    private fun press(text: String) {
        scrollTo(text)
        compose.onNodeWithText(text).performClick()
    }

    @After fun close() = scenario.close()

    /**
     * Advances the main looper's fake clock, running delayed tasks due in that span without real
     * waiting.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun eachDiagnosticsButtonPlaysItsEffect() {
        openTool("Hardware Diagnostics")
        listOf("Glyph demo", "Box breathing", "Wave animation", "Pulse effect", "Notification effect").forEach {
            press(it)
            assertTrue("$it lights the glyphs", lights.isNotEmpty())
            // Stops the running effect before the next button, so one effect doesn't carry on into
            // the next press.
            glyphs().glyphAnimationManager().stopAnimations()
        }
    }

    private fun runDiagnosticsAndSaveTo(uri: Uri, stream: OutputStream) {
        openTool("Hardware Diagnostics")
        press("Run diagnostics")
        // Sixty seconds of looper time lets the diagnostics run finish and post its Save Logcat
        // dialog.
        idle(60_000)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Save Logcat?", shadowOf(dialog).title)
        scenario.onActivity { activity ->
            shadowOf(activity.contentResolver).registerOutputStream(uri, stream)
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle(100)
        scenario.onActivity { activity ->
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        }
        // The file is written on the IO dispatcher; the toast follows on the main thread.
        repeat(100) { if (ShadowToast.getTextOfLatestToast() == null) { Thread.sleep(100); idle(100) } }
    }

    @Test
    fun runDiagnosticsSavesTheLogAndOffersToShareIt() {
        val uri = Uri.parse("content://test/diagnostics.log")
        val out = ByteArrayOutputStream()
        // Logging is turned on so the saved log holds the "Diagnostics: done" line, then turned
        // off again so later tests don't inherit it.
        LoggingManager.setLoggingEnabled(true)
        runDiagnosticsAndSaveTo(uri, out)
        LoggingManager.setLoggingEnabled(false)
        assertEquals("Log saved", ShadowToast.getTextOfLatestToast())
        assertTrue(out.toString(), out.toString().contains("Diagnostics: done"))
        // After saving, the app offers to share the file; the chooser is read from the application
        // context's shadow.
        val chooser = shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    }

    @Test
    fun aFailedLogWriteToasts() {
        // Every byte written throws, so the save fails and the toast carries the exception message
        // after the "Failed to save log: " prefix.
        val broken = object : OutputStream() {
            override fun write(b: Int) = throw IOException("disk full")
        }
        runDiagnosticsAndSaveTo(Uri.parse("content://test/broken.log"), broken)
        assertEquals("Failed to save log: disk full", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun calibrationLightsExactlyWhatItNames() {
        openTool("LED Calibration")
        // Segment labels count from 1, so "C1-5" maps to c1[4] and "C14 + C15" to c1[13] and
        // c1[14].
        val c1 = glyphs().glyphManager().c1Segments
        press("3")
        assertEquals(setOf(3), lights.keys)
        press("C1-5")
        assertEquals(setOf(c1[4]), lights.keys)
        // Zone Test toggles: the first press lights every channel in allChannels, and the second
        // turns everything off.
        press("Zone Test")
        assertEquals(glyphs().glyphManager().allChannels.toSet(), lights.keys)
        press("Zone Test")
        assertTrue(lights.isEmpty())
        press("C14 + C15")
        assertEquals(setOf(c1[13], c1[14]), lights.keys)
    }

    @Test
    fun anOutOfRangeChannelIsRefused() {
        openTool("LED Calibration")
        // Calls the activity methods directly, because the UI offers no button for an out-of-range
        // value; each must refuse with a toast and light nothing.
        scenario.onActivity { it.testGlyphChannel(99) }
        assertEquals("Invalid channel: 99", ShadowToast.getTextOfLatestToast())
        scenario.onActivity { it.testC1Segment(16) }
        assertEquals("Invalid C1 segment: 16", ShadowToast.getTextOfLatestToast())
        assertTrue(lights.isEmpty())
    }

    private companion object {
        /**
         * Matched as the full card title, so it must be kept in step with the settings screen
         * text.
         */
        const val HIDDEN_CARD = "Developer options: drag sideways"
    }
}
