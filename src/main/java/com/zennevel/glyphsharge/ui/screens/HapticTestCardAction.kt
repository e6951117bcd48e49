/*
 * A private no-op action: calling it does nothing and returns Unit.
 */
package com.zennevel.glyphsharge.ui.screens

private object HapticTestCardAction : () -> Unit {
    override fun invoke() {}
}
