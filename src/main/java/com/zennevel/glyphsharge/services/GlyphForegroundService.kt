/*
 * Acts as the parent switch for all glyph features: a foreground service that, on each start
 * command, starts every feature service whose setting is on. featureServices reads the settings at
 * each call, so a new start command picks up features enabled since the last one. On destroy it
 * stops all five feature services, enabled or not. It then has the coordinator drop control and
 * stop animations, leaving the lights off.
 */
package com.zennevel.glyphsharge.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.zennevel.glyphsharge.glyph.GlyphFeatureCoordinator
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject

/**
 * The Glyph service: while it runs, each feature enabled in settings runs as its own service.
 * Stopping it stops them and turns the lights off.
 */
@AndroidEntryPoint
class GlyphForegroundService : Service(), GeneratedComponentManagerHolder {
    @Inject lateinit var coordinator: GlyphFeatureCoordinator
    @Inject lateinit var settingsRepository: SettingsRepository
    private val componentManager by lazy { ServiceComponentManager(this) }
    override fun componentManager(): GeneratedComponentManager<Any> = componentManager
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        (generatedComponent() as GlyphForegroundService_GeneratedInjector).injectGlyphForegroundService(this)
        super.onCreate()
        // startForeground comes right after creation, as a service launched with
        // startForegroundService must do. Id 7000 differs from every feature service's id, so
        // their notifications stay separate.
        startForegroundWithNotification(7000, "Glyph service", "Glyph features are running")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A feature service that is already running only gets another onStartCommand, so repeated
        // start commands are harmless.
        featureServices().filter { it.second }.forEach {
            ContextCompat.startForegroundService(this, Intent(this, it.first))
        }
        // START_STICKY asks the system to recreate the service after it is killed. The intent may
        // then be null, which this method never reads.
        return START_STICKY
    }

    override fun onDestroy() {
        // Stopping a service that is not running does nothing, so disabled features are stopped
        // here too without any check.
        featureServices().forEach { stopService(Intent(this, it.first)) }
        coordinator.releaseAll()
        super.onDestroy()
    }

    /** Each feature service with whether it is enabled in settings. */
    private fun featureServices(): List<Pair<Class<out Service>, Boolean>> = with(settingsRepository) {
        listOf(
            PowerPeekService::class.java to getPowerPeekConfig().isEnabled,
            GlyphGuardService::class.java to isGlyphGuardEnabled(),
            PulseLockService::class.java to isPulseLockEnabled(),
            LowBatteryAlertService::class.java to getLowBatteryAlertConfig().isEnabled,
            QuietHoursService::class.java to isQuietHoursEnabled()
        )
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
