/*
 * Gets station information for a city string from NewRadioApi and returns the RadioInfo model
 * unchanged as a Single.
 */
package ru.cymeza.newradio.data.repositories

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import ru.cymeza.newradio.data.model.radioInfo.RadioInfo
import ru.cymeza.newradio.data.network.NewRadioApi

@Singleton
class RadioInfoRepository @Inject constructor(
    private val api: NewRadioApi
) {
    fun getRadioInfo(city:String): Single<RadioInfo> {
        return api.getRadioInfo(city)
    }
}
