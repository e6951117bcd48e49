/*
 * Creates the app-wide dependency graph and fills this application's own fields from it. The
 * component manager holds a lambda that builds the singleton component. `onCreate` asks for that
 * component before calling `super`, so the injected manager and repository are set before the
 * Application's own startup continues.
 */
package com.zennevel.glyphsharge

import android.app.Application
import com.zennevel.glyphsharge.glyph.GlyphManager
import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject

/**
 * Root of the Hilt graph: builds the singleton component (written by Dagger from the checked-in
 * GlyphShargeApplication_HiltComponents) and injects itself before anything else starts.
 */
@HiltAndroidApp
class GlyphShargeApplication : Application(), GeneratedComponentManagerHolder {
    /**
     * Set by the injector call in `onCreate`; reading either field before then throws
     * `UninitializedPropertyAccessException`.
     */
    @Inject lateinit var glyphManager: GlyphManager
    @Inject lateinit var settingsRepository: SettingsRepository

    private val componentManager = ApplicationComponentManager {
        DaggerGlyphShargeApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    override fun componentManager(): GeneratedComponentManager<Any> = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        (generatedComponent() as GlyphShargeApplication_GeneratedInjector).injectGlyphShargeApplication(this)
        // Injection comes first so that anything `super.onCreate` triggers already sees both
        // fields set.
        super.onCreate()
    }
}
