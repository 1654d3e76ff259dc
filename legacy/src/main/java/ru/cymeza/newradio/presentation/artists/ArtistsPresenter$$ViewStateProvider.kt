/*
 * Gives Moxy a new ArtistsView$$State on each request, which becomes the artists presenter's
 * viewState.
 */
package ru.cymeza.newradio.presentation.artists

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ArtistsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ArtistsView$$State`()
    }
}
