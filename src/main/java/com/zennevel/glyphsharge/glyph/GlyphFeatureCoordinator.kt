package com.zennevel.glyphsharge.glyph

import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Lets one feature at a time drive the glyph lights: a feature asks before animating and
 * releases after. Nobody gets control during quiet hours.
 */
@Singleton
class GlyphFeatureCoordinator @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val glyphAnimationManager: GlyphAnimationManager
) {
    var activeFeature: String? = null
        private set

    /** True if [feature] now holds control (also when it already did). */
    @Synchronized
    fun requestControl(feature: String): Boolean {
        // Quiet hours are checked first, so even the feature already holding control is refused
        // while the window lasts.
        if (settingsRepository.isCurrentlyInQuietHours()) return false
        if (activeFeature != null && activeFeature != feature) return false
        activeFeature = feature
        return true
    }

    @Synchronized
    fun release(feature: String) {
        // A release from a feature that does not hold control is ignored, so a late release cannot
        // free another feature's turn.
        if (activeFeature == feature) activeFeature = null
    }

    @Synchronized
    fun releaseAll() {
        activeFeature = null
        // Clears the holder and also stops whatever animation is playing.
        glyphAnimationManager.stopAnimations()
    }
}
