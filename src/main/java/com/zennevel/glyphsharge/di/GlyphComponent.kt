/*
 * Exposes four app objects to code Hilt does not inject, through an accessor on the application.
 * `GlyphAnimationManager` and `ChargingSessionRepository` are `@Singleton`, so callers here share
 * the instances that injected classes receive.
 */
package com.zennevel.glyphsharge.di

import com.zennevel.glyphsharge.data.repository.ChargingSessionRepository
import com.zennevel.glyphsharge.glyph.GlyphAnimationManager
import com.zennevel.glyphsharge.glyph.GlyphFeatureCoordinator
import com.zennevel.glyphsharge.glyph.GlyphManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The app's singletons for code the graph does not build, via EntryPointAccessors.fromApplication. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface GlyphComponent {
    fun glyphManager(): GlyphManager
    fun glyphAnimationManager(): GlyphAnimationManager
    fun featureCoordinator(): GlyphFeatureCoordinator
    fun chargingSessionRepository(): ChargingSessionRepository
}
