/*
 * Animation and sound settings; no field has a default value.
 */
package com.zennevel.glyphsharge.ui.components

data class PulseLockConfig(
    val animationId: String,
    val soundEnabled: Boolean,
    val soundUri: String?,
    val soundOffsetMs: Long
)
