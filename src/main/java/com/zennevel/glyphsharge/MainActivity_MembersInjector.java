/*
 * Fills five MainActivity fields from providers captured at construction: font state, theme state,
 * settings repository, glyph manager and glyph animation manager. A component either calls
 * injectMembers, which pulls one value from each provider, or uses the static per-field setters
 * directly.
 */
package com.zennevel.glyphsharge;

import com.zennevel.glyphsharge.glyph.GlyphAnimationManager;
import com.zennevel.glyphsharge.glyph.GlyphManager;
import com.zennevel.glyphsharge.ui.theme.FontState;
import com.zennevel.glyphsharge.ui.theme.SettingsRepository;
import com.zennevel.glyphsharge.ui.theme.ThemeState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<FontState> fontStateProvider;

  private final Provider<ThemeState> themeStateProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<GlyphManager> glyphManagerProvider;

  private final Provider<GlyphAnimationManager> glyphAnimationManagerProvider;

  /**
   * The providers are only stored, not resolved, so no dependency is obtained until injectMembers
   * runs. The create factory forwards to this constructor with the same argument order.
   */
  public MainActivity_MembersInjector(Provider<FontState> fontStateProvider,
      Provider<ThemeState> themeStateProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<GlyphManager> glyphManagerProvider,
      Provider<GlyphAnimationManager> glyphAnimationManagerProvider) {
    this.fontStateProvider = fontStateProvider;
    this.themeStateProvider = themeStateProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.glyphManagerProvider = glyphManagerProvider;
    this.glyphAnimationManagerProvider = glyphAnimationManagerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<FontState> fontStateProvider,
      Provider<ThemeState> themeStateProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<GlyphManager> glyphManagerProvider,
      Provider<GlyphAnimationManager> glyphAnimationManagerProvider) {
    return new MainActivity_MembersInjector(fontStateProvider, themeStateProvider, settingsRepositoryProvider, glyphManagerProvider, glyphAnimationManagerProvider);
  }

  /**
   * Fields are set in a fixed order: font, theme, settings, glyph manager, then animation manager.
   * Each get runs just before its assignment, so if a provider throws, the earlier fields are
   * already set and the later ones stay unset.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectFontState(instance, fontStateProvider.get());
    injectThemeState(instance, themeStateProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectGlyphManager(instance, glyphManagerProvider.get());
    injectGlyphAnimationManager(instance, glyphAnimationManagerProvider.get());
  }

  /**
   * Each static setter is a plain field write with no null check, so passing null leaves that
   * field null.
   */
  public static void injectFontState(MainActivity instance, FontState fontState) {
    instance.fontState = fontState;
  }

  public static void injectThemeState(MainActivity instance, ThemeState themeState) {
    instance.themeState = themeState;
  }

  public static void injectSettingsRepository(MainActivity instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectGlyphManager(MainActivity instance, GlyphManager glyphManager) {
    instance.glyphManager = glyphManager;
  }

  public static void injectGlyphAnimationManager(MainActivity instance,
      GlyphAnimationManager glyphAnimationManager) {
    instance.glyphAnimationManager = glyphAnimationManager;
  }
}
