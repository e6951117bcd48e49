/*
 * Supplies a stateless callback that does nothing when it is invoked.
 */
package com.zennevel.glyphsharge.ui.components

object HiddenSettingsScreenNoOp1 : () -> Unit {
    override fun invoke() {}
}
