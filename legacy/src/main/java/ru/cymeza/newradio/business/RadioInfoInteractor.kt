/*
 * Singleton pass-through that hands a city string to RadioInfoRepository.getRadioInfo and returns
 * the resulting Single<RadioInfo> without transforming or caching it.
 */
package ru.cymeza.newradio.business

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import ru.cymeza.newradio.data.model.radioInfo.RadioInfo
import ru.cymeza.newradio.data.repositories.RadioInfoRepository

@Singleton
class RadioInfoInteractor @Inject constructor(private val radioInfoRepository: RadioInfoRepository) {

    fun getRadioInfo(city: String): Single<RadioInfo> =
            radioInfoRepository.getRadioInfo(city)
}
