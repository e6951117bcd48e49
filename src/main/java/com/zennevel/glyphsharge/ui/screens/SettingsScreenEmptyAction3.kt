package com.zennevel.glyphsharge.ui.screens

/**
 * Empty action for function3.
 */
object SettingsScreenEmptyAction3 : () -> Unit {
    /**
     * Does nothing; used where a no-argument action is required.
     */
    override fun invoke() {}
}
