/*
 * Creates PlaylistRepository objects for Dagger: the NewRadioApi provider held by this factory is
 * resolved in get, and newInstance builds the repository from it.
 */
package ru.cymeza.newradio.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cymeza.newradio.data.network.NewRadioApi;

public final class PlaylistRepository_Factory implements Factory<PlaylistRepository> {
    private final Provider<NewRadioApi> apiProvider;

    public PlaylistRepository_Factory(Provider<NewRadioApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public PlaylistRepository get() {
        // This factory keeps no cache, so each call gives a new PlaylistRepository.
        return newInstance(apiProvider.get());
    }

    public static PlaylistRepository_Factory create(Provider<NewRadioApi> apiProvider) {
        return new PlaylistRepository_Factory(apiProvider);
    }

    public static PlaylistRepository newInstance(NewRadioApi api) {
        return new PlaylistRepository(api);
    }
}
