/*
 * A second stateless callback that likewise does nothing when invoked.
 */
package com.zennevel.glyphsharge.ui.components

object HiddenSettingsScreenNoOp2 : () -> Unit {
    override fun invoke() {}
}
