/*
 * Click handler that enables Power Peek only after two gates pass in order: first the captured
 * service flag, then the special-use foreground service permission.
 */
package com.zennevel.glyphsharge

import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat

class PowerPeekEnableAction(
    private val glyphServiceEnabled: Boolean,
    private val context: Context,
    private val onEnablePowerPeek: () -> Unit,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) : () -> Unit {
    override fun invoke() {
        if (!this.glyphServiceEnabled) {
            Toast.makeText(this.context, "Please enable the Glyph service first", Toast.LENGTH_SHORT).show()
        } else if (ContextCompat.checkSelfPermission(this.context, "android.permission.FOREGROUND_SERVICE_SPECIAL_USE")
            == PackageManager.PERMISSION_GRANTED) {
            this.onEnablePowerPeek()
        } else {
            // When the permission has not been granted yet, this launches the request and does not
            // call onEnablePowerPeek, so what happens after a grant depends on how the launcher's
            // Boolean result is handled.
            this.permissionLauncher.launch("android.permission.FOREGROUND_SERVICE_SPECIAL_USE")
        }
    }
}
