/*
 * Wraps a disable callback as a () -> Unit so that each invoke runs onDisable once.
 */
package com.zennevel.glyphsharge.ui.components

internal class PulseLockDisableAction(
    private val onDisable: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDisable()
    }
}
