/*
 * Turns a ShowRepository provider into ShowInteractor objects: every get builds a new interactor
 * around whatever repository the provider returns at that time.
 */
package ru.cymeza.newradio.business.show;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cymeza.newradio.data.repositories.ShowRepository;

public final class ShowInteractor_Factory implements Factory<ShowInteractor> {
  private final Provider<ShowRepository> showRepositoryProvider;

  public ShowInteractor_Factory(Provider<ShowRepository> showRepositoryProvider) {
    this.showRepositoryProvider = showRepositoryProvider;
  }

  @Override
  public ShowInteractor get() {
    // The repository is requested here, not in the constructor, so the provider is only called
    // when an interactor is actually built.
    return new ShowInteractor(showRepositoryProvider.get());
  }

  public static ShowInteractor_Factory create(Provider<ShowRepository> showRepositoryProvider) {
    return new ShowInteractor_Factory(showRepositoryProvider);
  }

  public static ShowInteractor newInstance(ShowRepository showRepository) {
    return new ShowInteractor(showRepository);
  }
}
