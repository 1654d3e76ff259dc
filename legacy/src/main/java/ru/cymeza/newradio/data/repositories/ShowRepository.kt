package ru.cymeza.newradio.data.repositories

import io.reactivex.Single
import javax.inject.Inject
import ru.cymeza.newradio.data.network.NewRadioApi

class ShowRepository @Inject constructor(private val api: NewRadioApi)  {

    fun getShows(): Single<List<NewRadioApi.ShowsResponse>> {
        // Both arguments are fixed at 20; callers cannot vary them.
        return api.getShows(20, 20)
    }

    fun getShow(id: String): Single<NewRadioApi.ShowResponse> {
        // page and newsLimit are both fixed at 20.
        return api.getShow(
            showId = id,
            page = 20,
            newsLimit = 20
        )
    }

    /**
     * expand is always set to shows.
     */
    fun getPresenter(id: String): Single<NewRadioApi.PresenterResponse> {
        return api.getPresenter(
            presenterId = id,
            expand = "shows"
        )
    }

}
