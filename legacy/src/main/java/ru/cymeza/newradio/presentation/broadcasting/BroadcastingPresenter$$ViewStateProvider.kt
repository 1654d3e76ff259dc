/*
 * Gives Moxy a new BroadcastingView$$State on each request, the command queue behind the
 * broadcasting presenter's viewState.
 */
package ru.cymeza.newradio.presentation.broadcasting

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `BroadcastingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BroadcastingView$$State`()
    }

}
