/*
 * Fills in the animation manager, settings repository and feature coordinator of a
 * PowerPeekService after it is created. Three providers are held from construction; on each
 * injectMembers call every provider is asked for a value, and the matching static setter places
 * that value in the service field.
 */
package com.zennevel.glyphsharge.services;

import com.zennevel.glyphsharge.glyph.GlyphAnimationManager;
import com.zennevel.glyphsharge.glyph.GlyphFeatureCoordinator;
import com.zennevel.glyphsharge.ui.theme.SettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PowerPeekService_MembersInjector implements MembersInjector<PowerPeekService> {

  private final Provider<GlyphAnimationManager> glyphAnimationManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<GlyphFeatureCoordinator> featureCoordinatorProvider;

  /**
   * No argument is checked here, so a null provider shows up only during the first injectMembers
   * call.
   */
  public PowerPeekService_MembersInjector(

      Provider<GlyphAnimationManager> glyphAnimationManagerProvider,

      Provider<SettingsRepository> settingsRepositoryProvider,

      Provider<GlyphFeatureCoordinator> featureCoordinatorProvider) {

    this.glyphAnimationManagerProvider = glyphAnimationManagerProvider;

    this.settingsRepositoryProvider = settingsRepositoryProvider;

    this.featureCoordinatorProvider = featureCoordinatorProvider;

  }

  public static MembersInjector<PowerPeekService> create(

      Provider<GlyphAnimationManager> glyphAnimationManagerProvider,

      Provider<SettingsRepository> settingsRepositoryProvider,

      Provider<GlyphFeatureCoordinator> featureCoordinatorProvider) {

    return new PowerPeekService_MembersInjector(glyphAnimationManagerProvider, settingsRepositoryProvider, featureCoordinatorProvider);

  }

  @Override

  public void injectMembers(PowerPeekService instance) {

    // The order is animation manager, settings, coordinator. If one get throws, the earlier fields
    // are already set. A null instance fails at the first assignment, and repeat calls query the
    // providers again.
    injectGlyphAnimationManager(instance, glyphAnimationManagerProvider.get());

    injectSettingsRepository(instance, settingsRepositoryProvider.get());

    injectFeatureCoordinator(instance, featureCoordinatorProvider.get());

  }

  /**
   * Static and public, so a single dependency can be assigned by hand, skipping the provider.
   */
  public static void injectGlyphAnimationManager(PowerPeekService instance,

      GlyphAnimationManager glyphAnimationManager) {

    instance.glyphAnimationManager = glyphAnimationManager;

  }

  public static void injectSettingsRepository(PowerPeekService instance,

      SettingsRepository settingsRepository) {

    instance.settingsRepository = settingsRepository;

  }

  /**
   * Requires the coordinator field to be visible from this package, like the other two setters.
   */
  public static void injectFeatureCoordinator(PowerPeekService instance,

      GlyphFeatureCoordinator featureCoordinator) {

    instance.featureCoordinator = featureCoordinator;

  }

}
