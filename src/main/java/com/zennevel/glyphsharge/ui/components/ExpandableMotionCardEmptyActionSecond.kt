/*
 * A second singleton no-argument callback whose invocation has no effect.
 */
package com.zennevel.glyphsharge.ui.components

object ExpandableMotionCardEmptyActionSecond : Function0<Unit> {
    override fun invoke() {
    }
}
