/*
 * Retrofit contract for one POST call that sends an access token header and yields an RxJava
 * Single carrying an integer bonus.
 */
package ru.cymeza.newradio.data.network

import io.reactivex.Single
import retrofit2.http.Header
import retrofit2.http.POST

interface BonusAPI {
    companion object {
        const val BASE_URL: String = "https://api.example/api/"
    }

    @POST("users/listen_check")
    fun getBonus(
        @Header("x-access-token") token: String
    ): Single<BonusResponse>

    data class BonusResponse (val bonus: Int)
}
