/*
 * Builds the networking stack, where one OkHttpClient and one Gson feed two Retrofit instances
 * with different base addresses. The unnamed Retrofit backs NewRadioApi and the one qualified
 * "ipRetrofit" backs IpApi. Both APIs therefore share the same client, logging interceptor and
 * JSON converter.
 */
package ru.cymeza.newradio.dagger

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.cymeza.newradio.data.network.IpApi
import ru.cymeza.newradio.data.network.NewRadioApi

@Module
class NetworkModule{

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val logging = HttpLoggingInterceptor()
        // BODY level logs the headers and full request and response bodies of every call made
        // through this client.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        builder.addInterceptor(logging)
        return builder.build()
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        val builder = GsonBuilder()
        return builder.create()
    }

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, gson: Gson) : Retrofit = Retrofit.Builder()
            .baseUrl("https://api.station.example/api/")
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    @Provides
    @Named("ipRetrofit")
    @Singleton
    fun providePortRetrofit(okHttpClient: OkHttpClient, gson: Gson) : Retrofit = Retrofit.Builder()
            .baseUrl("https://geo.service.example/")
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    @Provides
    @Singleton
    fun provideNewRadioApi(retrofit: Retrofit) = retrofit.create<NewRadioApi>(NewRadioApi::class.java)

    @Provides
    @Singleton
    fun provideIpApi(@Named("ipRetrofit") retrofit: Retrofit) = retrofit.create<IpApi>(IpApi::class.java)
}
