/*
 * Holds one battery reading: charge percentage and whether it is charging.
 */
package com.zennevel.glyphsharge.ui.components

data class PowerPeekBatteryInfo(
    val percentage: Int,
    val isCharging: Boolean
)
