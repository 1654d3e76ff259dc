/*
 * Creates PlaylistInteractor instances for Dagger by asking the stored PlaylistRepository provider
 * for a repository on each get and wrapping it in a new interactor; the factory holds no other
 * state.
 */
package ru.cymeza.newradio.business.playlist;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cymeza.newradio.data.repositories.PlaylistRepository;

public final class PlaylistInteractor_Factory implements Factory<PlaylistInteractor> {
  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  public PlaylistInteractor_Factory(Provider<PlaylistRepository> playlistRepositoryProvider) {
    this.playlistRepositoryProvider = playlistRepositoryProvider;
  }

  @Override
  public PlaylistInteractor get() {
    return new PlaylistInteractor(playlistRepositoryProvider.get());
  }

  public static PlaylistInteractor_Factory create(
      Provider<PlaylistRepository> playlistRepositoryProvider) {
    return new PlaylistInteractor_Factory(playlistRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already own a PlaylistRepository; no provider is
   * consulted.
   */
  public static PlaylistInteractor newInstance(PlaylistRepository playlistRepository) {
    return new PlaylistInteractor(playlistRepository);
  }
}
