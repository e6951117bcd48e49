/*
 * Keeps a foreground service alive for one charge and copies each battery level change into the
 * open charging session. ChargingEventReceiver starts it on plug-in. It registers for the sticky
 * ACTION_BATTERY_CHANGED broadcast in onCreate and unregisters in onDestroy. Calling stopSelf on
 * an unplugged reading leads to that onDestroy.
 */
package com.zennevel.glyphsharge.services

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.IBinder
import com.zennevel.glyphsharge.data.repository.ChargingSessionRepository
import com.zennevel.glyphsharge.receiver.batteryPercent
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject

/** While charging, keeps the open session's level current; stops itself once unplugged. */
@AndroidEntryPoint
class ChargeTrackerService : Service(), GeneratedComponentManagerHolder {
    @Inject lateinit var repository: ChargingSessionRepository
    @Inject lateinit var settingsRepository: SettingsRepository

    private val componentManager by lazy { ServiceComponentManager(this) }
    override fun componentManager(): GeneratedComponentManager<Any> = componentManager
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Registering for a sticky broadcast delivers the current battery state at once, so a service
     * started after the charger was already pulled stops on its first callback.
     */
    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // EXTRA_PLUGGED is 0 on battery and a nonzero power-source code otherwise; the default
            // of 0 treats a missing extra as unplugged.
            if (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0) {
                repository.updateOpenSession(intent.batteryPercent())
            } else {
                stopSelf()
            }
        }
    }

    /**
     * Injection runs before super.onCreate so that repository is set before any battery callback
     * can reach batteryReceiver.
     */
    override fun onCreate() {
        (generatedComponent() as ChargeTrackerService_GeneratedInjector).injectChargeTrackerService(this)
        super.onCreate()
        // The foreground start happens in onCreate because the receiver launched this service with
        // startForegroundService.
        startForegroundWithNotification(NOTIFICATION_ID, "Battery Story", "Recording this charge")
        registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    override fun onDestroy() {
        unregisterReceiver(batteryReceiver)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private companion object {
        const val NOTIFICATION_ID = 7
    }
}
