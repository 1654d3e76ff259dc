/*
 * Supplies the view state for SignUpPresenter; each call returns a new SignUpView$$State.
 */
package ru.cymeza.newradio.presentation.login.signup

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SignUpPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SignUpView$$State`()
    }
}
