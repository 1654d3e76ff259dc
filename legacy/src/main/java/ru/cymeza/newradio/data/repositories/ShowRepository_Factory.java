/*
 * Creates ShowRepository objects for Dagger: each get resolves the stored NewRadioApi provider and
 * passes the api to newInstance.
 */
package ru.cymeza.newradio.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cymeza.newradio.data.network.NewRadioApi;

public final class ShowRepository_Factory implements Factory<ShowRepository> {
    private final Provider<NewRadioApi> apiProvider;

    public ShowRepository_Factory(Provider<NewRadioApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public ShowRepository get() {
        // Nothing is cached here, so every call constructs a new ShowRepository.
        return newInstance(apiProvider.get());
    }

    public static ShowRepository_Factory create(Provider<NewRadioApi> apiProvider) {
        return new ShowRepository_Factory(apiProvider);
    }

    public static ShowRepository newInstance(NewRadioApi api) {
        return new ShowRepository(api);
    }
}
