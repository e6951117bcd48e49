/*
 * Guards against unplugging by watching power connect and disconnect broadcasts. A disconnect goes
 * through startAlert, which claims the coordinator, starts the glyph alert, optionally plays a
 * ringtone and schedules alertTimeout. A connect, the timeout or onDestroy goes through stopAlert,
 * which undoes each of those steps. The alerting flag makes repeated calls to either method do
 * nothing.
 */
package com.zennevel.glyphsharge.services

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.content.ContextCompat
import com.zennevel.glyphsharge.di.GlyphComponent
import com.zennevel.glyphsharge.glyph.GlyphAnimationManager
import com.zennevel.glyphsharge.glyph.GlyphManager
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject

/**
 * While running, pulling the charger (ACTION_POWER_DISCONNECTED) flashes the glyphs and, when sound
 * is on, plays the saved ringtone (the default alarm when none) for the saved duration; plugging
 * back in or the duration ending stops it.
 */
@AndroidEntryPoint
class GlyphGuardService : Service(), GeneratedComponentManagerHolder {
    @Inject lateinit var glyphAnimationManager: GlyphAnimationManager
    @Inject lateinit var glyphManager: GlyphManager
    @Inject lateinit var settingsRepository: SettingsRepository
    private val componentManager by lazy { ServiceComponentManager(this) }
    override fun componentManager(): GeneratedComponentManager<Any> = componentManager
    override fun generatedComponent(): Any = componentManager.generatedComponent()
    /**
     * The coordinator is fetched lazily from the application entry point rather than injected; it
     * is first needed in startAlert, which runs after onCreate.
     */
    private val coordinator by lazy { EntryPointAccessors.fromApplication(this, GlyphComponent::class.java).featureCoordinator() }
    private val handler = Handler(Looper.getMainLooper())
    private var alerting = false
    private var ringtone: Ringtone? = null
    /**
     * Kept as one Runnable instance so that stopAlert can cancel exactly this pending timeout.
     */
    private val alertTimeout = Runnable { stopAlert() }

    private val powerReceiver = object : BroadcastReceiver() {
        // Any action other than disconnect, which with this filter means ACTION_POWER_CONNECTED,
        // ends the alert.
        override fun onReceive(context: Context, intent: Intent) =
            if (intent.action == Intent.ACTION_POWER_DISCONNECTED) startAlert() else stopAlert()
    }

    override fun onCreate() {
        (generatedComponent() as GlyphGuardService_GeneratedInjector).injectGlyphGuardService(this)
        super.onCreate()
        startForegroundWithNotification(8003, "Glyph Guard", "Alerts when the charger is unplugged")
        val filter = IntentFilter(Intent.ACTION_POWER_DISCONNECTED).apply { addAction(Intent.ACTION_POWER_CONNECTED) }
        ContextCompat.registerReceiver(this, powerReceiver, filter, ContextCompat.RECEIVER_EXPORTED)
    }

    private fun startAlert() {
        // A second disconnect while alerting is ignored. A refused request, from quiet hours or
        // another feature holding the lights, means no alert at all for this unplug.
        if (alerting || !coordinator.requestControl(FEATURE)) return
        alerting = true
        val duration = settingsRepository.getGlyphGuardDuration()
        glyphAnimationManager.playAlert(duration)
        if (settingsRepository.isGlyphGuardSoundEnabled()) {
            // An empty saved URI becomes null and falls through to the default alarm sound.
            val uri = settingsRepository.getGlyphGuardCustomRingtoneUri().ifEmpty { null }?.let(Uri::parse)
                ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
            ringtone = RingtoneManager.getRingtone(this, uri)?.apply { play() }
        }
        // The same duration drives the glyph alert and the timeout, so both end together unless
        // the charger comes back first.
        handler.postDelayed(alertTimeout, duration)
    }

    private fun stopAlert() {
        if (!alerting) return
        alerting = false
        // Without this removal, a timeout left over from an earlier alert that ended by plugging
        // back in could cut a later alert short.
        handler.removeCallbacks(alertTimeout)
        ringtone?.stop()
        ringtone = null
        glyphAnimationManager.stopAnimations()
        coordinator.release(FEATURE)
    }

    override fun onDestroy() {
        // The receiver is unregistered first so that no disconnect can start a new alert after
        // stopAlert has run.
        unregisterReceiver(powerReceiver)
        stopAlert()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private companion object {
        const val FEATURE = "glyph_guard"
    }
}
