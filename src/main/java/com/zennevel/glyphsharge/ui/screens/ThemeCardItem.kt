/*
 * Draws a full-width card that the user drags sideways, with the card following the finger. The
 * drag state lives in two remembered MutableStates shared with ThemeDragGesture and its handlers.
 * Those handlers move the offset and, on release, set the threshold flag and zero the offset.
 * animatedOffsetX chases that offset, and its progress toward half the screen width tints and
 * raises the card. When an animation settles, AnimatedOffsetXListener receives the flag and the
 * click callback.
 */
package com.zennevel.glyphsharge.ui.screens

import android.content.Context
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zennevel.glyphsharge.ui.theme.ThemeState
import kotlin.math.abs

/**
 * Lazy list item for the theme settings card with drag-to-open interaction.
 */
internal class ThemeCardItem(
    private val haptic: HapticFeedback,
    private val context: Context,
    private val onThemeSettingsClick: () -> Unit,
    private val themeState: ThemeState
) : @Composable (LazyItemScope) -> Unit {
    /** Renders the theme settings card with animated drag affordances. */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Raw finger offset in pixels, written by the drag handlers; remembered so it survives
        // recomposition.
        val dragOffsetX = remember { mutableStateOf(0f) }
        val configuration = LocalConfiguration.current
        // Converted from dp to pixels so it matches the pixel deltas reported by drag events.
        val screenWidth = with(LocalDensity.current) { configuration.screenWidthDp.dp.toPx() }
        val dragThreshold = screenWidth / 2f
        // Set on release when the drag reached the threshold; it picks the return animation and is
        // handed to the finish listener.
        val dragThresholdMet = remember { mutableStateOf(false) }

        val animatedOffsetX = animateFloatAsState(
            targetValue = ThemeCardItem.readDragOffset(dragOffsetX),
            animationSpec = if (ThemeCardItem.readThresholdMet(dragThresholdMet)) {
                tween(200, easing = FastOutLinearInEasing)
            } else {
                spring(dampingRatio = 0.5f, stiffness = 200f)
            },
            label = "themeDragOffset",
            finishedListener = AnimatedOffsetXListener(haptic, context, onThemeSettingsClick, dragThresholdMet)
        )

        // Fraction of the threshold covered, clamped to 0..1: with a 1080 px screen the threshold
        // is 540, so an offset of -270 gives 0.5, and anything past 540 in either direction gives
        // 1.
        val animationProgress = (abs(ThemeCardItem.readAnimatedOffset(animatedOffsetX)) / dragThreshold).coerceIn(0f, 1f)
        val surfaceColor = animateColorAsState(
            targetValue = lerp(MaterialTheme.colorScheme.surface, MaterialTheme.colorScheme.primaryContainer, animationProgress),
            animationSpec = tween(300),
            label = "themeBackgroundColor"
        )
        // Grows from 1 dp at rest to 9 dp at full progress; a progress of 0.5 gives 5 dp.
        val cardElevation = animateDpAsState(
            targetValue = 1.dp + (animationProgress * 8).dp,
            animationSpec = tween(300),
            label = "themeElevation"
        )

        with(scope) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .offset(remember(animatedOffsetX) { ThemeCardOffset(animatedOffsetX) })
                    .pointerInput(Unit, ThemeDragGesture(haptic, context, dragThreshold, dragOffsetX, dragThresholdMet)),
                shape = MaterialTheme.shapes.large,
                colors = CardDefaults.cardColors(
                    containerColor = ThemeCardItem.readSurfaceColor(surfaceColor)
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = ThemeCardItem.readElevation(cardElevation)
                )
            ) { ThemeCardContent(themeState, haptic, context) }
        }
    }

    /**
     * Accessors for the shared states, used by the gesture handler classes so that drag state is
     * read and written in one place.
     */
    companion object {
        fun readDragOffset(state: MutableState<Float>): Float = state.value
        fun writeDragOffset(state: MutableState<Float>, value: Float) { state.value = value }
        fun readThresholdMet(state: MutableState<Boolean>): Boolean = state.value
        fun writeThresholdMet(state: MutableState<Boolean>, value: Boolean) { state.value = value }
        fun readAnimatedOffset(state: androidx.compose.runtime.State<Float>): Float = state.value
        private fun readSurfaceColor(state: androidx.compose.runtime.State<Color>): Color = state.value
        private fun readElevation(state: androidx.compose.runtime.State<Dp>): Dp = state.value
    }
}
