/*
 * Produces CityInteractor instances for Dagger from a CityRepository provider held in a final
 * field.
 */
package ru.cymeza.newradio.business.city;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cymeza.newradio.data.repositories.CityRepository;

public final class CityInteractor_Factory implements Factory<CityInteractor> {
  private final Provider<CityRepository> cityRepositoryProvider;

  public CityInteractor_Factory(Provider<CityRepository> cityRepositoryProvider) {
    this.cityRepositoryProvider = cityRepositoryProvider;
  }

  @Override
  public CityInteractor get() {
    return newInstance(cityRepositoryProvider.get());
  }

  /**
   * Static builder equivalent to the constructor; the returned factory does no work until get,
   * which resolves the provider and calls newInstance.
   */
  public static CityInteractor_Factory create(
      Provider<CityRepository> cityRepositoryProvider) {
    return new CityInteractor_Factory(cityRepositoryProvider);
  }

  public static CityInteractor newInstance(CityRepository cityRepository) {
    return new CityInteractor(cityRepository);
  }
}
