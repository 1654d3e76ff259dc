/*
 * Builds a Retrofit over this client for the given base URL, choosing XML or JSON conversion per
 * method.
 */
@file:JvmName("HttpClientKt")

package com.quatetro.newradio.data.remote

import okhttp3.OkHttpClient
import retrofit2.Retrofit

internal fun OkHttpClient.createRetrofitInstance(url: String): Retrofit {
    return Retrofit.Builder()
        .baseUrl(url)
        .client(this) // Используем default инициализированный клиент
        .addConverterFactory(XmlOrJsonConverterFactory())
        .build()
}
