/*
 * Builds the main settings screen as a navigation destination: a scaffold with a large top bar
 * over a lazy list of glyph control, feature and theme items. Constructor fields carry the service
 * state, settings repository, permission launcher and feature callbacks, which are passed on to
 * the item builders. One shared list state both scrolls the list and decides whether the header is
 * opaque. The theme section is added only when the expressive theme style is active.
 */
package com.zennevel.glyphsharge

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zennevel.glyphsharge.ui.theme.AppThemeStyle
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import com.zennevel.glyphsharge.ui.theme.ThemeState

/**
 * All values are fixed at construction, so a change to glyphServiceEnabled shows up only in a
 * newly constructed instance.
 */
@Suppress("unused")
class NavComposableContent(
    private val backgroundColorMain: Color,
    private val navController: NavHostController,
    private val themeState: ThemeState,
    private val glyphServiceEnabled: Boolean,
    private val onGlyphServiceToggle: (Boolean) -> Unit,
    private val settingsRepository: SettingsRepository,
    private val onStopGlyphGuard: () -> Unit,
    private val onTestPowerPeek: () -> Unit,
    private val context: Context,
    private val onEnablePowerPeek: () -> Unit,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val onDisablePowerPeek: () -> Unit,
    private val onTestGlyphGuard: () -> Unit,
    private val onStartGlyphGuard: () -> Unit,
    private val onDisablePulseLock: () -> Unit,
    private val onTestPulseLock: () -> Unit,
    private val onEnablePulseLock: () -> Unit,
    private val onTestLowBattery: () -> Unit,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Remembered, so the scroll position survives recomposition; the same state feeds both the
        // list and the scroll check below.
        val listState = rememberLazyListState()

        // derivedStateOf makes readers recompose only when the boolean flips, not on every pixel
        // of scroll: index 0 with offset 0 gives false, while index 0 with offset 5 gives true.
        val scrolled by remember {
            derivedStateOf {
                listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0
            }
        }

        // The alpha-0 copy keeps the surface hue but is fully transparent, so at the top of the
        // list the background shows through the header.
        val headerContainerColor = if (scrolled) {
            MaterialTheme.colorScheme.surface
        } else {
            MaterialTheme.colorScheme.surface.copy(alpha = 0f)
        }

        // Zero content insets mean innerPadding holds only the top bar's space, so the navigation
        // bar inset is added by hand to the bottom padding; with a 48dp bar and no bottom
        // innerPadding that gives 48 + 16 = 64dp.
        Scaffold(
            topBar = { LargeTopAppBarContent(headerContainerColor, navController)() },
            containerColor = backgroundColorMain,
            contentWindowInsets = WindowInsets(0.dp)
        ) { innerPadding ->
            LazyColumn(
                state = listState,
                modifier = Modifier
                    .fillMaxSize()
                    .background(backgroundColorMain),
                contentPadding = PaddingValues(
                    start = 16.dp,
                    end = 16.dp,
                    top = innerPadding.calculateTopPadding() + 16.dp,
                    bottom = innerPadding.calculateBottomPadding() + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 16.dp
                ),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {

                // Each item builder is constructed, then called with the LazyItemScope receiver so
                // it can use item-scope modifiers.
                item {
                    GlyphControlCardItem(
                        glyphServiceEnabled = glyphServiceEnabled,
                        onGlyphServiceToggle = onGlyphServiceToggle
                    )(this)
                }

                item {
                    SectionDivider()
                }

                // Only the glyph guard and power peek callbacks and the permission launcher go
                // here; pulse lock callbacks go to a separate item.
                item {
                    GlyphFeatureGridItem(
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

                // The divider and theme section are added or left out together, so without the
                // expressive style the pulse lock item follows the feature grid with no divider.
                if (themeState.themeStyle == AppThemeStyle.EXPRESSIVE) {
                    item {
                        SectionDivider()
                    }

                    item {
                        AppThemeSection()
                    }
                }

                // This is the only feature item given the navController.
                item {
                    PulseLockFeatureItem(
                        glyphServiceEnabled = glyphServiceEnabled,
                        settingsRepository = settingsRepository,
                        onDisablePulseLock = onDisablePulseLock,
                        onTestPulseLock = onTestPulseLock,
                        context = context,
                        onEnablePulseLock = onEnablePulseLock,
                        navController = navController
                    )(this)
                }

                // This item receives just the service flag, the repository and its test callback.
                item {
                    LowBatteryFeatureItem(
                        glyphServiceEnabled = glyphServiceEnabled,
                        settingsRepository = settingsRepository,
                        onTestLowBattery = onTestLowBattery
                    )(this)
                }

                // The trailing spacer stacks with the 16dp item gap and the 16dp bottom padding,
                // leaving 48dp below the last item before the bottom insets.
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}
