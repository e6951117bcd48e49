/*
 * Every default leaves this feature off until isEnabled is set to true.
 */
package com.zennevel.glyphsharge.ui.components

data class PowerPeekConfig(
    val isEnabled: Boolean = false,
    val shakeThreshold: Float = 12.0f, // m/s^2
    val displayDuration: Long = 3000L, // milliseconds
    val enableWhenScreenOff: Boolean = false
)
