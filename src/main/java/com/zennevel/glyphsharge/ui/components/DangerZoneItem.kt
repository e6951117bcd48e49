/*
 * Wraps the danger-zone cards as a lazy list item, passing the context and settings repository
 * straight through to DangerZoneCards.
 */
package com.zennevel.glyphsharge.ui.components

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.zennevel.glyphsharge.ui.theme.SettingsRepository

@Composable
fun LazyItemScope.DangerZoneItem(context: Context, settingsRepository: SettingsRepository) {
    DangerZoneCards(context, settingsRepository)
}
