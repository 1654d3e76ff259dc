/*
 * Wraps NewRadioApi.getChart in two token-carrying calls, one per chart state, each returning one
 * fixed page of the chart list.
 */
package ru.cymeza.newradio.data.repositories

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import ru.cymeza.newradio.data.network.NewRadioApi

@Singleton
class ChartRepository @Inject constructor(private val api: NewRadioApi) {

    /**
     * Only the first page of 20 entries is fetched; top and new charts differ only in state.
     */
    fun getTopChart(token: String): Single<NewRadioApi.ChartListResponse> {
        return api.getChart(
            token = token,
            state = NewRadioApi.ARG_CHART_TOP,
            limit = NewRadioApi.PAGE_SIZE,
            page = 1
        )
    }

    /**
     * Identical to getTopChart except for ARG_CHART_NEW, so paging changes must be made in both
     * methods to keep the charts consistent.
     */
    fun getNewChart(token: String): Single<NewRadioApi.ChartListResponse> {
        return api.getChart(
            token = token,
            state = NewRadioApi.ARG_CHART_NEW,
            limit = NewRadioApi.PAGE_SIZE,
            page = 1
        )
    }
}
