/*
 * Top-level helpers that each read or write the value of one Compose MutableState, giving the
 * Glyph Guard card and its settings dialog named calls for their duration, dialog, press, saving,
 * ringtone and sound flags.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.runtime.MutableState

/**
 * Stores the value as given; keeping it inside the slider's 1 to 30 range falls to the caller.
 */
internal fun setGlyphGuardSettingsAlertDuration(state: MutableState<Float>, value: Float) { state.value = value }
internal fun readGlyphGuardSettingsAlertDuration(state: MutableState<Float>): Float = state.value
internal fun setGlyphGuardCardShowDialog(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun setGlyphGuardCardIsPressed(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun setGlyphGuardConfirmationShowSettingsDialog(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun setGlyphGuardSettingsIsSaving(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun isGlyphGuardSettingsSaving(state: MutableState<Boolean>): Boolean = state.value
internal fun readGlyphGuardSettingsRingtoneUri(state: MutableState<String>): String = state.value
internal fun readGlyphGuardSettingsSoundEnabled(state: MutableState<Boolean>): Boolean = state.value
