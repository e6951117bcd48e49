/*
 * A singleton no-argument callback that does nothing when invoked.
 */
package com.zennevel.glyphsharge.ui.components

object ExpandableMotionCardEmptyActionFirst : Function0<Unit> {
    override fun invoke() {
    }
}
