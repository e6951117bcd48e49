package com.zennevel.glyphsharge.di

import com.zennevel.glyphsharge.ui.theme.SettingsRepository
import dagger.Module
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** App-wide bindings; the singletons bind themselves through their @Inject constructors. */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /** Lets code the graph does not build (composables, receivers) reach the repository. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface SettingsRepositoryEntryPoint {
        /**
         * Call it through EntryPointAccessors.fromApplication. It returns what the
         * SingletonComponent binds for SettingsRepository.
         */
        fun settingsRepository(): SettingsRepository
    }
}
