/*
 * Singleton pop-enter transition that returns MaterialSharedAxisZ.popEnterTransition() for the
 * screen that comes back on back navigation, whatever entries the scope holds.
 */
package com.zennevel.glyphsharge

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

object NavPopEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return MaterialSharedAxisZ.popEnterTransition()
    }
}
