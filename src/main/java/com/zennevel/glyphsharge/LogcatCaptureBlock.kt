/*
 * A suspend block that returns whatever the activity's captureLogcatText produces, ignoring the
 * scope it is given.
 */
package com.zennevel.glyphsharge

import kotlinx.coroutines.CoroutineScope

class LogcatCaptureBlock(private val activity: MainActivity) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        return activity.captureLogcatText()
    }
}
