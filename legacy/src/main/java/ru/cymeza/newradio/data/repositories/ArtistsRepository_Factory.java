/*
 * Creates ArtistsRepository objects for Dagger injection: get takes a NewRadioApi from the held
 * provider and passes it to newInstance, which calls the repository constructor.
 */
package ru.cymeza.newradio.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cymeza.newradio.data.network.NewRadioApi;

public final class ArtistsRepository_Factory implements Factory<ArtistsRepository> {
    private final Provider<NewRadioApi> apiProvider;

    public ArtistsRepository_Factory(Provider<NewRadioApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public ArtistsRepository get() {
        // The provider is asked on every call, so each get builds a new repository, even if the
        // provider hands back the same api.
        return newInstance(apiProvider.get());
    }

    public static ArtistsRepository_Factory create(Provider<NewRadioApi> apiProvider) {
        return new ArtistsRepository_Factory(apiProvider);
    }

    public static ArtistsRepository newInstance(NewRadioApi api) {
        return new ArtistsRepository(api);
    }
}
