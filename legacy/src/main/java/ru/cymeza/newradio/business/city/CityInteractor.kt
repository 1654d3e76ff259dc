/*
 * Supplies the city list and the IpApi location from CityRepository. It sorts the list's result by
 * name in place and passes the location through unchanged.
 */
package ru.cymeza.newradio.business.city

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import ru.cymeza.newradio.data.network.IpApi
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.data.repositories.CityRepository

@Singleton
class CityInteractor @Inject constructor(private val cityRepository: CityRepository) {

    fun getCityList(): Single<NewRadioApi.CityListResponse> =
            cityRepository
                    .getCityList()
                    .filter { response ->
                        if (response.result.size > 1) {
                            // Lists of zero or one entries skip the sort. Larger lists are
                            // reordered inside the response object itself, so the emitted response
                            // is the mutated original.
                            response.result.sortBy { it.name }
                        }
                        // Returning true keeps every response, so toSingle never gets an empty
                        // Maybe; the filter here serves only to run the sort.
                        true
                    }
                    .toSingle()

    fun getLocation(): Single<IpApi.Location> =
            cityRepository.getLocation()

}
