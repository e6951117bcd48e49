package com.zennevel.glyphsharge.ui.screens

/**
 * Empty action for function4.
 */
object SettingsScreenEmptyAction4 : () -> Unit {
    /**
     * Does nothing; used where a no-argument action is required.
     */
    override fun invoke() {}
}
