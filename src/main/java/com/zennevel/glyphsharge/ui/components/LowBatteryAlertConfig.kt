package com.zennevel.glyphsharge.ui.components

/**
 * Defaults give a disabled alert at 20% lasting 5000 ms, with audio off and no sound chosen.
 */
data class LowBatteryAlertConfig(
    val isEnabled: Boolean = false,
    val threshold: Int = 20, // 20% by default
    val animationId: String = "PULSE",
    val duration: Long = 5000L, // 5 seconds by default
    // Audio settings
    val audioEnabled: Boolean = false,
    val audioUri: String? = null,
    val audioOffset: Long = 0L
)
