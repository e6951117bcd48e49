package com.zennevel.glyphsharge.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import com.zennevel.glyphsharge.R
import com.zennevel.glyphsharge.ui.utils.HapticUtils

/**
 * A transparent top app bar that appears only when scrolling.
 * When not scrolling, the background is 0% alpha. When scrolling down, it changes to the
 * surface color.
 *
 * @param title The title to display in the top bar
 * @param onBackClick Callback when back button is clicked
 * @param scrollState State of the lazy list to determine if scrolling
 * @param actions Optional actions shown at the end of the top bar
 * @param modifier Optional modifier for the top bar
 */
@Composable
fun TransparentTopAppBar(
    title: String,
    onBackClick: () -> Unit,
    scrollState: LazyListState,
    actions: (@Composable RowScope.() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    val haptic = LocalHapticFeedback.current
    val context = LocalContext.current

    // Determine if the content is scrolled
    val isScrolled by remember {
        // derivedStateOf keeps recomposition tied to the boolean flipping, not to every scroll
        // pixel. The scrollState is captured once by remember, so a different list state passed
        // later is not observed.
        derivedStateOf {
            // Checking the offset as well catches a partial scroll of the first item, where the
            // index is still 0 but content has moved under the bar.
            scrollState.firstVisibleItemIndex > 0 || scrollState.firstVisibleItemScrollOffset > 0
        }
    }

    // Set background color based on scroll state
    val backgroundColor = if (isScrolled) {
        MaterialTheme.colorScheme.surface
    } else {
        // Surface with zero alpha instead of a different color keeps the same hue, so only the
        // alpha changes.
        MaterialTheme.colorScheme.surface.copy(alpha = 0f)
    }

    // Rebuilt on each recomposition, so the container color follows isScrolled as soon as it
    // flips.
    val topAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = backgroundColor
    )

    TopAppBar(
        title = {
            Text(
                text = title,
                style = MaterialTheme.typography.headlineSmall
            )
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = {
                HapticUtils.triggerLightFeedback(haptic, context)
                onBackClick()
            }) {
                // The down-arrow drawable serves as the back icon; the content description still
                // says "Back" for accessibility.
                Icon(
                    painter = painterResource(R.drawable.keyboard_arrow_down_24px),
                    contentDescription = "Back"
                )
            }
        },
        actions = actions ?: {},
        windowInsets = WindowInsets.statusBars,
        colors = topAppBarColors,
    )
}
