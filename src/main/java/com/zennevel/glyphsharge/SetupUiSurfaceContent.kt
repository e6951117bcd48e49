/*
 * Fills the screen with a Material Surface in the given background colour and renders the main
 * content inside it, passing the same colour on so the main screen matches.
 */
package com.zennevel.glyphsharge

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class SetupUiSurfaceContent(
    private val backgroundColorMain: Color,
    private val activity: MainActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = backgroundColorMain
        ) {
            // Builds a new content object on each composition and invokes it at once, so its
            // content composes inline inside the Surface.
            SetupUiMainContent(activity, backgroundColorMain)()
        }
    }
}
