/*
 * Renders the glyph feature grid as a lazy-list item. The class holds the service flag, settings
 * repository, context, permission launcher and six action callbacks. Its invoke draws FeatureGrid
 * and passes all ten values unchanged to FeatureGridContent. Every value is a val, so a changed
 * service state needs a new instance.
 */
package com.zennevel.glyphsharge

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zennevel.glyphsharge.ui.components.FeatureGrid
import com.zennevel.glyphsharge.ui.theme.SettingsRepository

/**
 * Glyph features grid
 */
class GlyphFeatureGridItem(
    private val glyphServiceEnabled: Boolean,
    private val settingsRepository: SettingsRepository,
    private val onStopGlyphGuard: () -> Unit,
    private val onTestPowerPeek: () -> Unit,
    private val context: Context,
    private val onEnablePowerPeek: () -> Unit,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val onDisablePowerPeek: () -> Unit,
    private val onTestGlyphGuard: () -> Unit,
    private val onStartGlyphGuard: () -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // FeatureGridContent is built from the same ten values and then called at once with the
        // grid content lambda's receiver. This lays its cards out inside FeatureGrid's scope.
        FeatureGrid(
            content = {
                FeatureGridContent(
                    glyphServiceEnabled = glyphServiceEnabled,
                    settingsRepository = settingsRepository,
                    onStopGlyphGuard = onStopGlyphGuard,
                    onTestPowerPeek = onTestPowerPeek,
                    context = context,
                    onEnablePowerPeek = onEnablePowerPeek,
                    permissionLauncher = permissionLauncher,
                    onDisablePowerPeek = onDisablePowerPeek,
                    onTestGlyphGuard = onTestGlyphGuard,
                    onStartGlyphGuard = onStartGlyphGuard
                )(this)
            }
        )
    }
}
