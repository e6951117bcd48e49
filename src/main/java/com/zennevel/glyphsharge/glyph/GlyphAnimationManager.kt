package com.zennevel.glyphsharge.glyph

import com.zennevel.glyphsharge.utils.LoggingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.ceil

/**
 * Drives the glyph lights. One animation runs at a time on the main thread: starting one cancels
 * the running one. Each animation shows its first frame at once and turns the lights off when it
 * ends. Step delays are divided by [speedMultiplier]; hold and total durations are not.
 */
@Singleton
class GlyphAnimationManager @Inject constructor(val glyphManager: GlyphManager) {
    val TAG = "GlyphAnimationManager"
    /**
     * Every lit channel gets this one level. Nothing is dimmed.
     */
    val maxBrightness = 4095
    /**
     * These are getters, so they always read the current lists from glyphManager.
     */
    val c1Segments: List<Int> get() = glyphManager.c1Segments
    val aSegments: List<Int> get() = glyphManager.aSegments
    val bSegments: List<Int> get() = glyphManager.bSegments
    val cOtherSegments: List<Int> get() = glyphManager.cOtherSegments
    val dSegments: List<Int> get() = glyphManager.dSegments
    val eSegments: List<Int> get() = glyphManager.eSegments

    /** Cycle speed from the hidden settings. */
    var speedMultiplier: Float = 1f

    /**
     * The SupervisorJob means one failed animation does not cancel the scope for the next one.
     * Everything runs on Main.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var job: Job? = null

    /**
     * False after lightChannels, because it starts no job.
     */
    val isAnimating: Boolean get() = job?.isActive == true

    private fun show(channels: Collection<Int>) {
        // With no device, nothing is shown and no error is raised. A fresh builder is taken for
        // every frame.
        val builder = glyphManager.device?.glyphFrameBuilder ?: return
        channels.forEach { builder.buildChannel(it, maxBrightness) }
        glyphManager.device?.toggle(builder.build())
    }

    /** Waits one step scaled by the speed and returns the time waited. */
    private suspend fun step(ms: Long): Long = (ms / speedMultiplier).toLong().coerceAtLeast(1).also { delay(it) }

    /** Cancels the running animation, runs [first] now and [rest] on the scope, then turns off. */
    private fun start(first: () -> Unit, rest: suspend () -> Unit) {
        // The old job is cancelled first, so its next frame cannot land after this one's first
        // frame.
        job?.cancel()
        first()
        // Off only on a normal end: a cancelled run must not darken the animation that replaced it.
        job = scope.launch { rest(); glyphManager.device?.turnOff() }
    }

    /** Plays [frames] once, or repeats them until [durationMs] has passed. */
    private fun play(frames: List<List<Int>>, frameMs: Long, durationMs: Long? = null, onProgress: (Float) -> Unit = {}) =
        start({ show(frames.first()) }) {
            var i = 0
            var elapsed = 0L
            while (true) {
                // elapsed adds the scaled step times. At speedMultiplier 2, 250 ms frames add 125
                // each, so a 1000 ms duration runs 8 steps.
                elapsed += step(frameMs)
                i++
                if (durationMs != null) onProgress((elapsed.toFloat() / durationMs).coerceAtMost(1f))
                // Without a duration, each frame shows for one step, and the loop stops after the
                // last frame. For example, 3 frames stop at i = 3. With a duration, frames cycle
                // through i % size until time runs out.
                val done = if (durationMs == null) i >= frames.size else elapsed >= durationMs
                if (done) break
                show(frames[i % frames.size])
            }
        }

    /** Lights C1 in proportion to [percentage], holds for [durationMs], then turns off. */
    fun showBatteryLevel(percentage: Int, durationMs: Long, onProgress: (Float) -> Unit = {}) =
        start({
            // ceil(p·n/100) − 1 is the last index to light. With 15 segments, 50% gives ceil(7.5)
            // − 1 = 7, so 8 segments light. 100% gives 14, and 0% gives −1, the same step box
            // breathing ends on.
            runPhone2C1MapStep(ceil(percentage * c1Segments.size / 100.0).toInt() - 1)
            onProgress(percentage / 100f)
        }) { delay(durationMs) }

    fun playAnimation(animationId: String, durationMs: Long? = null) {
        val anim = PulseLockAnimations.byId(animationId)
        play(anim.frames, anim.frameMs, durationMs)
    }

    /** Flashes every channel on and off in 250 ms steps for [durationMs], reporting progress 0..1. */
    fun playAlert(durationMs: Long, onProgress: (Float) -> Unit = {}) {
        // This is reported at once, because play reports only after its first step.
        onProgress(0f)
        // The empty frame is the off half of each flash.
        play(listOf(glyphManager.allChannels, emptyList()), 250, durationMs, onProgress)
    }

    /** Shows exactly [channels] and keeps them lit. */
    fun lightChannels(channels: Collection<Int>) {
        // Cancels without turning off, so the channels stay lit until turnOff or another animation
        // replaces them.
        job?.cancel()
        show(channels)
    }

    fun turnOff() = stopAnimations()

    fun stopAnimations() {
        job?.cancel()
        glyphManager.device?.turnOff()
    }

    fun runD1Sequential() = play(dSegments.map { listOf(it) }, 150)

    /** The full-battery frame, held 2 s. */
    fun runFinalStateBeforeTurnoff() = start({ runPhone2C1ListStep(c1Segments.lastIndex) }) { delay(2000) }

    /** Box breathing on C1: fill over 4 s, hold 4 s, empty over 4 s, rest 4 s. */
    fun runBoxBreathing() = start({ runPhone2C1MapStep(0) }) {
        // The fill takes lastIndex steps of 250 ms. For example, 16 segments give 15 × 250 = 3750
        // ms at speed 1.
        for (i in 1..c1Segments.lastIndex) { step(250); runPhone2C1MapStep(i) }
        step(4000)
        // The loop runs down to −1 so the last step is the empty one.
        for (i in c1Segments.lastIndex - 1 downTo -1) { step(250); runPhone2C1MapStep(i) }
        step(4000)
    }

    fun runWaveAnimation() = playAnimation("WAVE")

    fun runPulseEffect() = playAnimation("PULSE")

    /** Two quick blinks of E and B. */
    fun runNotificationEffect() {
        val blink = eSegments + bSegments
        // Four frames of 120 ms each, then play stops and the lights turn off.
        play(listOf(blink, emptyList(), blink, emptyList()), 120)
    }

    /** Every Pulse Lock animation in turn. */
    fun runGlyphDemo() = play(PulseLockAnimations.all.flatMap { it.frames }, 120)

    /** Lights each channel alone in turn, logging every step, then calls [onDone]. */
    fun runDiagnostics(onDone: () -> Unit) = start({ LoggingManager.log(TAG, "Diagnostics: ${glyphManager.allChannels.size} channels, device ${if (glyphManager.isNothingPhone) "present" else "absent"}") }) {
        // Each channel is lit alone for one scaled 200 ms step.
        for (ch in glyphManager.allChannels) {
            show(listOf(ch))
            LoggingManager.log(TAG, "Diagnostics: channel $ch on")
            step(200)
        }
        LoggingManager.log(TAG, "Diagnostics: done")
        // This runs before the lights turn off, on Main. A cancelled run never reaches it.
        onDone()
    }
}
