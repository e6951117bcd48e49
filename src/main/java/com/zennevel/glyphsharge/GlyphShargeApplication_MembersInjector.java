/*
 * Sets the application object's GlyphManager and SettingsRepository fields from Dagger providers.
 * A component can set them all at once through injectMembers or one at a time through the static
 * setters.
 */
package com.zennevel.glyphsharge;

import com.zennevel.glyphsharge.glyph.GlyphManager;
import com.zennevel.glyphsharge.ui.theme.SettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlyphShargeApplication_MembersInjector implements MembersInjector<GlyphShargeApplication> {
  private final Provider<GlyphManager> glyphManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public GlyphShargeApplication_MembersInjector(Provider<GlyphManager> glyphManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.glyphManagerProvider = glyphManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static MembersInjector<GlyphShargeApplication> create(
      Provider<GlyphManager> glyphManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new GlyphShargeApplication_MembersInjector(glyphManagerProvider, settingsRepositoryProvider);
  }

  /**
   * Calls each provider's get once per injection, in field order. Whether get returns a shared
   * object or a fresh one depends on the provider's binding, not on this class.
   */
  @Override
  public void injectMembers(GlyphShargeApplication instance) {
    injectGlyphManager(instance, glyphManagerProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  /**
   * Static, so a component can assign a value it already holds. The field must be reachable from
   * this class, at least package-private, for the assignment to compile.
   */
  public static void injectGlyphManager(GlyphShargeApplication instance,
      GlyphManager glyphManager) {
    instance.glyphManager = glyphManager;
  }

  public static void injectSettingsRepository(GlyphShargeApplication instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
