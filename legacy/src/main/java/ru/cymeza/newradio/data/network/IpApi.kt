package ru.cymeza.newradio.data.network

import io.reactivex.Single
import retrofit2.http.GET

interface IpApi {

    /**
     * Geo-IP of the caller; city is the English city name, as City.enName.
     */
    @GET("json")
    fun getLocation(): Single<Location>

    data class Location(val city: String?)
}
