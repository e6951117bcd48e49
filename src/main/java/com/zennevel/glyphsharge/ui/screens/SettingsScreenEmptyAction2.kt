package com.zennevel.glyphsharge.ui.screens

/**
 * Empty action for function2.
 */
object SettingsScreenEmptyAction2 : () -> Unit {
    /**
     * Does nothing; used where a no-argument action is required.
     */
    override fun invoke() {}
}
