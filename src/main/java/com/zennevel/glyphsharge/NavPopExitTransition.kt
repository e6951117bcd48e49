/*
 * Singleton pop-exit transition that ignores its scope and returns
 * MaterialSharedAxisZ.popExitTransition() for the screen that leaves when the back stack is
 * popped.
 */
package com.zennevel.glyphsharge

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

object NavPopExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return MaterialSharedAxisZ.popExitTransition()
    }
}
