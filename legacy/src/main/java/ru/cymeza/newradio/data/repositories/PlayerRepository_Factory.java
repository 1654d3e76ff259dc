/*
 * Creates PlayerRepository objects for Dagger: get asks the stored NewRadioApi provider for an api
 * and gives it to newInstance, which calls the constructor.
 */
package ru.cymeza.newradio.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cymeza.newradio.data.network.NewRadioApi;

public final class PlayerRepository_Factory implements Factory<PlayerRepository> {
    private final Provider<NewRadioApi> apiProvider;

    public PlayerRepository_Factory(Provider<NewRadioApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public PlayerRepository get() {
        // A new PlayerRepository comes back on each call. Whether the api is shared is up to the
        // provider.
        return newInstance(apiProvider.get());
    }

    public static PlayerRepository_Factory create(Provider<NewRadioApi> apiProvider) {
        return new PlayerRepository_Factory(apiProvider);
    }

    public static PlayerRepository newInstance(NewRadioApi api) {
        return new PlayerRepository(api);
    }
}
