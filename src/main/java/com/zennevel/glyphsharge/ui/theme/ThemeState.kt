/*
 * Holds theme style and dark mode as two Compose state values. Both are loaded from
 * SettingsRepository at construction and saved on each assignment, so composables reading them
 * recolour on change and the choice returns after a restart.
 */
package com.zennevel.glyphsharge.ui.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import javax.inject.Inject
import javax.inject.Singleton

/** The chosen theme as Compose state (so GlyphZenTheme recomposes on change), saved on every set. */
@Singleton
class ThemeState @Inject constructor(private val settingsRepository: SettingsRepository) {
    /**
     * Both initial values are read from the repository once; later writes to the store by other
     * code are not picked up here.
     */
    private var style by mutableStateOf(settingsRepository.getThemeStyle())
    private var dark by mutableStateOf(settingsRepository.isDarkTheme())

    var themeStyle: AppThemeStyle
        get() = style
        set(value) {
            // State first, then the save, the same order as in FontState.
            style = value
            settingsRepository.saveThemeStyle(value)
        }

    var isDarkTheme: Boolean
        get() = dark
        set(value) {
            dark = value
            settingsRepository.saveDarkTheme(value)
        }
}
