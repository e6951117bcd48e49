/*
 * Runs the first-launch introduction: a fixed list of feature pages in a horizontal pager, with
 * one button below it. Page content comes from `OnboardingPagerContent`, which receives the pager
 * state so each page can fade through `OnboardingPageContent`. The button's action and label both
 * read the same pager state and page list. `OnboardingNextAction` also receives the settings
 * repository, the completion callback and a coroutine scope.
 */
package com.zennevel.glyphsharge

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.BatteryChargingFull
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Security
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zennevel.glyphsharge.di.AppModule
import dagger.hilt.android.EntryPointAccessors

/** What a page's picture shows. */
enum class DemoKind(val icon: ImageVector) {
    /**
     * A kind's icon is drawn only when its page has no image resource.
     */
    GLYPHS(Icons.Default.AutoAwesome),
    BATTERY_LEVEL(Icons.Default.BatteryChargingFull),
    CHARGER_ALERT(Icons.Default.Security),
    UNLOCK_ANIMATION(Icons.Default.Lock),
}

/**
 * List order is page order; two pages supply an image resource, and the others fall back to their
 * kind's icon.
 */
private val onboardingPages = listOf(
    OnboardingPage.Feature(
        title = "Welcome to Glyph Sharge",
        description = "Your phone's glyph lights, put to work: battery peeks, charger alerts and unlock animations.",
        demo = DemoKind.GLYPHS
    ),
    OnboardingPage.Feature(
        title = "Power Peek",
        description = "Give your phone a quick shake to see the battery level on the glyph lights.",
        imageRes = R.drawable._44,
        demo = DemoKind.BATTERY_LEVEL
    ),
    OnboardingPage.Feature(
        title = "Glyph Guard",
        description = "Flashing glyphs and a sound alert if someone unplugs your charger.",
        imageRes = R.drawable._78,
        demo = DemoKind.CHARGER_ALERT
    ),
    OnboardingPage.Feature(
        title = "Pulse Lock",
        description = "Play a glyph animation of your choice every time you unlock your phone.",
        demo = DemoKind.UNLOCK_ANIMATION
    ),
)

/** Pages through the app's features; the last page's button finishes onboarding. */
@Composable
fun OnboardingScreen(onComplete: () -> Unit) {
    val pages = onboardingPages
    // The page count is read through a lambda; since the list is fixed, it stays at the list's
    // size.
    val pagerState = rememberPagerState(pageCount = { pages.size })
    // Coroutines launched from this scope are cancelled when the screen leaves the composition.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Composables are not built by the graph, so the repository comes through the entry point from
    // the application context.
    val settingsRepository = EntryPointAccessors
        .fromApplication(context, AppModule.SettingsRepositoryEntryPoint::class.java).settingsRepository()
    Column(modifier = Modifier.fillMaxSize().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // `weight(1f)` gives the pager all the height the button leaves free.
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
            OnboardingPagerContent(pagerState, pages)(this, page)
        }
        Button(
            onClick = OnboardingNextAction(pagerState, pages, settingsRepository, onComplete, scope),
            modifier = Modifier.fillMaxWidth()
        ) {
            OnboardingButtonLabel(pagerState, pages)(this)
        }
    }
}

/** One page: its picture, title and description, fading as it scrolls away. */
@Composable
fun OnboardingPageContent(page: OnboardingPage.Feature, pageOffset: Float) {
    // Alpha is 1 minus half the offset clamped to 0..1, e.g. offset 0.4 gives 0.8, and a full page
    // away gives 0.5; negative offsets clamp to 0 and show fully.
    Column(
        modifier = Modifier.fillMaxSize().alpha(1f - pageOffset.coerceIn(0f, 1f) / 2),
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val picture = Modifier.size(160.dp)
        // An image resource takes precedence over the kind's icon.
        if (page.imageRes != null) {
            Image(painterResource(page.imageRes), contentDescription = null, modifier = picture)
        } else {
            Icon(page.demo.icon, contentDescription = null, modifier = picture, tint = MaterialTheme.colorScheme.primary)
        }
        Text(page.title, style = MaterialTheme.typography.headlineMedium, textAlign = TextAlign.Center)
        Text(page.description, style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
    }
}
