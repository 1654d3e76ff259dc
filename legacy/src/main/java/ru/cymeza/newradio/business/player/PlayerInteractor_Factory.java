/*
 * Supplies a fresh PlayerInteractor on every get call, fetching its PlayerRepository from the held
 * provider at that moment; any reuse comes from whatever wraps this factory.
 */
package ru.cymeza.newradio.business.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cymeza.newradio.data.repositories.PlayerRepository;

public final class PlayerInteractor_Factory implements Factory<PlayerInteractor> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  public PlayerInteractor_Factory(Provider<PlayerRepository> playerRepositoryProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
  }

  @Override
  public PlayerInteractor get() {
    return new PlayerInteractor(playerRepositoryProvider.get());
  }

  /**
   * The component calls this while wiring; it only stores the provider and does not call it yet.
   */
  public static PlayerInteractor_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider) {
    return new PlayerInteractor_Factory(playerRepositoryProvider);
  }

  public static PlayerInteractor newInstance(PlayerRepository playerRepository) {
    return new PlayerInteractor(playerRepository);
  }
}
