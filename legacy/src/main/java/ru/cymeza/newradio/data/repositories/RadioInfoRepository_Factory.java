/*
 * Creates RadioInfoRepository objects for Dagger: get resolves the NewRadioApi provider passed to
 * create and hands the api to newInstance, which calls the repository constructor.
 */
package ru.cymeza.newradio.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cymeza.newradio.data.network.NewRadioApi;

public final class RadioInfoRepository_Factory implements Factory<RadioInfoRepository> {
    private final Provider<NewRadioApi> apiProvider;

    public RadioInfoRepository_Factory(Provider<NewRadioApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public RadioInfoRepository get() {
        // A new RadioInfoRepository is built on each call. Its api comes from whatever the
        // provider returns.
        return newInstance(apiProvider.get());
    }

    public static RadioInfoRepository_Factory create(Provider<NewRadioApi> apiProvider) {
        return new RadioInfoRepository_Factory(apiProvider);
    }

    public static RadioInfoRepository newInstance(NewRadioApi api) {
        return new RadioInfoRepository(api);
    }
}
