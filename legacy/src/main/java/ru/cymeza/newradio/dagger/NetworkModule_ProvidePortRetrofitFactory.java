/*
 * Builds the second Retrofit instance, the one DaggerAppComponent passes to the IpApi factory, by
 * giving NetworkModule.providePortRetrofit an OkHttpClient and a Gson drawn from the held
 * providers. In the component those are the same memoized providers behind the main Retrofit, so
 * both Retrofit objects share one client and one Gson.
 */
package ru.cymeza.newradio.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePortRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvidePortRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Both dependencies are fetched on every get; with DoubleCheck-wrapped providers these calls
    // return the cached objects after the first.
    return providePortRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvidePortRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvidePortRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit providePortRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      Gson gson) {
    return Preconditions.checkNotNull(instance.providePortRetrofit(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
