package com.zennevel.glyphsharge

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zennevel.glyphsharge.ui.theme.GlyphZenTheme

/** The main top bar's title and settings icon. */
object MainTopBar {
    /**
     * stringResource needs a composition, so the title is a composable lambda rather than a
     * String.
     */
    val title: @Composable () -> Unit = { Text(stringResource(R.string.app_name)) }
    val settingsIcon: @Composable () -> Unit = { Icon(Icons.Default.Settings, contentDescription = "Settings") }
}

/**
 * MainActivity's content: the app theme around the watermark box and the screens. A lambda, not a
 * class instance: classes implementing composable function types only work when called directly.
 */
internal fun mainActivityContent(activity: MainActivity): @Composable () -> Unit = {
    GlyphZenTheme(activity.themeState, activity.fontState) { SetupUiWatermarkContent(activity)() }
}
