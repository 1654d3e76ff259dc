/*
 * Produces the IpApi by handing a Retrofit from the held provider to NetworkModule.provideIpApi on
 * each get; DaggerAppComponent feeds it the port Retrofit rather than the main one and wraps this
 * factory in DoubleCheck, so the API is built once per component.
 */
package ru.cymeza.newradio.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.cymeza.newradio.data.network.IpApi;

public final class NetworkModule_ProvideIpApiFactory implements Factory<IpApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideIpApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IpApi get() {
    return provideIpApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideIpApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideIpApiFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static IpApi provideIpApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideIpApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
