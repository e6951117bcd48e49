/*
 * Shows a long toast with the exception's message when saving a log fails; the coroutine scope
 * argument is not used.
 */
package com.zennevel.glyphsharge

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope

internal class WriteLogFailureAction(
    private val activity: MainActivity,
    private val e: Exception
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Toast.makeText(activity, "Failed to save log: ${e.message}", Toast.LENGTH_LONG).show()
    }
}
