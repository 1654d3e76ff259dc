/*
 * Fetches the city list when getCityList is called and passes it to the view. Each call opens a
 * new subscription that is handed to disposeOnDestroy. A result goes through viewState.updateCity,
 * while an error is only printed, so the view hears nothing of a failure.
 */
package ru.cymeza.newradio.presentation.feed

import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import ru.cymeza.newradio.business.city.CityInteractor
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.presentation.BasePresenter
import ru.cymeza.newradio.util.extensions.decorate

@InjectViewState
class FeedPresenter @Inject constructor(private val cityInteractor: CityInteractor) :
    BasePresenter<FeedView>() {

    fun getCityList() {
        disposeOnDestroy(
            cityInteractor.getCityList()
                .decorate()
                .subscribe(::onCityList, ::onError)
        )
    }

    private fun onCityList(response: NewRadioApi.CityListResponse) {
        viewState.updateCity(response)
    }

    private fun onError(e: Throwable?) {
        e?.printStackTrace()
    }

}
