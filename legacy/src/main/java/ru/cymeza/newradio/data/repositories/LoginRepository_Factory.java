/*
 * Creates LoginRepository objects for Dagger: create stores a NewRadioApi provider, and each get
 * resolves it and passes the api to newInstance.
 */
package ru.cymeza.newradio.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cymeza.newradio.data.network.NewRadioApi;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
    private final Provider<NewRadioApi> apiProvider;

    public LoginRepository_Factory(Provider<NewRadioApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public LoginRepository get() {
        // Every call constructs a new LoginRepository. Nothing is kept between calls.
        return newInstance(apiProvider.get());
    }

    public static LoginRepository_Factory create(Provider<NewRadioApi> apiProvider) {
        return new LoginRepository_Factory(apiProvider);
    }

    public static LoginRepository newInstance(NewRadioApi api) {
        return new LoginRepository(api);
    }
}
