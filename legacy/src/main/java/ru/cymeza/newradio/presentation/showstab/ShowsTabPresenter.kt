/*
 * Fetches a presenter record by id and the list of shows through ShowInteractor and passes each
 * result to the view state; errors are only printed.
 */
package ru.cymeza.newradio.presentation.showstab

import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import ru.cymeza.newradio.business.show.ShowInteractor
import ru.cymeza.newradio.presentation.BasePresenter
import ru.cymeza.newradio.util.extensions.decorate

@InjectViewState
class ShowsTabPresenter @Inject constructor(val showInteractor: ShowInteractor) :
    BasePresenter<ShowsTabView>() {

    fun getPresenter(id: String) {
        val disposable =
            showInteractor.getPresenter(id).decorate()
                .subscribe({ it?.let { response -> viewState.initPresenter(response) } }, this::onError)
        disposeOnDestroy(disposable)
    }

    fun getShows() {
        val disposable =
            showInteractor.getShows().decorate()
                .subscribe({ viewState.setupViewPager(it) }, this::onError)
        disposeOnDestroy(disposable)
    }

    private fun onError(error: Throwable?) {
        error?.printStackTrace()
    }

}
