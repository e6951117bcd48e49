/*
 * Checks Pulse Lock end to end under Robolectric. One test saves an animation id, creates
 * PulseLockService, sends a user-present broadcast and checks that the glyph device lights exactly
 * the channels of that animation's first frame. The other picks the same animation through the
 * Compose card, then checks that the id is stored and that the service was started. Both tests use
 * `chosen`, whose first frame differs from the default animation's first frame, so neither can
 * pass by accident.
 */
package com.zennevel.glyphsharge.pulse

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zennevel.glyphsharge.glyph.PulseLockAnimations
import com.zennevel.glyphsharge.glyphs
import com.zennevel.glyphsharge.launchMain
import com.zennevel.glyphsharge.services.PulseLockService
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class PulseLockTest {
    /**
     * The empty rule launches no activity itself; launchMain supplies the activity, and the rule
     * then finds and drives its composition.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** An animation whose first frame differs from the default one, so a fixed animation fails. */
    private val chosen = PulseLockAnimations.all.first { it.frames.first().toSet() != PulseLockAnimations.all.first().frames.first().toSet() }

    @Test
    fun unlockPlaysTheSavedAnimation() {
        SettingsRepository(app).savePulseLockAnimationId(chosen.id)
        // Only create() runs, with no start command, so the service must react to the unlock
        // broadcast after creation alone.
        Robolectric.buildService(PulseLockService::class.java).create()

        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        // Robolectric delivers the broadcast through the main looper, so the receiver runs only
        // once the queued tasks are idled here.
        shadowOf(Looper.getMainLooper()).idle()

        // Compares channel sets, not brightness values, so the frame's brightness levels don't
        // matter; the brightness map holds only lit channels, so extra lit channels also fail.
        assertEquals(chosen.frames.first().toSet(), glyphs().glyphManager().device!!.brightness.keys)
    }

    @Test
    fun savingFromTheCardStoresTheAnimationAndStartsTheService() {
        launchMain { saveGlyphServiceEnabled(true) }
        // The card may lie below the fold; scrolling the first scrollable container to it composes
        // it before the click.
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Unlock animation"))
        compose.onNodeWithText("Unlock animation").performClick()
        // Lets the card's opening transition run so the picker entries exist before they are
        // looked up.
        compose.mainClock.advanceTimeBy(300)
        compose.onNodeWithText(chosen.displayName).performScrollTo().performClick()
        // Matches by substring, so the button text may contain more than this phrase.
        compose.onNodeWithText("Enable Pulse Lock", substring = true).performClick()
        compose.waitForIdle()

        assertEquals(chosen.id, SettingsRepository(app).getPulseLockAnimationId())
        // Each read of nextStartedService removes one intent, and a read returns null once none
        // are left, so the sequence drains every started service; a membership check tolerates
        // other services started at launch.
        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()
        assertTrue(started.toString(), PulseLockService::class.java.name in started)
    }
}
