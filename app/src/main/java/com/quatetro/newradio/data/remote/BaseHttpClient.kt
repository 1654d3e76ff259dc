/*
 * Declares how a client creates Retrofit services for a base URL and supplies the OkHttpClient
 * behind them.
 */
package com.quatetro.newradio.data.remote

import okhttp3.OkHttpClient

abstract class BaseHttpClient {
    abstract fun <S : Any> createService(serviceClass: Class<S>, baseUrl: String): S
    protected abstract fun getHttpClient(): OkHttpClient
    protected abstract fun createHttpClientInstance(): OkHttpClient
}
