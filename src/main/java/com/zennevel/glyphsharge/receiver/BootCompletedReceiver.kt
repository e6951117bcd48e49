package com.zennevel.glyphsharge.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.zennevel.glyphsharge.data.repository.ChargingSessionRepository
import com.zennevel.glyphsharge.services.GlyphForegroundService
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject

/** After a reboot: closes a session the shutdown left open, restarts the Glyph service if on. */
@AndroidEntryPoint
class BootCompletedReceiver : BroadcastReceiver() {
    @Inject lateinit var repository: ChargingSessionRepository
    @Inject lateinit var settingsRepository: SettingsRepository

    /**
     * Fields are injected by hand from the application component and must be set before either
     * repository is read.
     */
    override fun onReceive(context: Context, intent: Intent) {
        ((context.applicationContext as GeneratedComponentManagerHolder).generatedComponent()
            as BootCompletedReceiver_GeneratedInjector).injectBootCompletedReceiver(this)
        // The level at boot says nothing about the charge before shutdown: keep the last one.
        repository.endOpenSession(null)
        if (settingsRepository.isGlyphServiceEnabled()) {
            // On API 26+ ContextCompat uses startForegroundService. The service must then call
            // startForeground promptly, which its onCreate does.
            ContextCompat.startForegroundService(
                context, Intent(context, GlyphForegroundService::class.java)
            )
        }
    }
}
