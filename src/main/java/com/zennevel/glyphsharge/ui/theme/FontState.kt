/*
 * Holds the chosen font variant as Compose state, loads it from SettingsRepository at construction
 * and saves it on every assignment. It also maps the variant to title and body font families.
 * Because titleFont and bodyFont read the same state, composables that read them recompose when
 * the variant changes.
 */
package com.zennevel.glyphsharge.ui.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.zennevel.glyphsharge.R
import javax.inject.Inject
import javax.inject.Singleton

/** The chosen font variant as Compose state, saved on every set, and the families it gives. */
@Singleton
class FontState @Inject constructor(private val settingsRepository: SettingsRepository) {
    /**
     * Backing state; reads of it during composition subscribe to changes.
     */
    private var variant by mutableStateOf(settingsRepository.getFontVariant())

    var fontVariant: FontVariant
        get() = variant
        set(value) {
            variant = value
            // The state is set first and the value saved after, so the UI updates even while the
            // save is still being written.
            settingsRepository.saveFontVariant(value)
        }

    /**
     * HEADLINE and NDOT use bundled font resources; SYSTEM falls back to the platform default
     * family.
     */
    val titleFont: FontFamily
        get() = when (variant) {
            FontVariant.HEADLINE -> headline
            FontVariant.NDOT -> ndot
            FontVariant.SYSTEM -> FontFamily.Default
        }

    /**
     * Both bundled variants share the regular body family; only SYSTEM uses the default.
     */
    val bodyFont: FontFamily
        get() = if (variant == FontVariant.SYSTEM) FontFamily.Default else regular

    /**
     * Created with its defaults for each FontState; it is neither loaded from nor saved to
     * SettingsRepository.
     */
    val fontSizeSettings: FontSizeSettings = FontSizeSettings()

    /**
     * Font families built once and shared by every FontState instance.
     */
    private companion object {
        val headline = FontFamily(Font(R.font.ntype_headline))
        val ndot = FontFamily(Font(R.font.ndot55caps))
        val regular = FontFamily(Font(R.font.ntype_regular))
    }
}
