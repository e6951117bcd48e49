/*
 * Shows the battery level on the glyphs in answer to a shake. Accelerometer readings arrive in
 * onSensorChanged, which filters them by shake strength, the showingUntil window, screen state and
 * the coordinator. A reading that passes all four reads the sticky battery intent, starts the
 * level display and posts a release after the display duration.
 */
package com.zennevel.glyphsharge.services

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.BatteryManager
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import com.zennevel.glyphsharge.glyph.GlyphAnimationManager
import com.zennevel.glyphsharge.glyph.GlyphFeatureCoordinator
import com.zennevel.glyphsharge.ui.components.PowerPeekBatteryInfo
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject
import kotlin.math.sqrt

/**
 * Listens to the accelerometer; a shake whose acceleration beyond gravity passes the configured
 * threshold shows the battery level on C1 for the display duration. Shakes while it shows are
 * ignored; with the screen off nothing happens unless the config allows it.
 */
@AndroidEntryPoint
class PowerPeekService : Service(), GeneratedComponentManagerHolder, SensorEventListener {
    @Inject lateinit var glyphAnimationManager: GlyphAnimationManager
    @Inject lateinit var settingsRepository: SettingsRepository
    @Inject lateinit var featureCoordinator: GlyphFeatureCoordinator
    private val componentManager by lazy { ServiceComponentManager(this) }
    override fun componentManager(): GeneratedComponentManager<Any> = componentManager
    override fun generatedComponent(): Any = componentManager.generatedComponent()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Looked up lazily, on its first use in onCreate.
     */
    private val sensorManager by lazy { getSystemService(SENSOR_SERVICE) as SensorManager }
    /**
     * Uptime in ms until which the current display runs; 0 means no display has run yet.
     */
    private var showingUntil = 0L

    override fun onCreate() {
        (generatedComponent() as PowerPeekService_GeneratedInjector).injectPowerPeekService(this)
        super.onCreate()
        startForegroundWithNotification(8002, "Power Peek", "Shake to see your battery level")
        // Without an accelerometer no listener is registered, and the service only holds its
        // notification.
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        val config = settingsRepository.getPowerPeekConfig()
        // Subtracting GRAVITY_EARTH removes the pull a still phone reads: lying flat gives about
        // (0, 0, 9.81), so about 0 beyond gravity. A reading of (0, 0, 15) gives about 5.19, which
        // passes a threshold of 5.
        if (sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH < config.shakeThreshold) return
        // uptimeMillis is the clock Handler delays use, and it does not jump with wall-clock
        // changes.
        val now = SystemClock.uptimeMillis()
        if (now < showingUntil) return
        if (!config.enableWhenScreenOff && !(getSystemService(POWER_SERVICE) as PowerManager).isInteractive) return
        if (!featureCoordinator.requestControl(FEATURE)) return
        // The window is set only after control is granted, so a refused shake does not block the
        // next one.
        showingUntil = now + config.displayDuration
        glyphAnimationManager.showBatteryLevel(readBattery().percentage, config.displayDuration)
        handler.postDelayed({ featureCoordinator.release(FEATURE) }, config.displayDuration)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /** Level and charging flag from the sticky battery intent. */
    private fun readBattery(): PowerPeekBatteryInfo {
        // Passing a null receiver just returns the sticky intent without registering anything.
        val intent = registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100
        val status = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        // Without the sticky intent, level stays -1 and the percentage is -1; level 45 of scale 50
        // gives 90.
        return PowerPeekBatteryInfo(
            level * 100 / scale,
            status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        )
    }

    override fun onDestroy() {
        sensorManager.unregisterListener(this)
        // Clearing all posts drops any pending release, so control is released directly afterward.
        handler.removeCallbacksAndMessages(null)
        featureCoordinator.release(FEATURE)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private companion object {
        const val FEATURE = "power_peek"
    }
}
