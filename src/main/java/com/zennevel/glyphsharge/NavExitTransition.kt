/*
 * Singleton exit transition that ignores its scope and always returns
 * MaterialSharedAxisZ.exitTransition(), so every screen leaves the same way on forward navigation.
 */
package com.zennevel.glyphsharge

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

object NavExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return MaterialSharedAxisZ.exitTransition()
    }
}
