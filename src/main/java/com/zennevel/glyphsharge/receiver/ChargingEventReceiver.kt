/*
 * Turns power plug and unplug broadcasts into charging-session records. When Battery Story is
 * enabled, plugging in opens a session at the current level and starts ChargeTrackerService to
 * keep that session updated. Unplugging closes whatever session is open, using the level at that
 * moment. The two battery-percent helpers are shared with the services, which read the same sticky
 * battery broadcast.
 */
package com.zennevel.glyphsharge.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.core.content.ContextCompat
import com.zennevel.glyphsharge.data.repository.ChargingSessionRepository
import com.zennevel.glyphsharge.services.ChargeTrackerService
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject

/** Battery percentage carried by an ACTION_BATTERY_CHANGED intent. */
internal fun Intent.batteryPercent(): Int =
    getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100 / getIntExtra(BatteryManager.EXTRA_SCALE, 100)

/** Current battery percentage from the sticky ACTION_BATTERY_CHANGED; -1 when unknown. */
internal fun Context.batteryPercent(): Int =
    registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.batteryPercent() ?: -1

/**
 * With Battery Story on, plugging in starts a session and the tracker service; unplugging ends
 * the open session.
 */
@AndroidEntryPoint
class ChargingEventReceiver : BroadcastReceiver() {
    @Inject lateinit var repository: ChargingSessionRepository
    @Inject lateinit var settingsRepository: SettingsRepository

    override fun onReceive(context: Context, intent: Intent) {
        ((context.applicationContext as GeneratedComponentManagerHolder).generatedComponent()
            as ChargingEventReceiver_GeneratedInjector).injectChargingEventReceiver(this)
        when (intent.action) {
            Intent.ACTION_POWER_CONNECTED -> if (settingsRepository.isBatteryStoryEnabled()) {
                // context.batteryPercent reads the sticky battery intent without registering a
                // real receiver. Level 57 of scale 100 gives 57, level 45 of scale 50 gives 90,
                // and no sticky intent gives -1.
                repository.startSession(context.batteryPercent())
                ContextCompat.startForegroundService(
                    context, Intent(context, ChargeTrackerService::class.java)
                )
            }
            // Closing runs whether or not Battery Story is enabled, so a session opened before the
            // setting was turned off still gets its end level.
            Intent.ACTION_POWER_DISCONNECTED -> repository.endOpenSession(context.batteryPercent())
        }
    }
}
