package com.zennevel.glyphsharge.data

/** One charge: [endTime] is null and [endLevel] follows the battery while [isOpen]. */
data class ChargingSession(
    val id: Long,
    val startTime: Long,
    val endTime: Long?,
    val startLevel: Int,
    val endLevel: Int,
    val isOpen: Boolean,
)
