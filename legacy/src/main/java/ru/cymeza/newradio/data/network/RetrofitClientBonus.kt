/*
 * Builds its own Retrofit client for BonusAPI.BASE_URL with Gson parsing, an async RxJava2 adapter
 * and full-body logging that hides the token header. getBonus runs the generated service call
 * through singleDecorate. getInstance hands out one shared object, but init also stores every new
 * instance, so a direct constructor call replaces it.
 */
package ru.cymeza.newradio.data.network

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClientBonus {
    private val adapter: Retrofit
    private val service: BonusAPI

    init {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Keep the access token out of the request logs
        loggingInterceptor.redactHeader("x-access-token")

        val okClient = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .build()

        adapter = Retrofit.Builder()
            .baseUrl(BonusAPI.BASE_URL)
            .client(okClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
            .build()
        service = adapter.create(BonusAPI::class.java)
        // Assigned here rather than only in getInstance, so `RetrofitClientBonus()` anywhere
        // becomes the instance that getInstance returns from then on.
        INSTANCE = this

    }

    /**
     * Fails the Single with a TimeoutException if no reply comes in 25 seconds. observeOn comes
     * after timeout, so both the result and any error reach subscribers on the Android main
     * thread.
     */
    private fun <T> singleDecorate(single: Single<T>): Single<T> {
        return single.timeout(25, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { x -> Single.just(x) }
    }

    fun getBonus(token: String): Single<BonusAPI.BonusResponse>
    {
        return singleDecorate(service.getBonus(token))
    }

    companion object {

        // Мы сами создаем единственный экземпляр
        private var INSTANCE: RetrofitClientBonus? = null

        fun getInstance(): RetrofitClientBonus {
            // Lazy creation: the first call builds the client, and later calls reuse it.
            if (INSTANCE == null) INSTANCE = RetrofitClientBonus()
            return INSTANCE!!
        }
    }
}
