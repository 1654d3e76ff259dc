/*
 * Creates NewRadioApi by asking the stored Retrofit provider for an instance and passing it to
 * NetworkModule.provideNewRadioApi; in DaggerAppComponent that provider is the memoized main
 * Retrofit and this factory is itself memoized, so every repository shares one API object.
 */
package ru.cymeza.newradio.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.cymeza.newradio.data.network.NewRadioApi;

public final class NetworkModule_ProvideNewRadioApiFactory implements Factory<NewRadioApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideNewRadioApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewRadioApi get() {
    return provideNewRadioApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideNewRadioApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideNewRadioApiFactory(module, retrofitProvider);
  }

  /**
   * The static form lets callers pass the Retrofit directly; a null API from the module becomes a
   * NullPointerException.
   */
  public static NewRadioApi provideNewRadioApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideNewRadioApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
