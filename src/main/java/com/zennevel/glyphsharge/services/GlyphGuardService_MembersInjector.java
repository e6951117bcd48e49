/*
 * Equips an already built GlyphGuardService with three collaborators: an animation manager, a
 * glyph manager and the settings repository. Three providers are kept from construction; each
 * injectMembers call asks every one of them for a value and assigns it through a static setter
 * that writes the service field directly.
 */
package com.zennevel.glyphsharge.services;

import com.zennevel.glyphsharge.glyph.GlyphAnimationManager;
import com.zennevel.glyphsharge.glyph.GlyphManager;
import com.zennevel.glyphsharge.ui.theme.SettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlyphGuardService_MembersInjector implements MembersInjector<GlyphGuardService> {

  private final Provider<GlyphAnimationManager> glyphAnimationManagerProvider;

  private final Provider<GlyphManager> glyphManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Arguments are stored without checks, so a null provider fails only when injectMembers reaches
   * its get call.
   */
  public GlyphGuardService_MembersInjector(

      Provider<GlyphAnimationManager> glyphAnimationManagerProvider,

      Provider<GlyphManager> glyphManagerProvider,

      Provider<SettingsRepository> settingsRepositoryProvider) {

    this.glyphAnimationManagerProvider = glyphAnimationManagerProvider;

    this.glyphManagerProvider = glyphManagerProvider;

    this.settingsRepositoryProvider = settingsRepositoryProvider;

  }

  public static MembersInjector<GlyphGuardService> create(

      Provider<GlyphAnimationManager> glyphAnimationManagerProvider,

      Provider<GlyphManager> glyphManagerProvider,

      Provider<SettingsRepository> settingsRepositoryProvider) {

    return new GlyphGuardService_MembersInjector(glyphAnimationManagerProvider, glyphManagerProvider, settingsRepositoryProvider);

  }

  @Override

  public void injectMembers(GlyphGuardService instance) {

    // Fields are filled in the order animation manager, glyph manager, settings; if a provider
    // throws, fields before it are already set and the rest stay unset. The instance must be
    // non-null.
    injectGlyphAnimationManager(instance, glyphAnimationManagerProvider.get());

    injectGlyphManager(instance, glyphManagerProvider.get());

    injectSettingsRepository(instance, settingsRepositoryProvider.get());

  }

  /**
   * Each setter is static so callers can assign one dependency on its own, for example in a test,
   * without any provider.
   */
  public static void injectGlyphAnimationManager(GlyphGuardService instance,

      GlyphAnimationManager glyphAnimationManager) {

    instance.glyphAnimationManager = glyphAnimationManager;

  }

  /**
   * Like the other setters, this needs the field to be visible from this package.
   */
  public static void injectGlyphManager(GlyphGuardService instance, GlyphManager glyphManager) {

    instance.glyphManager = glyphManager;

  }

  public static void injectSettingsRepository(GlyphGuardService instance,

      SettingsRepository settingsRepository) {

    instance.settingsRepository = settingsRepository;

  }

}
