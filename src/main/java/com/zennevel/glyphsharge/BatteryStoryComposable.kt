/*
 * Adapts the battery story screen to a navigation destination's content call, with its back action
 * popping the controller's back stack; neither invoke parameter is read.
 */
package com.zennevel.glyphsharge

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zennevel.glyphsharge.ui.screens.BatteryStoryScreen

class BatteryStoryComposable(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        BatteryStoryScreen(
            onBack = { navController.popBackStack() },
        )
    }
}
