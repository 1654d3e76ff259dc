/*
 * Injected singleton that returns two things unchanged as Singles: the city list from NewRadioApi
 * and the device location from IpApi.
 */
package ru.cymeza.newradio.data.repositories

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import ru.cymeza.newradio.data.network.IpApi
import ru.cymeza.newradio.data.network.NewRadioApi

@Singleton
class CityRepository @Inject constructor(
    private val api: NewRadioApi,
    private val ipApi: IpApi
) {

    fun getCityList(): Single<NewRadioApi.CityListResponse> {
        return api.getCityList()
    }

    fun getLocation(): Single<IpApi.Location> {
        return ipApi.getLocation()
    }
}
