package com.zennevel.glyphsharge.ui.screens

/**
 * Empty action for function1.
 */
object SettingsScreenEmptyAction1 : () -> Unit {
    /**
     * Does nothing; used where a no-argument action is required.
     */
    override fun invoke() {}
}
