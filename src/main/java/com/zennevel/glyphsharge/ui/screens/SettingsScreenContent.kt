/*
 * Fills the settings screen's lazy list: the object keeps callbacks, state holders and the
 * repository, and when invoked with a LazyListScope it adds one item per settings card in a fixed
 * order. Font, theme and quiet-hours cards come first, the haptic card only when showVibrationCard
 * is true, then the about, glyph service and hidden drag cards.
 */
package com.zennevel.glyphsharge.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.zennevel.glyphsharge.ui.components.HapticSettingsCard
import com.zennevel.glyphsharge.ui.theme.FontState
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import com.zennevel.glyphsharge.ui.theme.ThemeState

/**
 * Implementing Function1 lets an instance stand in for a LazyListScope.() -> Unit content lambda.
 */
internal class SettingsScreenContent(
    private val showVibrationCard: Boolean,
    private val haptic: HapticFeedback,
    private val context: Context,
    private val onFontSettingsClick: () -> Unit,
    private val fontState: FontState,
    private val onThemeSettingsClick: () -> Unit,
    private val themeState: ThemeState,
    private val settingsRepository: SettingsRepository,
    private val onQuietHoursSettingsClick: () -> Unit,
    private val onVibrationSettingsClick: () -> Unit,
    private val onHiddenSettingsAccess: () -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item { SettingsFontCardItem(haptic, context, onFontSettingsClick, fontState) }
        // ThemeCardItem's result is applied to the item's LazyItemScope receiver rather than
        // called directly like its neighbours.
        scope.item { ThemeCardItem(haptic, context, onThemeSettingsClick, themeState)(this) }
        scope.item { SettingsQuietHoursCardItem(settingsRepository, haptic, context, onQuietHoursSettingsClick) }
        // When false the list holds six items instead of seven.
        if (showVibrationCard) {
            scope.item {
                HapticSettingsCard(
                    settingsRepo = settingsRepository,
                    onClick = onVibrationSettingsClick
                )
            }
        }
        // Items that capture no state from the screen
        scope.item { SettingsAboutItem() }
        scope.item { SettingsGlyphServiceItem() }
        scope.item {
            HiddenSettingsDragCard(onAccess = onHiddenSettingsAccess)
        }
    }
}
