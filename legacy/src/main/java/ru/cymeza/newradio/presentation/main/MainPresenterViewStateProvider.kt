/*
 * Gives Moxy a new MainView$$State, the view state that MainPresenter's commands to MainView pass
 * through.
 */
package ru.cymeza.newradio.presentation.main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MainPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MainView$$State`()
}
