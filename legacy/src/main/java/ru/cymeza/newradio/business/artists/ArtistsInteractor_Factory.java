/*
 * Dagger Factory for ArtistsInteractor: create wraps an ArtistsRepository provider, and get turns
 * it into a new interactor.
 */
package ru.cymeza.newradio.business.artists;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cymeza.newradio.data.repositories.ArtistsRepository;

public final class ArtistsInteractor_Factory implements Factory<ArtistsInteractor> {
  private final Provider<ArtistsRepository> repositoryProvider;

  public ArtistsInteractor_Factory(Provider<ArtistsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ArtistsInteractor get() {
    return newInstance(repositoryProvider.get());
  }

  public static ArtistsInteractor_Factory create(
      Provider<ArtistsRepository> repositoryProvider) {
    return new ArtistsInteractor_Factory(repositoryProvider);
  }

  /**
   * Constructs the interactor straight from a repository, the same path get takes after resolving
   * the provider; callers holding a repository can skip the factory.
   */
  public static ArtistsInteractor newInstance(ArtistsRepository repository) {
    return new ArtistsInteractor(repository);
  }
}
