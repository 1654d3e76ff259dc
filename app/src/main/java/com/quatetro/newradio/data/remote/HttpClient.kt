/*
 * Builds one OkHttpClient per instance on first use, with 60-second connect, read and write
 * timeouts and an interceptor that attaches the stored token. Retrofit services are then created
 * over that client. The token is read again for each request, so a changed token applies to the
 * next call without rebuilding the client.
 */
package com.quatetro.newradio.data.remote

import com.quatetro.newradio.data.local.AsyncTokenProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

class HttpClient(val asyncTokenProvider: AsyncTokenProvider) : BaseHttpClient() {

    /**
     * Renames the property's JVM getter, which would otherwise clash with the getHttpClient
     * override.
     */
    @get:JvmName("lazyHttpClient")
    private val httpClient: OkHttpClient by lazy { createHttpClientInstance() }

    /**
     * Each call builds a fresh Retrofit for baseUrl, but all services share the same OkHttpClient.
     */
    override fun <S : Any> createService(serviceClass: Class<S>, baseUrl: String): S {
        return httpClient.createRetrofitInstance(baseUrl).create(serviceClass)
    }

    override fun getHttpClient(): OkHttpClient {
        return httpClient
    }

    override fun createHttpClientInstance(): OkHttpClient {
        // Adds the auth header to every outgoing request.
        val authInterceptor = Interceptor { chain ->
            val original = chain.request()
            val request = original.let {
                // Interceptors are synchronous, so the suspending token lookup blocks the network
                // thread until it returns.
                runBlocking {
                    it.tokenAwareBuilder(asyncTokenProvider).build()
                }
            }
            chain.proceed(request)
        }

        // Создайте клиент OkHttpClient с библиотекой для работы с интернетом по всем нашим требованиям.
        // Подключение, чтение и т. д. timeouts установлено на 60 секунд
        return OkHttpClient.Builder()
            .connectTimeout(MAX_CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(MAX_READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(MAX_WRITE_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(authInterceptor)
            .build()
    }

    private suspend fun Request.tokenAwareBuilder(asyncTokenProvider: AsyncTokenProvider): Request.Builder {
        return this.newBuilder().apply {
            val token = asyncTokenProvider.getToken()
            // With a null or empty token the request goes out without auth. Otherwise a token abc
            // is sent as "Authorization: JWT abc".
            if (!token.isNullOrEmpty()) {
                header("Authorization", "JWT $token")
            }
        }
    }

    companion object {
        private const val MAX_CONNECTION_TIMEOUT = 60L
        private const val MAX_READ_TIMEOUT = 60L
        private const val MAX_WRITE_TIMEOUT = 60L

    }
}
