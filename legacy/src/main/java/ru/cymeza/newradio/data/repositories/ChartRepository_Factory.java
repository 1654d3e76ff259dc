/*
 * Creates ChartRepository objects for Dagger: the NewRadioApi provider given to create is resolved
 * on each get, and the api is passed to newInstance.
 */
package ru.cymeza.newradio.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cymeza.newradio.data.network.NewRadioApi;

public final class ChartRepository_Factory implements Factory<ChartRepository> {
    private final Provider<NewRadioApi> apiProvider;

    public ChartRepository_Factory(Provider<NewRadioApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public ChartRepository get() {
        // Each call constructs a new ChartRepository. The provider decides whether the api is
        // shared.
        return newInstance(apiProvider.get());
    }

    public static ChartRepository_Factory create(Provider<NewRadioApi> apiProvider) {
        return new ChartRepository_Factory(apiProvider);
    }

    public static ChartRepository newInstance(NewRadioApi api) {
        return new ChartRepository(api);
    }
}
