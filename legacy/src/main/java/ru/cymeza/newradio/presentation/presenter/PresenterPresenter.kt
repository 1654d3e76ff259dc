/*
 * Loads one presenter record by id through ShowInteractor and pushes it to the view. getPresenter
 * subscribes to the interactor's stream, sends each non-null result to viewState.initPresenter,
 * and only prints errors.
 */
package ru.cymeza.newradio.presentation.presenter

import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import ru.cymeza.newradio.business.show.ShowInteractor
import ru.cymeza.newradio.presentation.BasePresenter
import ru.cymeza.newradio.util.extensions.decorate

@InjectViewState
class PresenterPresenter @Inject constructor(val showInteractor: ShowInteractor) :
        BasePresenter<PresenterView>() {

    fun getPresenter(id: String) {
        val presenterDataDisposable = showInteractor.getPresenter(id)
                .decorate()
                .subscribe({ response ->
                    response?.let { viewState.initPresenter(it) }
                }, { onError(it) })

        // The subscription is handed to BasePresenter's disposeOnDestroy, and each getPresenter
        // call registers another one.
        disposeOnDestroy(presenterDataDisposable)
    }

    private fun onError(e: Throwable?) {
        e?.printStackTrace()
    }

}
