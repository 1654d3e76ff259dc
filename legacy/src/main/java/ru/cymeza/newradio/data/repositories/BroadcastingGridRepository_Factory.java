/*
 * Creates BroadcastingGridRepository objects for Dagger injection: create wraps a NewRadioApi
 * provider, and get resolves that provider and passes the api to newInstance, which calls the
 * constructor.
 */
package ru.cymeza.newradio.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cymeza.newradio.data.network.NewRadioApi;

public final class BroadcastingGridRepository_Factory implements Factory<BroadcastingGridRepository> {
    private final Provider<NewRadioApi> apiProvider;

    public BroadcastingGridRepository_Factory(Provider<NewRadioApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public BroadcastingGridRepository get() {
        // No caching happens here, so each call yields a new repository. Any reuse must come from
        // how this factory is scoped.
        return newInstance(apiProvider.get());
    }

    public static BroadcastingGridRepository_Factory create(Provider<NewRadioApi> apiProvider) {
        return new BroadcastingGridRepository_Factory(apiProvider);
    }

    public static BroadcastingGridRepository newInstance(NewRadioApi api) {
        return new BroadcastingGridRepository(api);
    }
}
