/*
 * Renders the large Material 3 top app bar with a container color chosen by the caller, the shared
 * MainTopBar title and the settings action.
 */
package com.zennevel.glyphsharge

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController

class LargeTopAppBarContent(
    private val appBarBackgroundColor: Color,
    private val navController: NavHostController
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val colors = TopAppBarDefaults.largeTopAppBarColors(containerColor = this.appBarBackgroundColor)

        // The actions lambda builds a LargeTopAppBarActions and calls it with its own RowScope
        // receiver; the statusBars insets keep the bar's content below the system status bar.
        LargeTopAppBar(
            title = MainTopBar.title,
            actions = { LargeTopAppBarActions(navController)(this) },
            windowInsets = WindowInsets.statusBars,
            colors = colors
        )
    }
}
