/*
 * Supplies Moxy with the view state to use: a new AuthView$$State on every getViewState call.
 */
package ru.cymeza.newradio.presentation.login.auth

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AuthPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AuthView$$State`()

}
