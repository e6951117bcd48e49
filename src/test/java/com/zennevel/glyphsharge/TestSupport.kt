/*
 * Helpers for Robolectric tests. launchMain writes the onboarding flag and any seed values into
 * the settings store before MainActivity starts. glyphs reaches the app's glyph singletons through
 * a Hilt entry point.
 */
package com.zennevel.glyphsharge

import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zennevel.glyphsharge.di.GlyphComponent
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import dagger.hilt.android.EntryPointAccessors

/** Seeds the settings store, then launches MainActivity. */
fun launchMain(onboarded: Boolean = true, seed: SettingsRepository.() -> Unit = {}): ActivityScenario<MainActivity> {
    // A separate repository on the same preferences file, so values written here are what the
    // app's own instance reads.
    SettingsRepository(ApplicationProvider.getApplicationContext()).apply {
        setOnboardingComplete(onboarded)
        // seed runs after the onboarding flag is set, so it can override that flag too.
        seed()
    }
    // The launch comes only after seeding, so the activity sees the seeded values at startup.
    return ActivityScenario.launch(MainActivity::class.java)
}

/** The app's glyph singletons. */
fun glyphs(): GlyphComponent =
    EntryPointAccessors.fromApplication(ApplicationProvider.getApplicationContext(), GlyphComponent::class.java)
