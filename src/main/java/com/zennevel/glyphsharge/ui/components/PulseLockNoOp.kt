/*
 * A stateless singleton () -> Unit whose invoke does nothing and returns Unit.
 */
package com.zennevel.glyphsharge.ui.components

private object PulseLockNoOp : () -> Unit {
    override fun invoke() = Unit
}
