/*
 * Fills the repository and settingsRepository fields of an existing BootCompletedReceiver. The
 * constructor, or create, keeps two Provider objects; each injectMembers call then asks each
 * provider for a value and writes it through the matching static setter, repository first.
 */
package com.zennevel.glyphsharge.receiver;

import com.zennevel.glyphsharge.data.repository.ChargingSessionRepository;
import com.zennevel.glyphsharge.ui.theme.SettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootCompletedReceiver_MembersInjector implements MembersInjector<BootCompletedReceiver> {

  private final Provider<ChargingSessionRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * The providers are stored unchecked, so a null one fails only later, when injectMembers calls
   * get on it.
   */
  public BootCompletedReceiver_MembersInjector(

      Provider<ChargingSessionRepository> repositoryProvider,

      Provider<SettingsRepository> settingsRepositoryProvider) {

    this.repositoryProvider = repositoryProvider;

    this.settingsRepositoryProvider = settingsRepositoryProvider;

  }

  public static MembersInjector<BootCompletedReceiver> create(

      Provider<ChargingSessionRepository> repositoryProvider,

      Provider<SettingsRepository> settingsRepositoryProvider) {

    return new BootCompletedReceiver_MembersInjector(repositoryProvider, settingsRepositoryProvider);

  }

  @Override

  public void injectMembers(BootCompletedReceiver instance) {

    // The instance must not be null. Each call asks both providers again, so whether receivers
    // share objects depends on how those providers are bound.
    injectRepository(instance, repositoryProvider.get());

    injectSettingsRepository(instance, settingsRepositoryProvider.get());

  }

  /**
   * Static, so a caller that already holds a repository can set the field without a provider; the
   * field must be reachable from this package.
   */
  public static void injectRepository(BootCompletedReceiver instance,

      ChargingSessionRepository repository) {

    instance.repository = repository;

  }

  public static void injectSettingsRepository(BootCompletedReceiver instance,

      SettingsRepository settingsRepository) {

    instance.settingsRepository = settingsRepository;

  }

}
