/*
 * Enforces quiet hours on features that are already lighting the glyphs. A self-rescheduling
 * Runnable checks the window every minute on the main thread. Only on the step from outside to
 * inside does it make the coordinator drop its holder and stop animations. New requests during the
 * window are refused by the coordinator itself.
 */
package com.zennevel.glyphsharge.services

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.zennevel.glyphsharge.di.GlyphComponent
import com.zennevel.glyphsharge.glyph.GlyphManager
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject

/**
 * Checks the quiet-hours window every minute while running and turns the glyphs off on entering
 * it; the feature coordinator itself refuses features while the window lasts.
 */
@AndroidEntryPoint
class QuietHoursService : Service(), GeneratedComponentManagerHolder {
    @Inject lateinit var settingsRepository: SettingsRepository
    @Inject lateinit var glyphManager: GlyphManager
    private val componentManager by lazy { ServiceComponentManager(this) }
    override fun componentManager(): GeneratedComponentManager<Any> = componentManager
    override fun generatedComponent(): Any = componentManager.generatedComponent()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Starts false, so being inside the window when the service starts counts as entering it and
     * clears the lights at once.
     */
    private var inQuietHours = false

    private val check = object : Runnable {
        override fun run() {
            val now = settingsRepository.isCurrentlyInQuietHours()
            // Acting only on the transition avoids stopping animations every minute; a feature
            // cannot start during the window anyway.
            if (now && !inQuietHours) EntryPointAccessors.fromApplication(this@QuietHoursService, GlyphComponent::class.java).featureCoordinator().releaseAll()
            inQuietHours = now
            // Each run posts the next one, so the check repeats until onDestroy removes the
            // pending post.
            handler.postDelayed(this, CHECK_INTERVAL_MS)
        }
    }

    override fun onCreate() {
        (generatedComponent() as QuietHoursService_GeneratedInjector).injectQuietHoursService(this)
        super.onCreate()
        startForegroundWithNotification(8004, "Quiet Hours", "Glyphs stay dark during quiet hours")
        // Runs the first check synchronously, so the window applies without waiting a minute.
        check.run()
    }

    override fun onDestroy() {
        handler.removeCallbacks(check)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private companion object {
        const val CHECK_INTERVAL_MS = 60_000L
    }
}
