/*
 * Gives an existing GlyphForegroundService its coordinator and settingsRepository. The two
 * providers held since construction are queried during each injectMembers call, and the static
 * setters assign the results straight onto the service's fields, coordinator first.
 */
package com.zennevel.glyphsharge.services;

import com.zennevel.glyphsharge.glyph.GlyphFeatureCoordinator;
import com.zennevel.glyphsharge.ui.theme.SettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlyphForegroundService_MembersInjector implements MembersInjector<GlyphForegroundService> {

  private final Provider<GlyphFeatureCoordinator> coordinatorProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * The providers are stored without validation; a null provider throws only when get is called on
   * it.
   */
  public GlyphForegroundService_MembersInjector(

      Provider<GlyphFeatureCoordinator> coordinatorProvider,

      Provider<SettingsRepository> settingsRepositoryProvider) {

    this.coordinatorProvider = coordinatorProvider;

    this.settingsRepositoryProvider = settingsRepositoryProvider;

  }

  public static MembersInjector<GlyphForegroundService> create(

      Provider<GlyphFeatureCoordinator> coordinatorProvider,

      Provider<SettingsRepository> settingsRepositoryProvider) {

    return new GlyphForegroundService_MembersInjector(coordinatorProvider, settingsRepositoryProvider);

  }

  @Override

  public void injectMembers(GlyphForegroundService instance) {

    // The instance must not be null; because get runs on every call, sharing between services
    // depends on the provider bindings.
    injectCoordinator(instance, coordinatorProvider.get());

    injectSettingsRepository(instance, settingsRepositoryProvider.get());

  }

  /**
   * Static so a caller can set the coordinator alone, bypassing the provider; the field must be
   * reachable from this package.
   */
  public static void injectCoordinator(GlyphForegroundService instance,

      GlyphFeatureCoordinator coordinator) {

    instance.coordinator = coordinator;

  }

  public static void injectSettingsRepository(GlyphForegroundService instance,

      SettingsRepository settingsRepository) {

    instance.settingsRepository = settingsRepository;

  }

}
