/*
 * A single stateless instance that can be passed wherever a () -> Unit callback is required.
 */
package com.zennevel.glyphsharge.ui.components

/** No-op action. */
internal object LowBatteryNoOpAction : () -> Unit {
    override operator fun invoke() {}
}
