/*
 * Moxy view state for AuthView, which records each call as a command and forwards it to attached
 * views. showToast and storeUserInfo use AddToEndStrategy and are kept for replay. loginIn uses
 * SkipStrategy, which matches the annotation on AuthView, so a sign-in result is never stored.
 */
package ru.cymeza.newradio.presentation.login.auth

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.cymeza.newradio.data.network.NewRadioApi

class `AuthView$$State` : MvpViewState<AuthView>(), AuthView {

    override fun loginIn(code: Int, token: String?) {
        val command = LoginInCommand(code, token)
        mViewCommands.beforeApply(command)
        // Under SkipStrategy nothing is queued, so a loginIn made while no view is attached is
        // dropped here and never reaches a view.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.loginIn(code, token)
        }
        mViewCommands.afterApply(command)
    }

    override fun showToast(text: String) {
        val command = ShowToastCommand(text)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showToast(text)
        }
        mViewCommands.afterApply(command)
    }

    override fun storeUserInfo(userInfoResponse: NewRadioApi.UserInfoResponse) {
        val command = StoreUserInfoCommand(userInfoResponse)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.storeUserInfo(userInfoResponse)
        }
        mViewCommands.afterApply(command)
    }

    inner class StoreUserInfoCommand(val userInfoResponse: NewRadioApi.UserInfoResponse) :
        ViewCommand<AuthView>("storeUserInfo", AddToEndStrategy::class.java) {
        override fun apply(mvpView: AuthView) {
            mvpView.storeUserInfo(userInfoResponse)
        }
    }

    inner class ShowToastCommand(val text: String) :
        ViewCommand<AuthView>("showToast", AddToEndStrategy::class.java) {
        override fun apply(mvpView: AuthView) {
            mvpView.showToast(text)
        }
    }

    /**
     * SkipStrategy here must match the StateStrategyType on AuthView.loginIn; under a storing
     * strategy the same sign-in result would be replayed into the view each time it attaches.
     */
    inner class LoginInCommand(val code: Int, val token: String?) :
        ViewCommand<AuthView>("loginIn", SkipStrategy::class.java) {
        override fun apply(mvpView: AuthView) {
            mvpView.loginIn(code, token)
        }
    }

}
