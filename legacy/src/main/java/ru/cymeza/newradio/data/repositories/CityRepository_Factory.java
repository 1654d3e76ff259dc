/*
 * Creates CityRepository objects for Dagger from two providers, one for NewRadioApi and one for
 * IpApi. get resolves both and passes them to newInstance, which calls the two-argument
 * constructor in that same order.
 */
package ru.cymeza.newradio.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cymeza.newradio.data.network.IpApi;
import ru.cymeza.newradio.data.network.NewRadioApi;

public final class CityRepository_Factory implements Factory<CityRepository> {
    private final Provider<NewRadioApi> apiProvider;
    private final Provider<IpApi> ipApiProvider;

    public CityRepository_Factory(Provider<NewRadioApi> apiProvider, Provider<IpApi> ipApiProvider) {
        this.apiProvider = apiProvider;
        this.ipApiProvider = ipApiProvider;
    }

    @Override
    public CityRepository get() {
        // The NewRadioApi provider is resolved before the IpApi one, and each get returns a new
        // repository.
        return newInstance(apiProvider.get(), ipApiProvider.get());
    }

    public static CityRepository_Factory create(Provider<NewRadioApi> apiProvider,
            Provider<IpApi> ipApiProvider) {
        return new CityRepository_Factory(apiProvider, ipApiProvider);
    }

    public static CityRepository newInstance(NewRadioApi api, IpApi ipApi) {
        return new CityRepository(api, ipApi);
    }
}
