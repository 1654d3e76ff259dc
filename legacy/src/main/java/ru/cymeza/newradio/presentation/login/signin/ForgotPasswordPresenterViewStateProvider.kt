/*
 * Supplies the view state for ForgotPasswordPresenter; each call returns a new
 * ForgotPasswordView$$State.
 */
package ru.cymeza.newradio.presentation.login.signin

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ForgotPasswordPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ForgotPasswordView$$State`()
    }
}
