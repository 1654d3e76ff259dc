/*
 * Creates BroadcastingGridInteractor objects for Dagger by pulling a BroadcastingGridRepository
 * from the stored provider each time get runs.
 */
package ru.cymeza.newradio.business.broadcasting;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cymeza.newradio.data.repositories.BroadcastingGridRepository;

public final class BroadcastingGridInteractor_Factory implements Factory<BroadcastingGridInteractor> {
  private final Provider<BroadcastingGridRepository> repositoryProvider;

  /**
   * Keeps the provider rather than a repository, so the repository is not requested until get is
   * called and is requested again on each call.
   */
  public BroadcastingGridInteractor_Factory(
      Provider<BroadcastingGridRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BroadcastingGridInteractor get() {
    return newInstance(repositoryProvider.get());
  }

  public static BroadcastingGridInteractor_Factory create(
      Provider<BroadcastingGridRepository> repositoryProvider) {
    return new BroadcastingGridInteractor_Factory(repositoryProvider);
  }

  public static BroadcastingGridInteractor newInstance(BroadcastingGridRepository repository) {
    return new BroadcastingGridInteractor(repository);
  }
}
