package com.zennevel.glyphsharge.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** Plain SQLite store with the one table of charging sessions. */
class ChargingSessionDatabase(context: Context) :
    SQLiteOpenHelper(context, "charging_sessions.db", null, 1) {

    /**
     * SQLiteOpenHelper calls this only when the database file does not exist yet.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // SQLite has no boolean, so is_open holds 0 or 1. end_time is NULL while the session is
        // open.
        db.execSQL(
            "CREATE TABLE charging_sessions (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "start_time INTEGER NOT NULL, end_time INTEGER, start_level INTEGER NOT NULL, " +
                "end_level INTEGER NOT NULL, is_open INTEGER NOT NULL)"
        )
    }

    // Version 1 is the only schema so far.
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}
