/*
 * Plays a glyph animation each time the user unlocks the phone. The ACTION_USER_PRESENT receiver
 * calls onUnlock, which asks the coordinator for the lights, picks the saved animation through
 * PulseLockAnimations and plays it. onUnlock then posts the optional sound and a release timed
 * from the animation's own frame list. The file also holds playSound, which LowBatteryAlertService
 * uses as well.
 */
package com.zennevel.glyphsharge.services

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.RingtoneManager
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.content.ContextCompat
import com.zennevel.glyphsharge.glyph.GlyphAnimationManager
import com.zennevel.glyphsharge.glyph.GlyphFeatureCoordinator
import com.zennevel.glyphsharge.glyph.PulseLockAnimations
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject

/**
 * While running, plays the saved Pulse Lock animation (and the saved sound after its offset, when
 * enabled) each time the phone is unlocked (ACTION_USER_PRESENT), through the feature coordinator.
 */
@AndroidEntryPoint
class PulseLockService : Service(), GeneratedComponentManagerHolder {
    @Inject lateinit var settingsRepository: SettingsRepository
    @Inject lateinit var glyphAnimationManager: GlyphAnimationManager
    @Inject lateinit var featureCoordinator: GlyphFeatureCoordinator
    private val componentManager by lazy { ServiceComponentManager(this) }
    override fun componentManager(): GeneratedComponentManager<Any> = componentManager
    override fun generatedComponent(): Any = componentManager.generatedComponent()
    /**
     * Main-thread handler for the delayed sound and release; onDestroy clears both.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val unlockReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = onUnlock()
    }

    override fun onCreate() {
        (generatedComponent() as PulseLockService_GeneratedInjector).injectPulseLockService(this)
        super.onCreate()
        startForegroundWithNotification(7001, "Pulse Lock", "Glyph animation on unlock")
        ContextCompat.registerReceiver(this, unlockReceiver, IntentFilter(Intent.ACTION_USER_PRESENT), ContextCompat.RECEIVER_EXPORTED)
    }

    private fun onUnlock() {
        // A refused request, such as during quiet hours or while another feature holds the lights,
        // skips the whole unlock, sound included.
        if (!featureCoordinator.requestControl(FEATURE)) return
        // byId falls back to the first animation, Pulse, when the saved id matches none.
        val anim = PulseLockAnimations.byId(settingsRepository.getPulseLockAnimationId())
        // The release below waits frames times frameMs. Pulse is 4 frames at 250 ms, which gives
        // 1000 ms. Wave is 6 groups plus 5 reversed, so 11 frames at 120 ms, which gives 1320 ms.
        glyphAnimationManager.playAnimation(anim.id)
        if (settingsRepository.isPulseLockAudioEnabled()) {
            val uri = settingsRepository.getPulseLockAudioUri()
            // The URI is read now, so changing the setting before the offset passes does not
            // change this sound.
            handler.postDelayed({ playSound(uri) }, settingsRepository.getPulseLockAudioOffset())
        }
        // One cycle of the animation, then other features may take the lights again.
        handler.postDelayed({ featureCoordinator.release(FEATURE) }, anim.frames.size * anim.frameMs)
    }

    override fun onDestroy() {
        unregisterReceiver(unlockReceiver)
        handler.removeCallbacksAndMessages(null)
        featureCoordinator.release(FEATURE)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private companion object {
        const val FEATURE = "pulse_lock"
    }
}

/** Plays the sound at uri, or the default notification sound when uri is empty. */
internal fun Context.playSound(uri: String?) {
    // A null or empty saved URI falls back to the default notification sound.
    val sound = if (uri.isNullOrEmpty()) RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) else Uri.parse(uri)
    // getRingtone returns null when no ringtone can be made for the URI, and then nothing plays.
    RingtoneManager.getRingtone(this, sound)?.play()
}
