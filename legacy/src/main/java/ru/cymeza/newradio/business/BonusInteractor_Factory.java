/*
 * Dagger factory that builds BonusInteractor from a Provider of LoginRepository, resolved lazily
 * in get rather than at construction.
 */
package ru.cymeza.newradio.business;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cymeza.newradio.data.repositories.LoginRepository;

public final class BonusInteractor_Factory implements Factory<BonusInteractor> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public BonusInteractor_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public BonusInteractor get() {
    // Asks the provider for a repository on every call and constructs a new interactor with it, so
    // no instance is cached here.
    return newInstance(loginRepositoryProvider.get());
  }

  public static BonusInteractor_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new BonusInteractor_Factory(loginRepositoryProvider);
  }

  public static BonusInteractor newInstance(LoginRepository loginRepository) {
    return new BonusInteractor(loginRepository);
  }
}
