/*
 * Fills a row with two feature cards of equal width, one for Power Peek and one for Glyph Guard,
 * by acting as the composable content lambda that a RowScope caller invokes. The constructor holds
 * the service flag, the settings repository, the context, the permission launcher and the raw
 * callbacks. Each composition wraps those callbacks in small action objects that check the service
 * flag before forwarding. The flag is a constructor value, so a change in service state reaches
 * the actions only once a new instance is composed.
 */
package com.zennevel.glyphsharge

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.zennevel.glyphsharge.ui.components.GlyphGuardCard
import com.zennevel.glyphsharge.ui.components.GlyphGuardMode
import com.zennevel.glyphsharge.ui.components.PowerPeekCard
import com.zennevel.glyphsharge.ui.theme.SettingsRepository

class FeatureGridContent(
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
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // with(scope) brings RowScope into reach so that Modifier.weight can be used; both cards
        // take weight 1f and so split the row width evenly.
        with(scope) {
            PowerPeekCard(
                title = "Power Peek",
                description = "Peek at your battery life with a quick shake.",
                image = painterResource(R.drawable._44),
                onTest = PowerPeekTestAction(glyphServiceEnabled, onTestPowerPeek, context),
                onEnable = PowerPeekEnableAction(glyphServiceEnabled, context, onEnablePowerPeek, permissionLauncher),
                onDisable = PowerPeekDisableAction(glyphServiceEnabled, onDisablePowerPeek, context),
                modifier = Modifier.weight(1f),
                animationDuration = 40,
                glyphServiceEnabled = glyphServiceEnabled,
                settingsRepository = settingsRepository
            )
            // Only the stop action is kept with remember, keyed on onStopGlyphGuard, so the same
            // instance survives recompositions until that callback changes. It takes no service
            // flag, so stopping never shows the toast.
            GlyphGuardCard(
                title = "Glyph Guard",
                description = "Stay secure with Glyph and Sound Alerts if Unplugged.",
                image = painterResource(R.drawable._78),
                onTest = GlyphGuardTestAction(glyphServiceEnabled, onTestGlyphGuard, context),
                onEnable = GlyphGuardStartAction(glyphServiceEnabled, onStartGlyphGuard, context),
                onDisable = remember(onStopGlyphGuard) { GlyphGuardStopAction(onStopGlyphGuard) },

                modifier = Modifier.weight(1f),
                animationDuration = 32,
                glyphServiceEnabled = glyphServiceEnabled,
                glyphGuardMode = GlyphGuardMode.Standard,

                settingsRepository = settingsRepository
            )
        }
    }
}
