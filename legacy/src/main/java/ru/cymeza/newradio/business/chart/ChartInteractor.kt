/*
 * Forwards chart requests to ChartRepository as an injected singleton. getTopCharts maps to
 * getTopChart and getNewCharts maps to getNewChart. Each passes the token and returns the
 * repository's Single untouched.
 */
package ru.cymeza.newradio.business.chart

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.data.repositories.ChartRepository

@Singleton
class ChartInteractor @Inject constructor(private val chartRepository: ChartRepository) {

    fun getTopCharts(token : String): Single<NewRadioApi.ChartListResponse> =
            chartRepository.getTopChart(token)

    fun getNewCharts(token : String): Single<NewRadioApi.ChartListResponse> =
            chartRepository.getNewChart(token)

}
