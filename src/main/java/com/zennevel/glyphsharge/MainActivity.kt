/*
 * Hosts the whole UI and turns its actions into effects. Each feature switch writes its flag to
 * `SettingsRepository`, then starts or stops the matching foreground service. Each test hands a
 * pattern or an animation id to `GlyphAnimationManager`. Injection happens at the top of
 * `onCreate`, before the Compose content is set, because the content reads the injected theme,
 * font and repository. `glyphServiceState` mirrors the stored Glyph service flag so the UI
 * recomposes when `toggleGlyphService` changes it. The log launcher, `captureLogcatText` and
 * `promptShareLog` support saving and sharing the device log.
 */
package com.zennevel.glyphsharge

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zennevel.glyphsharge.glyph.GlyphAnimationManager
import com.zennevel.glyphsharge.glyph.GlyphManager
import com.zennevel.glyphsharge.receiver.batteryPercent
import com.zennevel.glyphsharge.services.GlyphForegroundService
import com.zennevel.glyphsharge.services.GlyphGuardService
import com.zennevel.glyphsharge.services.PowerPeekService
import com.zennevel.glyphsharge.services.PulseLockService
import com.zennevel.glyphsharge.ui.theme.FontState
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import com.zennevel.glyphsharge.ui.theme.ThemeState
import com.zennevel.glyphsharge.utils.LoggingManager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import javax.inject.Inject

/**
 * The one activity: onboarding, then the main screen. Its members are the jobs the screens'
 * action classes call.
 */
@AndroidEntryPoint
class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    /**
     * Filled by the injector call in `onCreate`; none of these may be read from a field
     * initializer or before that call.
     */
    @Inject lateinit var fontState: FontState
    @Inject lateinit var themeState: ThemeState
    @Inject lateinit var settingsRepository: SettingsRepository
    @Inject lateinit var glyphManager: GlyphManager
    @Inject lateinit var glyphAnimationManager: GlyphAnimationManager

    /**
     * Lazy, so the manager is created on the first `generatedComponent()` call in `onCreate`
     * rather than while the activity is being constructed.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }
    override fun componentManager(): GeneratedComponentManager<Any> = componentManager
    override fun generatedComponent(): Any = componentManager.generatedComponent()
    /**
     * Hilt's factory wraps the default one, so Hilt view models requested from this activity get
     * their dependencies, while other view models fall back to the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /** The Glyph service flag as Compose state; read from settings in onCreate. */
    val glyphServiceState = mutableStateOf(false)

    /** Asks where to save the diagnostics log, then writes the captured logcat there. */
    val createLogFileLauncher = registerForActivityResult(ActivityResultContracts.CreateDocument("text/plain")) { uri ->
        if (uri != null) lifecycleScope.launch {
            // Every failure lands in the one catch, whether from capture, opening or writing; a
            // null output stream becomes a `NullPointerException` through `!!`.
            try {
                // The text is produced on the IO dispatcher and returned here; the write only
                // starts once capture has finished.
                val text = withContext(Dispatchers.IO, LogcatCaptureBlock(this@MainActivity))
                // `use` closes the stream even if `write` throws; `toByteArray()` encodes the text
                // as UTF-8.
                withContext(Dispatchers.IO) { contentResolver.openOutputStream(uri)!!.use { it.write(text.toByteArray()) } }
                // Reporting runs on the main dispatcher, only after the write has finished or
                // failed.
                withContext(Dispatchers.Main, WriteLogSuccessAction(this@MainActivity, uri))
            } catch (e: Exception) {
                withContext(Dispatchers.Main, WriteLogFailureAction(this@MainActivity, e))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this)
        super.onCreate(savedInstanceState)
        // Read once per creation; only `toggleGlyphService` updates it afterwards, so a flag
        // changed elsewhere shows only after the activity is recreated.
        glyphServiceState.value = settingsRepository.isGlyphServiceEnabled()
        // The content is built from this activity's injected state, which is why injection must
        // already be done at this point.
        setContent(content = mainActivityContent(this))
    }

    private fun toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

    /**
     * On API 26 and above, a service started this way must call `startForeground` within a few
     * seconds or the system stops the app.
     */
    private fun startFeature(service: Class<*>) = ContextCompat.startForegroundService(this, Intent(this, service))

    /**
     * Stopping a service that is not running does nothing and returns false.
     */
    private fun stopFeature(service: Class<*>) = stopService(Intent(this, service))

    /**
     * The stored flag, the Compose state and the running service are all changed here together;
     * updating only one would let the switch and the service disagree.
     */
    fun toggleGlyphService(enabled: Boolean) {
        settingsRepository.saveGlyphServiceEnabled(enabled)
        glyphServiceState.value = enabled
        if (enabled) startFeature(GlyphForegroundService::class.java) else stopFeature(GlyphForegroundService::class.java)
    }

    fun enablePowerPeek() {
        // `copy` keeps the other Power Peek settings and flips only `isEnabled`.
        settingsRepository.savePowerPeekConfig(settingsRepository.getPowerPeekConfig().copy(isEnabled = true))
        startFeature(PowerPeekService::class.java)
        toast("Power Peek enabled")
    }

    fun disablePowerPeek() {
        settingsRepository.savePowerPeekConfig(settingsRepository.getPowerPeekConfig().copy(isEnabled = false))
        stopFeature(PowerPeekService::class.java)
        toast("Power Peek disabled")
    }

    /** Shows the current battery level on the glyphs for the configured duration. */
    fun testPowerPeek() {
        // The level is read once, so the glyphs do not follow charging during the hold; the
        // callback gets progress `percentage/100` once, at the start.
        glyphAnimationManager.showBatteryLevel(batteryPercent(), settingsRepository.getPowerPeekConfig().displayDuration, TestPowerPeekCallback)
    }

    fun startGlyphGuard() {
        settingsRepository.saveGlyphGuardEnabled(true)
        startFeature(GlyphGuardService::class.java)
    }

    fun stopGlyphGuard() {
        settingsRepository.saveGlyphGuardEnabled(false)
        stopFeature(GlyphGuardService::class.java)
    }

    fun testGlyphGuard() {
        // For example, a 1000 ms duration at speed 1 gives all channels on, off, on, off for 250
        // ms each, then off.
        glyphAnimationManager.playAlert(settingsRepository.getGlyphGuardDuration())
    }

    fun enablePulseLock() {
        settingsRepository.savePulseLockEnabled(true)
        startFeature(PulseLockService::class.java)
        toast("Pulse Lock enabled")
    }

    fun disablePulseLock() {
        settingsRepository.savePulseLockEnabled(false)
        stopFeature(PulseLockService::class.java)
        toast("Pulse Lock disabled")
    }

    fun testPulseLock() {
        // No duration is passed, so the saved animation plays its frames once and then turns off.
        glyphAnimationManager.playAnimation(settingsRepository.getPulseLockAnimationId())
    }

    fun testLowBatteryAlert() {
        val config = settingsRepository.getLowBatteryAlertConfig()
        // Passing the duration makes the animation repeat its frames until that time has passed.
        glyphAnimationManager.playAnimation(config.animationId, config.duration)
    }

    // LED calibration

    fun testAllZones(enabled: Boolean) {
        // Turning off also cancels any running animation.
        if (enabled) glyphAnimationManager.lightChannels(glyphManager.allChannels) else glyphAnimationManager.turnOff()
    }

    /** A fixed pattern: every other channel. */
    fun testCustomPattern(enabled: Boolean) {
        // Keeps channels whose number is even, not every other list position, so the result
        // depends on how `allChannels` is numbered.
        if (enabled) glyphAnimationManager.lightChannels(glyphManager.allChannels.filter { it % 2 == 0 }) else glyphAnimationManager.turnOff()
    }

    fun testGlyphChannel(channel: Int) {
        // Only ids present in `allChannels` are lit; anything else just shows a toast.
        if (channel in glyphManager.allChannels) glyphAnimationManager.lightChannels(listOf(channel))
        else toast("Invalid channel: $channel")
    }

    fun testC1Segment(segment: Int) {
        // `segment` is a 0-based index into `c1Segments`; `getOrNull` gives null for a negative or
        // too-large index instead of throwing.
        val channel = glyphManager.c1Segments.getOrNull(segment)
        if (channel != null) glyphAnimationManager.lightChannels(listOf(channel))
        else toast("Invalid C1 segment: $segment")
    }

    fun testD1Sequential() {
        glyphAnimationManager.runD1Sequential()
    }

    fun testFinalStateBeforeTurnoff() {
        glyphAnimationManager.runFinalStateBeforeTurnoff()
    }

    fun testC14AndC15Isolated() {
        // Takes the entries at 0-based indices 13 and 14; `slice` throws
        // `IndexOutOfBoundsException` if `c1Segments` has fewer than 15 entries.
        glyphAnimationManager.lightChannels(glyphManager.c1Segments.slice(13..14))
    }

    // Hardware diagnostics

    fun runGlyphDemo() {
        glyphAnimationManager.runGlyphDemo()
    }

    fun runBoxBreathing() {
        glyphAnimationManager.runBoxBreathing()
    }

    fun runWaveAnimation() {
        glyphAnimationManager.runWaveAnimation()
    }

    fun runPulseEffect() {
        glyphAnimationManager.runPulseEffect()
    }

    fun runNotificationEffect() {
        glyphAnimationManager.runNotificationEffect()
    }

    /** Runs through every channel, then offers to save the log. */
    fun runDiagnostics() {
        // `onDone` runs on the animation scope once the channel walk ends, and never runs if
        // another animation cancels this one first.
        glyphAnimationManager.runDiagnostics(onDone = {
            lifecycleScope.launch { withContext(Dispatchers.Main, DiagnosticsSaveDialog(this@MainActivity)) }
        })
    }

    /** The device log as text. */
    fun captureLogcatText(): String = try {
        // `-d` makes logcat dump its buffer and exit, so `readText` returns once the output ends;
        // the call blocks until then.
        Runtime.getRuntime().exec(arrayOf("logcat", "-d")).inputStream.bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        // No logcat to run (e.g. off a device): the app's own log buffer stands in.
        LoggingManager.exportLogs()
    }

    fun promptShareLog(uri: Uri) {
        // `FLAG_GRANT_READ_URI_PERMISSION` lets the chosen app read the content URI without
        // holding its own permission.
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(send, "Share log"))
    }
}
