/*
 * Builds LoginInteractor objects for Dagger: each get call pulls a LoginRepository from the stored
 * provider and passes it to a new interactor, with no caching of its own.
 */
package ru.cymeza.newradio.business.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cymeza.newradio.data.repositories.LoginRepository;

public final class LoginInteractor_Factory implements Factory<LoginInteractor> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public LoginInteractor_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public LoginInteractor get() {
    return new LoginInteractor(loginRepositoryProvider.get());
  }

  public static LoginInteractor_Factory create(Provider<LoginRepository> loginRepositoryProvider) {
    return new LoginInteractor_Factory(loginRepositoryProvider);
  }

  /**
   * Builds an interactor from a repository already in hand, without consulting any provider.
   */
  public static LoginInteractor newInstance(LoginRepository loginRepository) {
    return new LoginInteractor(loginRepository);
  }
}
