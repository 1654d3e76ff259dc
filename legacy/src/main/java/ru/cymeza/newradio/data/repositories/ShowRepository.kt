/*
 * Reads the show list, one show and one presenter from NewRadioApi using fixed paging values. It
 * lacks @Singleton, so unless a module scopes it, each injection builds a new instance.
 */
package ru.cymeza.newradio.data.repositories

import io.reactivex.Single
import javax.inject.Inject
import ru.cymeza.newradio.data.network.NewRadioApi

class ShowRepository @Inject constructor(private val api: NewRadioApi)  {

    fun getShows(): Single<List<NewRadioApi.ShowsResponse>> {
        // PAGE_SIZE fills the first argument and a literal 20 the second, in getShows' parameter
        // order.
        return api.getShows(NewRadioApi.PAGE_SIZE, 20)
    }

    fun getShow(id: String): Single<NewRadioApi.ShowResponse> {
        // page and limit are both fixed at 20.
        return api.getShow(
            id = id,
            page = 20,
            limit = NewRadioApi.PAGE_SIZE
        )
    }

    /**
     * include is always set to shows.
     */
    fun getPresenter(id: String): Single<NewRadioApi.PresenterResponse> {
        return api.getPresenter(
            id = id,
            include = NewRadioApi.ARG_PRESENTER_INCLUDE_SHOWS
        )
    }

}
