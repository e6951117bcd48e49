/*
 * Invoking it builds a new Compose boolean state set to false, so separate calls never share one.
 */
package com.zennevel.glyphsharge.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * State for beta version toggle.
 */
object BetaToggleState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
