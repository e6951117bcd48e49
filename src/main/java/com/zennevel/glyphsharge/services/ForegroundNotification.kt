package com.zennevel.glyphsharge.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zennevel.glyphsharge.R

private const val CHANNEL_ID = "glyph_services"

/**
 * Puts the service in the foreground with a quiet notification on the shared "glyph_services"
 * channel, which is created on first use.
 */
fun Service.startForegroundWithNotification(id: Int, title: String, text: String) {
    // Re-creating a channel with an existing id does not change its importance, so calling this on
    // every service start is harmless.
    NotificationManagerCompat.from(this).createNotificationChannel(
        NotificationChannel(CHANNEL_ID, "Glyph services", NotificationManager.IMPORTANCE_LOW)
    )
    val notification = NotificationCompat.Builder(this, CHANNEL_ID)
        .setContentTitle(title)
        .setContentText(text)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setOngoing(true)
        .build()
    // Each service passes its own id, so their notifications stay separate.
    startForeground(id, notification)
}
