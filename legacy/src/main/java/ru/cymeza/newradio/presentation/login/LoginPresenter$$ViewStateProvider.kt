/*
 * Supplies LoginPresenter's view state, building a new LoginView$$State each time getViewState is
 * called.
 */
package ru.cymeza.newradio.presentation.login

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `LoginPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `LoginView$$State`()
}
