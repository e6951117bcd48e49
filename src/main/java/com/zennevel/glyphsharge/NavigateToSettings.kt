/*
 * Click handler that navigates to the string route "settings", which must match a destination
 * registered in the navigation graph.
 */
package com.zennevel.glyphsharge

import androidx.navigation.NavHostController

class NavigateToSettings(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("settings")
    }
}
