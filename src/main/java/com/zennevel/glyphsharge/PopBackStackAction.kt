package com.zennevel.glyphsharge

import androidx.navigation.NavHostController

/** Pops the navigation back stack when invoked. */
class PopBackStackAction(private val navController: NavHostController) : Function0<Unit> {
    /**
     * The Boolean result of popBackStack is dropped to fit the () -> Unit shape.
     */
    override fun invoke() { navController.popBackStack() }
}
