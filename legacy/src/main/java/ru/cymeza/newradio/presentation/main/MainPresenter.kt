/*
 * Presenter for MainView that resolves the user's city from the geo-IP location and the city list,
 * and loads the user's info for a token. Both chains end in viewState calls. Every failure goes
 * only to onError, which prints the stack trace, so the view gets nothing when a request fails.
 */
package ru.cymeza.newradio.presentation.main

import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import ru.cymeza.newradio.business.city.CityInteractor
import ru.cymeza.newradio.business.login.LoginInteractor
import ru.cymeza.newradio.presentation.BasePresenter
import ru.cymeza.newradio.util.PrefManager
import ru.cymeza.newradio.util.extensions.decorate

@InjectViewState
class MainPresenter @Inject constructor(
    private val cityInteractor: CityInteractor,
    private val loginInteractor: LoginInteractor
) : BasePresenter<MainView>() {

    /**
     * The geo-IP city, found by English name (else city 1), becomes the default city; the view
     * gets the city the user chose, if any.
     */
    fun getLocation() {
        // The city list is requested only after the location arrives. If no enName matches and no
        // city has id "1", first throws inside map, and the chain ends in onError.
        disposeOnDestroy(
            cityInteractor.getLocation()
                .flatMap { location ->
                    cityInteractor.getCityList().map { response ->
                        response.result.find { it.enName.equals(location.city, true) }
                            ?: response.result.first { it.id == "1" }
                    }
                }
                .decorate()
                .subscribe({ city ->
                    PrefManager.storeValue(PrefManager.ARG_DEFAULT_CITY, city)
                    viewState.showCity(PrefManager.getCity(PrefManager.ARG_CITY) ?: city)
                }, ::onError)
        )
    }

    /**
     * Passes the loaded user info to storeUserInfo on the view; a failed request only prints its
     * stack trace.
     */
    fun getUserInfo(token: String) {
        disposeOnDestroy(
            loginInteractor.getUserInfo(token)
                .decorate()
                .subscribe({ viewState.storeUserInfo(it) }, ::onError)
        )
    }

    private fun onError(t: Throwable) {
        t.printStackTrace()
    }
}
