/*
 * Sets a PulseLockService's settings repository, animation manager and feature coordinator after
 * the object is built. Each injectMembers call asks all three providers held since construction
 * for values and writes them straight into the service's fields through static setters.
 */
package com.zennevel.glyphsharge.services;

import com.zennevel.glyphsharge.glyph.GlyphAnimationManager;
import com.zennevel.glyphsharge.glyph.GlyphFeatureCoordinator;
import com.zennevel.glyphsharge.ui.theme.SettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PulseLockService_MembersInjector implements MembersInjector<PulseLockService> {

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<GlyphAnimationManager> glyphAnimationManagerProvider;

  private final Provider<GlyphFeatureCoordinator> featureCoordinatorProvider;

  /**
   * The providers arrive in the order settings, animation manager, coordinator, and that same
   * order is used when fields are filled; none are checked for null.
   */
  public PulseLockService_MembersInjector(

      Provider<SettingsRepository> settingsRepositoryProvider,

      Provider<GlyphAnimationManager> glyphAnimationManagerProvider,

      Provider<GlyphFeatureCoordinator> featureCoordinatorProvider) {

    this.settingsRepositoryProvider = settingsRepositoryProvider;

    this.glyphAnimationManagerProvider = glyphAnimationManagerProvider;

    this.featureCoordinatorProvider = featureCoordinatorProvider;

  }

  public static MembersInjector<PulseLockService> create(

      Provider<SettingsRepository> settingsRepositoryProvider,

      Provider<GlyphAnimationManager> glyphAnimationManagerProvider,

      Provider<GlyphFeatureCoordinator> featureCoordinatorProvider) {

    return new PulseLockService_MembersInjector(settingsRepositoryProvider, glyphAnimationManagerProvider, featureCoordinatorProvider);

  }

  @Override

  public void injectMembers(PulseLockService instance) {

    // Settings is assigned first. A throwing provider leaves the later fields unset. The instance
    // must be non-null, and every call asks the providers anew.
    injectSettingsRepository(instance, settingsRepositoryProvider.get());

    injectGlyphAnimationManager(instance, glyphAnimationManagerProvider.get());

    injectFeatureCoordinator(instance, featureCoordinatorProvider.get());

  }

  /**
   * Static, so one dependency can be set directly, without a provider; this needs the field to be
   * reachable from this package.
   */
  public static void injectSettingsRepository(PulseLockService instance,

      SettingsRepository settingsRepository) {

    instance.settingsRepository = settingsRepository;

  }

  public static void injectGlyphAnimationManager(PulseLockService instance,

      GlyphAnimationManager glyphAnimationManager) {

    instance.glyphAnimationManager = glyphAnimationManager;

  }

  /**
   * Assigns the coordinator last in injectMembers, so it is the field left unset if an earlier
   * provider fails.
   */
  public static void injectFeatureCoordinator(PulseLockService instance,

      GlyphFeatureCoordinator featureCoordinator) {

    instance.featureCoordinator = featureCoordinator;

  }

}
