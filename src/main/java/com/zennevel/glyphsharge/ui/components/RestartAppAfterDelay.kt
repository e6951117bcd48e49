/*
 * Relaunches MainActivity after a half-second pause, then ends the current process.
 */
package com.zennevel.glyphsharge.ui.components

import android.content.Context
import android.content.Intent
import com.zennevel.glyphsharge.MainActivity
import kotlinx.coroutines.delay
import kotlin.system.exitProcess

suspend fun restartAppAfterDelay(context: Context) {
    delay(500)
    val intent = Intent(context, MainActivity::class.java).apply {
        // CLEAR_TASK only takes effect together with NEW_TASK, and the two together replace the
        // existing task with a fresh one.
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
    exitProcess(0)
}
