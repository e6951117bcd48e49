/*
 * Exports the current debug logs as plain text and opens the system share chooser, so the user can
 * send them through any app that accepts text.
 */
package com.zennevel.glyphsharge.ui.components

import android.content.Context
import com.zennevel.glyphsharge.utils.LoggingManager

class ShareLogsAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val logs = LoggingManager.exportLogs()
        val intent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(android.content.Intent.EXTRA_SUBJECT, "GlyphZen Debug Logs")
            putExtra(android.content.Intent.EXTRA_TEXT, logs)
        }
        context.startActivity(
            android.content.Intent.createChooser(intent, "Share Logs")
        )
    }
}
