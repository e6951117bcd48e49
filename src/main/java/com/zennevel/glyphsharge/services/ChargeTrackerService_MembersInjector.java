/*
 * Supplies a ChargeTrackerService with its repository and settingsRepository after the object is
 * built. The two providers given at construction are each asked once per injectMembers call, and
 * the values are written straight into the service's fields by the static setters.
 */
package com.zennevel.glyphsharge.services;

import com.zennevel.glyphsharge.data.repository.ChargingSessionRepository;
import com.zennevel.glyphsharge.ui.theme.SettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeTrackerService_MembersInjector implements MembersInjector<ChargeTrackerService> {

  private final Provider<ChargingSessionRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Providers are kept as given; passing null is not caught until injectMembers runs.
   */
  public ChargeTrackerService_MembersInjector(

      Provider<ChargingSessionRepository> repositoryProvider,

      Provider<SettingsRepository> settingsRepositoryProvider) {

    this.repositoryProvider = repositoryProvider;

    this.settingsRepositoryProvider = settingsRepositoryProvider;

  }

  public static MembersInjector<ChargeTrackerService> create(

      Provider<ChargingSessionRepository> repositoryProvider,

      Provider<SettingsRepository> settingsRepositoryProvider) {

    return new ChargeTrackerService_MembersInjector(repositoryProvider, settingsRepositoryProvider);

  }

  @Override

  public void injectMembers(ChargeTrackerService instance) {

    // Order is repository, then settings; the service must be non-null, and later calls fetch
    // fresh values from the providers.
    injectRepository(instance, repositoryProvider.get());

    injectSettingsRepository(instance, settingsRepositoryProvider.get());

  }

  /**
   * Static, so one field can be set with a value the caller already has; it must be visible from
   * this package.
   */
  public static void injectRepository(ChargeTrackerService instance,

      ChargingSessionRepository repository) {

    instance.repository = repository;

  }

  public static void injectSettingsRepository(ChargeTrackerService instance,

      SettingsRepository settingsRepository) {

    instance.settingsRepository = settingsRepository;

  }

}
