/*
 * Creates FeedRepository objects for Dagger: get resolves the NewRadioApi provider passed to
 * create and builds the repository through newInstance.
 */
package ru.cymeza.newradio.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cymeza.newradio.data.network.NewRadioApi;

public final class FeedRepository_Factory implements Factory<FeedRepository> {
    private final Provider<NewRadioApi> apiProvider;

    public FeedRepository_Factory(Provider<NewRadioApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public FeedRepository get() {
        // This is not memoized, so each call gives a new FeedRepository. Sharing depends on the
        // provider and the scope.
        return newInstance(apiProvider.get());
    }

    public static FeedRepository_Factory create(Provider<NewRadioApi> apiProvider) {
        return new FeedRepository_Factory(apiProvider);
    }

    public static FeedRepository newInstance(NewRadioApi api) {
        return new FeedRepository(api);
    }
}
