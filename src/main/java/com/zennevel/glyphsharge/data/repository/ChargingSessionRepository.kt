package com.zennevel.glyphsharge.data.repository

import com.zennevel.glyphsharge.data.ChargingSession
import com.zennevel.glyphsharge.data.ChargingSessionDatabase
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Charging sessions; at most one is open. Starting a session while one is open first closes that
 * one at its last recorded level (a missed unplug), so no charge is lost or left open twice.
 */
@Singleton
class ChargingSessionRepository @Inject constructor(private val database: ChargingSessionDatabase) {

    fun startSession(level: Int) {
        endOpenSession(null)
        database.writableDatabase.execSQL(
            "INSERT INTO charging_sessions (start_time, start_level, end_level, is_open) VALUES (?, ?, ?, 1)",
            arrayOf(System.currentTimeMillis(), level, level)
        )
    }

    fun updateOpenSession(level: Int) {
        database.writableDatabase.execSQL(
            "UPDATE charging_sessions SET end_level = ? WHERE is_open = 1", arrayOf(level)
        )
    }

    /** Closes the open session now; a null [level] keeps its last recorded level. */
    fun endOpenSession(level: Int?) {
        database.writableDatabase.execSQL(
            "UPDATE charging_sessions SET end_time = ?, end_level = COALESCE(?, end_level), is_open = 0 WHERE is_open = 1",
            arrayOf(System.currentTimeMillis(), level)
        )
    }

    /** Newest first. */
    fun getSessions(): List<ChargingSession> =
        database.readableDatabase.rawQuery(
            "SELECT id, start_time, end_time, start_level, end_level, is_open FROM charging_sessions " +
                "ORDER BY start_time DESC, id DESC", null
        ).use { c ->
            List(c.count) {
                // The cursor starts before the first row, so each element advances one row, in
                // query order.
                c.moveToNext()
                ChargingSession(
                    c.getLong(0), c.getLong(1), if (c.isNull(2)) null else c.getLong(2),
                    c.getInt(3), c.getInt(4), c.getInt(5) == 1
                )
            }
        }

    fun clearAll() {
        database.writableDatabase.execSQL("DELETE FROM charging_sessions")
    }
}
