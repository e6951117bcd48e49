/*
 * Confirms a saved log with a short toast, then passes the log's URI to the activity's share
 * prompt; the scope argument is not used.
 */
package com.zennevel.glyphsharge

import android.net.Uri
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope

internal class WriteLogSuccessAction(
    private val activity: MainActivity,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Toast.makeText(activity, "Log saved", Toast.LENGTH_SHORT).show()
        activity.promptShareLog(uri)
    }
}
