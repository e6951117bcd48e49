/*
 * Builds and shows a dialog offering to save the Logcat once diagnostics finish. Save hands a
 * timestamped file name to the activity's createLogFileLauncher, Cancel closes the dialog, and the
 * shown dialog is returned.
 */
package com.zennevel.glyphsharge

import android.app.AlertDialog
import kotlinx.coroutines.CoroutineScope

class DiagnosticsSaveDialog(private val activity: MainActivity) : suspend (CoroutineScope) -> AlertDialog {
    override suspend fun invoke(scope: CoroutineScope): AlertDialog {
        return AlertDialog.Builder(activity)
            .setTitle("Save Logcat?")
            .setMessage("Diagnostics finished. Would you like to save the Logcat to a file?")
            .setPositiveButton("Save") { _, _ ->
                val name = "glyph_diagnostics_${System.currentTimeMillis()}.log"
                activity.createLogFileLauncher.launch(name)
            }
            .setNegativeButton("Cancel", null)
            .show()
    }
}
