/*
 * Provides a QuietHoursService with its settingsRepository and glyphManager. The two providers
 * stored at construction are asked for values on each injectMembers call, and the static setters
 * write those values directly into the service, settings first.
 */
package com.zennevel.glyphsharge.services;

import com.zennevel.glyphsharge.glyph.GlyphManager;
import com.zennevel.glyphsharge.ui.theme.SettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuietHoursService_MembersInjector implements MembersInjector<QuietHoursService> {

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<GlyphManager> glyphManagerProvider;

  /**
   * Providers are kept as given; a null one fails only when get is called on it.
   */
  public QuietHoursService_MembersInjector(

      Provider<SettingsRepository> settingsRepositoryProvider,

      Provider<GlyphManager> glyphManagerProvider) {

    this.settingsRepositoryProvider = settingsRepositoryProvider;

    this.glyphManagerProvider = glyphManagerProvider;

  }

  public static MembersInjector<QuietHoursService> create(

      Provider<SettingsRepository> settingsRepositoryProvider,

      Provider<GlyphManager> glyphManagerProvider) {

    return new QuietHoursService_MembersInjector(settingsRepositoryProvider, glyphManagerProvider);

  }

  @Override

  public void injectMembers(QuietHoursService instance) {

    // The instance must be non-null; because get runs on each call, instance sharing depends on
    // how the providers are bound.
    injectSettingsRepository(instance, settingsRepositoryProvider.get());

    injectGlyphManager(instance, glyphManagerProvider.get());

  }

  public static void injectSettingsRepository(QuietHoursService instance,

      SettingsRepository settingsRepository) {

    instance.settingsRepository = settingsRepository;

  }

  /**
   * Static, so a caller can assign the glyph manager directly; the field needs access from this
   * package.
   */
  public static void injectGlyphManager(QuietHoursService instance, GlyphManager glyphManager) {

    instance.glyphManager = glyphManager;

  }

}
