/*
 * Supplies RadioInfoInteractor instances to Dagger, holding only the Provider of
 * RadioInfoRepository it was created with.
 */
package ru.cymeza.newradio.business;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cymeza.newradio.data.repositories.RadioInfoRepository;

public final class RadioInfoInteractor_Factory implements Factory<RadioInfoInteractor> {
  private final Provider<RadioInfoRepository> repositoryProvider;

  public RadioInfoInteractor_Factory(Provider<RadioInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RadioInfoInteractor get() {
    // Each call resolves the repository anew and delegates to newInstance; any reuse of a single
    // interactor would have to come from outside this factory.
    return newInstance(repositoryProvider.get());
  }

  public static RadioInfoInteractor_Factory create(
      Provider<RadioInfoRepository> repositoryProvider) {
    return new RadioInfoInteractor_Factory(repositoryProvider);
  }

  public static RadioInfoInteractor newInstance(RadioInfoRepository repository) {
    return new RadioInfoInteractor(repository);
  }
}
