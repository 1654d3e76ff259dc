/*
 * Supplies the view state for ShowsTabPresenter, building a new `ShowsTabView$$State` on every
 * getViewState call.
 */
package ru.cymeza.newradio.presentation.showstab

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ShowsTabPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ShowsTabView$$State`()
    }
}
