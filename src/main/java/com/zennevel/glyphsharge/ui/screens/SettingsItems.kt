package com.zennevel.glyphsharge.ui.screens

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import com.zennevel.glyphsharge.ui.components.SimpleCard
import com.zennevel.glyphsharge.ui.theme.FontState
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import com.zennevel.glyphsharge.ui.theme.ThemeState
import com.zennevel.glyphsharge.ui.utils.HapticUtils

@Composable
fun SettingsFontCardItem(haptic: HapticFeedback, context: Context, onFontSettingsClick: () -> Unit, fontState: FontState) =
    SimpleCard("Font", "App typeface", { HapticUtils.triggerLightFeedback(haptic, context); onFontSettingsClick() }, fontState.fontVariant.settingsLabel())

@Composable
fun SettingsQuietHoursCardItem(settingsRepository: SettingsRepository, haptic: HapticFeedback, context: Context, onQuietHoursSettingsClick: () -> Unit) =
    SimpleCard(
        "Quiet Hours", "Keep the glyphs dark during a daily window",
        { HapticUtils.triggerLightFeedback(haptic, context); onQuietHoursSettingsClick() },
        with(settingsRepository) {
            if (isQuietHoursEnabled()) "On, ${formatTime(getQuietHoursStartHour(), getQuietHoursStartMinute())} – " +
                formatTime(getQuietHoursEndHour(), getQuietHoursEndMinute())
            else "Off"
        }
    )

@Composable
fun SettingsAboutItem() = SimpleCard("About", "Glyph light effects for charging, alerts and unlocks.")

@Composable
fun SettingsGlyphServiceItem() = SimpleCard("Glyph service", "Features light the glyphs only while the Glyph service is on.")

/** Content of the theme card: the current style and dark mode. */
@Composable
fun ThemeCardContent(themeState: ThemeState, haptic: HapticFeedback, context: Context) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.Center) {
        Text("Theme", style = MaterialTheme.typography.titleMedium)
        Text(
            "${themeState.themeStyle.settingsLabel()}, ${if (themeState.isDarkTheme) "dark" else "light"}",
            style = MaterialTheme.typography.bodyMedium
        )
        Text("Drag sideways to open", style = MaterialTheme.typography.bodySmall)
    }
}

/** Runs when the theme card's return animation ends: opens theme settings if the drag passed the threshold. */
class AnimatedOffsetXListener(
    private val haptic: HapticFeedback,
    private val context: Context,
    private val onThemeSettingsClick: () -> Unit,
    private val dragThresholdMet: MutableState<Boolean>
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        if (!ThemeCardItem.readThresholdMet(dragThresholdMet)) return
        ThemeCardItem.writeThresholdMet(dragThresholdMet, false)
        HapticUtils.triggerMediumFeedback(haptic, context)
        onThemeSettingsClick()
    }
}

/** Card dragged sideways; a drag past half the screen width calls onAccess. */
@Composable
fun HiddenSettingsDragCard(onAccess: () -> Unit) {
    val haptic = LocalHapticFeedback.current
    val context = LocalContext.current
    val offsetX = remember { mutableStateOf(0f) }
    val thresholdMet = remember { mutableStateOf(false) }
    val dragThreshold = with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp.dp.toPx() } / 2f
    val animatedOffsetX = animateFloatAsState(offsetX.value, label = "hiddenDragOffset")
    LaunchedEffect(thresholdMet.value) {
        if (thresholdMet.value) {
            thresholdMet.value = false
            onAccess()
        }
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .offset(remember(animatedOffsetX) { SettingsScreenOffsetProvider(animatedOffsetX) })
            .pointerInput(dragThreshold) { dragGestures(haptic, context, dragThreshold, offsetX, thresholdMet) },
        shape = MaterialTheme.shapes.large
    ) {
        Text(
            "Developer options: drag sideways",
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
        )
    }
}

internal fun formatTime(hour: Int, minute: Int): String = "%02d:%02d".format(hour, minute)
