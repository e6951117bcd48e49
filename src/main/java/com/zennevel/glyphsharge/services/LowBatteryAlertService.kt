/*
 * Turns battery broadcasts into a one-shot low-battery alert. Each ACTION_BATTERY_CHANGED goes to
 * onBatteryChanged, which compares the level with the saved config and uses the armed flag so that
 * one drop below the threshold alerts only once. It then asks the coordinator for the lights and
 * schedules the sound and the release on the main-thread handler. onDestroy cancels those pending
 * posts and gives up control.
 */
package com.zennevel.glyphsharge.services

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.content.ContextCompat
import com.zennevel.glyphsharge.glyph.GlyphAnimationManager
import com.zennevel.glyphsharge.glyph.GlyphFeatureCoordinator
import com.zennevel.glyphsharge.receiver.batteryPercent
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject

/**
 * Watches ACTION_BATTERY_CHANGED and runs the low-battery alert once per crossing: when the level
 * falls to or below the threshold while not charging; it re-arms above the threshold or on charge.
 */
@AndroidEntryPoint
class LowBatteryAlertService : Service(), GeneratedComponentManagerHolder {
    @Inject lateinit var glyphAnimationManager: GlyphAnimationManager
    @Inject lateinit var settingsRepository: SettingsRepository
    @Inject lateinit var featureCoordinator: GlyphFeatureCoordinator
    private val componentManager by lazy { ServiceComponentManager(this) }
    override fun componentManager(): GeneratedComponentManager<Any> = componentManager
    override fun generatedComponent(): Any = componentManager.generatedComponent()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Starts armed, so a level already at or below the threshold when the service starts alerts on
     * the first broadcast.
     */
    private var armed = true

    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = onBatteryChanged(intent)
    }

    override fun onCreate() {
        (generatedComponent() as LowBatteryAlertService_GeneratedInjector).injectLowBatteryAlertService(this)
        super.onCreate()
        startForegroundWithNotification(8001, "Low Battery Alert", "Watching the battery level")
        ContextCompat.registerReceiver(this, batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_EXPORTED)
    }

    private fun onBatteryChanged(intent: Intent) {
        val level = intent.batteryPercent()
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
        // Being plugged in, or a status of charging or full, each counts as charging. So a plugged
        // phone that reports not charging still re-arms and never alerts.
        val charging = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0 ||
            status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        val config = settingsRepository.getLowBatteryAlertConfig()
        // Example with threshold 15: level 20 re-arms; level 15 while unplugged and armed alerts
        // and disarms; a following level of 14 is skipped; plugging in re-arms.
        if (level > config.threshold || charging) {
            armed = true
            return
        }
        if (!armed) return
        // Disarming comes before asking for control, so when the coordinator refuses, this
        // crossing's alert is skipped rather than retried on the next broadcast.
        armed = false
        if (!featureCoordinator.requestControl(FEATURE)) return
        glyphAnimationManager.playAnimation(config.animationId, config.duration)
        // The sound waits audioOffset ms and the release waits the animation duration, both
        // measured from this moment.
        if (config.audioEnabled) handler.postDelayed({ playSound(config.audioUri) }, config.audioOffset)
        handler.postDelayed({ featureCoordinator.release(FEATURE) }, config.duration)
    }

    override fun onDestroy() {
        unregisterReceiver(batteryReceiver)
        // Clearing all posts drops a pending sound and a pending release, so the release is then
        // done directly.
        handler.removeCallbacksAndMessages(null)
        featureCoordinator.release(FEATURE)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private companion object {
        const val FEATURE = "low_battery"
    }
}
