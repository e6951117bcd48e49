package com.zennevel.glyphsharge.utils

import android.util.Log

/** The app's own log: always to logcat, and into a bounded in-memory buffer while enabled. */
object LoggingManager {
    private const val MAX_LINES = 1000
    private val lines = ArrayDeque<String>()

    /**
     * Volatile, so a change from any thread is seen by log().
     */
    @Volatile
    var isLoggingEnabled: Boolean = false
        private set

    fun setLoggingEnabled(enabled: Boolean) {
        isLoggingEnabled = enabled
    }

    @Synchronized
    fun log(tag: String, message: String) {
        // Logcat receives every line, even while the buffer is disabled.
        Log.d(tag, message)
        if (!isLoggingEnabled) return
        // Drops the oldest line first, so the buffer holds at most MAX_LINES.
        if (lines.size >= MAX_LINES) lines.removeFirst()
        lines.addLast("${System.currentTimeMillis()} $tag: $message")
    }

    @Synchronized
    fun exportLogs(): String = lines.joinToString("\n")

    @Synchronized
    fun clear() = lines.clear()
}
