/*
 * Gives ShowPresenter its view state: each getViewState call returns a new ShowView$$State.
 */
package ru.cymeza.newradio.presentation.show

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ShowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ShowView$$State`()
    }
}
