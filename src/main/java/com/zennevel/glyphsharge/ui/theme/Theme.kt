/*
 * Builds the app's Material 3 theme from a fixed light and dark color scheme for each
 * AppThemeStyle, plus one custom shape set. AppTheme and GlyphZenTheme follow the same path. Each
 * takes the system's dynamic scheme when asked to and the device runs Android 12 or later, and
 * otherwise takes the pair that getColorScheme picks. Each then sets the status and navigation bar
 * icon appearance in a SideEffect and wraps the content in MaterialTheme. GlyphZenTheme also reads
 * its style and dark flag from a ThemeState and builds typography from a FontState. It publishes
 * both states through LocalThemeState and LocalFontState, whose default factories throw, so those
 * locals can only be read beneath GlyphZenTheme.
 */
package com.zennevel.glyphsharge.ui.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat

/**
 * Used as the background of ClassicLightColorScheme, so changing it recolors that scheme's
 * background.
 */
private val ClassicLightBackgroundColor = Color(0xFFD9D0E0)
private val ClassicDarkBackgroundColor = Color(0xFF1A1A1A)

private val Y2KLightBackgroundColor = Color(0xFFE3F2FD)
private val Y2KDarkBackgroundColor = Color(0xFF0D1B2A)

/**
 * Any role not named here, such as the surfaceContainer family, keeps darkColorScheme's default.
 * The light classic scheme below sets those containers itself.
 */
private val ClassicDarkColorScheme = darkColorScheme(
    primary = Color(0xFFB8C6DB),
    onPrimary = Color(0xFF000000),
    primaryContainer = Color(0xFF4A3D77),
    onPrimaryContainer = Color(0xFFEADDFF),
    secondary = Color(0xFFE3DCEC),
    onSecondary = Color.Black,
    background = Color(0xFF121212),
    surface = Color(0xFF1E1E1E),
    onSurface = Color(0xFFE0E0E0),
    surfaceVariant = Color(0xFF2D2D2D),
    onSurfaceVariant = Color(0xFFB0B0B0),
    outline = Color(0xFF938F99),
    inverseOnSurface = Color(0xFF313033),
    inverseSurface = Color(0xFFE6E1E5),
    error = Color(0xFFFF5252),
    onError = Color.White,
    errorContainer = Color(0xFF8B0000),
    onErrorContainer = Color(0xFFFFDAD6),
    surfaceTint = Color(0xFF1E1E1E)
)

/**
 * surfaceVariant, the three surfaceContainer roles and surfaceTint are all white. Cards and
 * containers therefore draw as flat white over the tinted background, with no tint elevation
 * overlay.
 */
private val ClassicLightColorScheme = lightColorScheme(
    primary = Color(0xFF0066CC),
    onPrimary = Color.White,
    primaryContainer = Color(0xFFEADDFF),
    onPrimaryContainer = Color(0xFF21005D),
    secondary = Color(0xFF625B71),
    onSecondary = Color.White,
    background = ClassicLightBackgroundColor,
    surface = Color.White,
    onSurface = Color(0xFF1C1B1F),
    surfaceVariant = Color.White,
    onSurfaceVariant = Color(0xFF49454F),
    surfaceContainer = Color.White,
    surfaceContainerHigh = Color.White,
    surfaceContainerHighest = Color.White,
    outline = Color(0xFF79747E),
    inverseOnSurface = Color.White,
    inverseSurface = Color(0xFF313033),
    error = Color(0xFFBA1A1A),
    onError = Color.White,
    errorContainer = Color(0xFFFFDAD6),
    onErrorContainer = Color(0xFF410002),
    surfaceTint = Color.White
)

/**
 * Like the other full schemes, it sets nineteen roles, and darkColorScheme's defaults supply the
 * rest.
 */
private val Y2KDarkColorScheme = darkColorScheme(
    primary = Color(0xFF00BFFF),
    onPrimary = Color.White,
    primaryContainer = Color(0xFF1A2B3D),
    onPrimaryContainer = Color(0xFFE2FFFF),
    secondary = Color(0xFFFF00FF),
    onSecondary = Color.White,
    background = Color(0xFF000814),
    surface = Color(0xFF0A1A2A),
    onSurface = Color(0xFF00FFFF),
    surfaceVariant = Color(0xFF1C2733),
    onSurfaceVariant = Color(0xFF00BFFF),
    outline = Color(0xFF00FFFF),
    inverseOnSurface = Color(0xFF000814),
    inverseSurface = Color(0xFF00FFFF),
    error = Color(0xFFFF0066),
    onError = Color.White,
    errorContainer = Color(0xFFB0003A),
    onErrorContainer = Color(0xFFFFDDE0),
    surfaceTint = Color(0xFF0A1A2A)
)

/**
 * Chosen by getColorScheme for Y2K whenever dark mode is off and dynamic color is not in use.
 */
private val Y2KLightColorScheme = lightColorScheme(
    primary = Color(0xFF0066CC),
    onPrimary = Color.White,
    primaryContainer = Color(0xFFE6F3FF),
    onPrimaryContainer = Color(0xFF001E2E),
    secondary = Color(0xFFFF00FF),
    onSecondary = Color.White,
    background = Color(0xFFF0F8FF),
    surface = Color(0xFFFFFFFF),
    onSurface = Color(0xFF001D3D),
    surfaceVariant = Color(0xFFE6F3FF),
    onSurfaceVariant = Color(0xFF004D71),
    outline = Color(0xFF00BFFF),
    inverseOnSurface = Color.White,
    inverseSurface = Color(0xFF001D3D),
    error = Color(0xFFFF1744),
    onError = Color.White,
    errorContainer = Color(0xFFFFD5DD),
    onErrorContainer = Color(0xFF7F1D1D),
    surfaceTint = Color(0xFFE6F3FF)
)

// =============================================================================
//  NEON
// =============================================================================
private val NeonDarkColorScheme = darkColorScheme(
    primary = Color(0xFF39FF14),
    onPrimary = Color(0xFF000000),
    primaryContainer = Color(0xFF00CC11),
    onPrimaryContainer = Color(0xFFB8FFB8),
    secondary = Color(0xFFFF073A),
    onSecondary = Color.White,
    background = Color(0xFF000000),
    surface = Color(0xFF0F0F0F),
    onSurface = Color(0xFF39FF14),
    surfaceVariant = Color(0xFF1A1A1A),
    onSurfaceVariant = Color(0xFF39FF14),
    outline = Color(0xFF00FF00),
    inverseOnSurface = Color(0xFF000000),
    inverseSurface = Color(0xFF39FF14),
    error = Color(0xFFFF0080),
    onError = Color.White,
    errorContainer = Color(0xFFCC0066),
    onErrorContainer = Color(0xFFFFE0EE),
    surfaceTint = Color(0xFF0F0F0F)
)

/**
 * Light counterpart of NeonDarkColorScheme. It keeps the green primary and outline but pairs them
 * with dark-green text on pale backgrounds.
 */
private val NeonLightColorScheme = lightColorScheme(
    primary = Color(0xFF00CC00),
    onPrimary = Color.White,
    primaryContainer = Color(0xFFE8FFE8),
    onPrimaryContainer = Color(0xFF003300),
    secondary = Color(0xFFFF1744),
    onSecondary = Color.White,
    background = Color(0xFFD4F5D4),
    surface = Color(0xFFFFFFFF),
    onSurface = Color(0xFF003300),
    surfaceVariant = Color(0xFFF1F8F1),
    onSurfaceVariant = Color(0xFF006600),
    outline = Color(0xFF00CC00),
    inverseOnSurface = Color.White,
    inverseSurface = Color(0xFF003300),
    error = Color(0xFFCC0000),
    onError = Color.White,
    errorContainer = Color(0xFFFFE5E5),
    onErrorContainer = Color(0xFF800000),
    surfaceTint = Color.White
)

// =============================================================================
//  AMOLED
// =============================================================================
private val AmoledDarkColorScheme = darkColorScheme(
    primary = Color(0xFFD71921),
    onPrimary = Color.White,
    primaryContainer = Color(0xFF1B1D1F),
    onPrimaryContainer = Color(0xFFFFEDEE),
    secondary = Color(0xFFAAAAAA),
    onSecondary = Color.Black,
    background = Color.Black,
    surface = Color(0xFF1B1D1F),
    onSurface = Color.White,
    surfaceVariant = Color(0xFF0A0A0A),
    onSurfaceVariant = Color(0xFFE0E0E0),
    outline = Color(0xFF444444),
    inverseOnSurface = Color.Black,
    inverseSurface = Color.White,
    error = Color(0xFFD71921),
    onError = Color.White,
    errorContainer = Color(0xFF8B0000),
    onErrorContainer = Color(0xFFFFD5D5),
    surfaceTint = Color(0xFF1B1D1F)
)

/**
 * Shares primary and error with the dark AMOLED scheme, so red accents look the same in both
 * modes.
 */
private val AmoledLightColorScheme = lightColorScheme(
    primary = Color(0xFFD71921),
    onPrimary = Color.White,
    primaryContainer = Color(0xFFE0E0E0),
    onPrimaryContainer = Color.Black,
    secondary = Color(0xFF8A8A8A),
    onSecondary = Color.White,
    background = Color(0xFFF4F4F4),
    surface = Color.White,
    onSurface = Color.Black,
    surfaceVariant = Color(0xFFE0E0E0),
    onSurfaceVariant = Color(0xFF333333),
    outline = Color(0xFFCCCCCC),
    inverseOnSurface = Color.White,
    inverseSurface = Color.Black,
    error = Color(0xFFD71921),
    onError = Color.White,
    errorContainer = Color(0xFFFFE5E5),
    onErrorContainer = Color(0xFF800000),
    surfaceTint = Color.White
)

// =============================================================================
//  PASTEL
// =============================================================================
private val PastelDarkColorScheme = darkColorScheme(
    primary = Color(0xFFE0E0E0),
    onPrimary = Color(0xFF000000),
    primaryContainer = Color(0xFFBA55D3),
    onPrimaryContainer = Color(0xFFF8E8FF),
    secondary = Color(0xFFFFB6C1),
    onSecondary = Color(0xFF4A1A2E),
    background = Color(0xFF1A0F26),
    surface = Color(0xFF2F1F3D),
    onSurface = Color(0xFFF8E8FF),
    surfaceVariant = Color(0xFF3D2F4A),
    onSurfaceVariant = Color(0xFFE6CCFF),
    outline = Color(0xFF9966CC),
    inverseOnSurface = Color(0xFF1A0F26),
    inverseSurface = Color(0xFFF8E8FF),
    error = Color(0xFFFF69B4),
    onError = Color(0xFF3D1A1A),
    errorContainer = Color(0xFFFF1493),
    onErrorContainer = Color(0xFFFFE4E1),
    surfaceTint = Color(0xFF2F1F3D)
)

/**
 * Light counterpart of PastelDarkColorScheme, picked by getColorScheme for PASTEL when the dark
 * flag is false.
 */
private val PastelLightColorScheme = lightColorScheme(
    primary = Color(0xFF1B1D1F),
    onPrimary = Color.White,
    primaryContainer = Color(0xFFF8E8FF),
    onPrimaryContainer = Color(0xFF4B0082),
    secondary = Color(0xFFFFB6C1),
    onSecondary = Color(0xFF4B0082),
    background = Color(0xFFF5D5E8),
    surface = Color(0xFFFFFAFF),
    onSurface = Color(0xFF4B0082),
    surfaceVariant = Color(0xFFFFF0F5),
    onSurfaceVariant = Color(0xFF8B008B),
    outline = Color(0xFFDA70D6),
    inverseOnSurface = Color(0xFFF5D5E8),
    inverseSurface = Color(0xFF4B0082),
    error = Color(0xFFFF1493),
    onError = Color.White,
    errorContainer = Color(0xFFFFE4E1),
    onErrorContainer = Color(0xFF8B008B),
    surfaceTint = Color(0xFFFFFAFF)
)

/**
 * Sets only nine roles. Error, outline, surfaceVariant, the inverse roles and the rest come from
 * darkColorScheme's baseline defaults, unlike the other styles, which set all of those.
 */
private val ExpressiveDarkColorScheme = darkColorScheme(
    primary = Color(0xFFB0C6FF),
    onPrimary = Color(0xFF00164B),
    primaryContainer = Color(0xFF002D75),
    onPrimaryContainer = Color(0xFFD6E2FF),
    secondary = Color(0xFFFFB59D),
    onSecondary = Color(0xFF451B00),
    background = Color(0xFF121316),
    surface = Color(0xFF1B1D1F),
    onSurface = Color(0xFFE2E2E6)
)

/**
 * Sets the same nine roles as its dark counterpart, so lightColorScheme's defaults fill in every
 * other role.
 */
private val ExpressiveLightColorScheme = lightColorScheme(
    primary = Color(0xFF3056D6),
    onPrimary = Color.White,
    primaryContainer = Color(0xFFD6E2FF),
    onPrimaryContainer = Color(0xFF00164B),
    secondary = Color(0xFFBA1A1A),
    onSecondary = Color.White,
    background = Color(0xFFFFFBFF),
    surface = Color(0xFFFFFBFF),
    onSurface = Color(0xFF1A1C1E)
)

/**
 * Points at the classic schemes. getColorScheme names the classic schemes directly rather than
 * going through these two values.
 */
private val DarkColorScheme: ColorScheme = ClassicDarkColorScheme
private val LightColorScheme: ColorScheme = ClassicLightColorScheme

/**
 * Its default factory throws, so any read not covered by a provider fails with
 * IllegalStateException. As a static local, a newly provided value recomposes the whole subtree
 * under the provider instead of only the places that read it.
 */
val LocalFontState = androidx.compose.runtime.staticCompositionLocalOf { createPlaceholderFontState() }
/**
 * Same rule as LocalFontState: only reads beneath GlyphZenTheme's CompositionLocalProvider get a
 * value.
 */
val LocalThemeState = androidx.compose.runtime.staticCompositionLocalOf { createPlaceholderThemeState() }

/**
 * The when expression has no else branch, so it must cover every AppThemeStyle. A new style will
 * not compile until it gets a branch here. For example, NEON with isDark true yields
 * NeonDarkColorScheme, and with false it yields NeonLightColorScheme.
 */
private fun getColorScheme(themeStyle: AppThemeStyle, isDark: Boolean): ColorScheme =
    when (themeStyle) {
        AppThemeStyle.CLASSIC -> if (isDark) ClassicDarkColorScheme else ClassicLightColorScheme
        AppThemeStyle.Y2K -> if (isDark) Y2KDarkColorScheme else Y2KLightColorScheme
        AppThemeStyle.NEON -> if (isDark) NeonDarkColorScheme else NeonLightColorScheme
        AppThemeStyle.AMOLED -> if (isDark) AmoledDarkColorScheme else AmoledLightColorScheme
        AppThemeStyle.PASTEL -> if (isDark) PastelDarkColorScheme else PastelLightColorScheme
        AppThemeStyle.EXPRESSIVE -> if (isDark) ExpressiveDarkColorScheme else ExpressiveLightColorScheme
    }

/**
 * Runs only as the default of LocalFontState, meaning when the local is read with no provided
 * FontState.
 */
private fun createPlaceholderFontState(): FontState {
    throw IllegalStateException("FontState should be provided via dependency injection")
}

/**
 * Runs only as the default of LocalThemeState when it is read with no provided ThemeState.
 */
private fun createPlaceholderThemeState(): ThemeState {
    throw IllegalStateException("ThemeState should be provided via dependency injection")
}

/**
 * Large rounds only the two top corners by 28dp and leaves the bottom square. extraSmall and
 * extraLarge keep the Shapes constructor's defaults.
 */
private val ExpressiveShapes = Shapes(
    small = RoundedCornerShape(8.dp),
    medium = RoundedCornerShape(20.dp),
    large = RoundedCornerShape(28.dp, 28.dp, 0.dp, 0.dp)
)

/**
 * EXPRESSIVE is the only style with custom shapes. Every other style falls to the else branch, so
 * dynamic color never changes which shapes are used.
 */
private fun getShapes(style: AppThemeStyle): Shapes =
    when (style) {
        AppThemeStyle.EXPRESSIVE -> ExpressiveShapes
        else -> Shapes
    }

/**
 * Defaults to the classic light scheme with no dynamic color. It provides neither LocalFontState
 * nor LocalThemeState, and it uses the default Typography, so content that reads those locals must
 * not rely on this wrapper alone.
 */
@Composable
fun AppTheme(
    themeStyle: AppThemeStyle = AppThemeStyle.CLASSIC,
    darkModeEnabled: Boolean = false,
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    // The dynamic scheme replaces the chosen style's colors entirely, so themeStyle then only
    // affects shapes; the dynamic calls need Android 12 or later, so older devices keep the style.
    val colorScheme = if (dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // LocalContext is read only in this branch, because the dynamic scheme builders are the
        // only callers here that need it.
        val context = LocalContext.current
        if (darkModeEnabled) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
    } else {
        getColorScheme(themeStyle, darkModeEnabled)
    }

    val view = LocalView.current
    // Edit mode means a layout preview. There the view has no Activity window to adjust, so the
    // bar update is skipped.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition, so the bar icons are reapplied each
        // time darkModeEnabled changes.
        SideEffect {
            // Requires the view's context to be the Activity itself. A wrapped context would make
            // this cast throw.
            val window = (view.context as Activity).window
            val controller = WindowCompat.getInsetsController(window, view)
            // Light status bars mean dark icons, so light mode gets dark icons. This follows the
            // dark flag, not the colors of a dynamic scheme.
            controller.isAppearanceLightStatusBars = !darkModeEnabled
            controller.isAppearanceLightNavigationBars = !darkModeEnabled
        }
    }

    // Typography() here is the Material default. Custom fonts come only through GlyphZenTheme.
    MaterialTheme(
        colorScheme = colorScheme,
        shapes = getShapes(themeStyle),
        typography = Typography(),
        content = content
    )
}

/**
 * Takes its style and dark flag from themeState rather than from parameters, and its fonts from
 * fontState. Both objects are also provided to content through composition locals.
 */
@Composable
fun GlyphZenTheme(
    themeState: ThemeState,
    fontState: FontState,
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    // Read during composition, so the scheme and bar appearance follow whatever themeState returns
    // at each recomposition.
    val darkTheme = themeState.isDarkTheme
    val themeStyle = themeState.themeStyle

    // Same choice as in AppTheme: on Android 12 or later with dynamicColor set, the system scheme
    // replaces the style's colors, while shapes still follow themeStyle.
    val colorScheme = if (dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val context = LocalContext.current
        if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
    } else {
        getColorScheme(themeStyle, darkTheme)
    }

    val view = LocalView.current
    if (!view.isInEditMode) {
        // Reapplies the bar icon appearance after each composition so it tracks darkTheme; in
        // light mode the icons become dark.
        SideEffect {
            val window = (view.context as Activity).window
            val controller = WindowCompat.getInsetsController(window, view)
            controller.isAppearanceLightStatusBars = !darkTheme
            controller.isAppearanceLightNavigationBars = !darkTheme
        }
    }

    // Rebuilt on every composition of this function, because the result is not remembered. It
    // combines the title font, the body font and the size settings in one call.
    val customTypography = createTypography(fontState.titleFont, fontState.bodyFont, fontState.fontSizeSettings)

    // The providers wrap MaterialTheme, so everything in content reads the same fontState and
    // themeState instances that were passed in.
    CompositionLocalProvider(
        LocalFontState provides fontState,
        LocalThemeState provides themeState
    ) {
        MaterialTheme(
            colorScheme = colorScheme,
            shapes = getShapes(themeStyle),
            typography = customTypography,
            content = content
        )
    }
}
