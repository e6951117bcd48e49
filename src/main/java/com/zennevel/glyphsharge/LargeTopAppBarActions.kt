/*
 * Fills the top bar's action slot with a single icon button whose click navigates to the settings
 * route and whose content is the shared MainTopBar.settingsIcon.
 */
package com.zennevel.glyphsharge

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class LargeTopAppBarActions(private val navController: NavHostController) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        IconButton(onClick = NavigateToSettings(navController), content = MainTopBar.settingsIcon)
    }
}
