/*
 * Gives PresenterPresenter its view state, a new PresenterView$$State per getViewState call, which
 * records commands and forwards them to attached views.
 */
package ru.cymeza.newradio.presentation.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `PresenterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PresenterView$$State`()
    }
}
