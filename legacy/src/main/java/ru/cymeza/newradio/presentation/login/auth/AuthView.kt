/*
 * Auth view commands: a sign-in result with a status code and a possible token, a toast, and
 * storing fetched user info.
 */
package ru.cymeza.newradio.presentation.login.auth

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import ru.cymeza.newradio.data.network.NewRadioApi

interface AuthView : MvpView {

    @StateStrategyType(SkipStrategy::class)
    fun loginIn(code: Int, token: String?)

    fun showToast(text: String)

    fun storeUserInfo(userInfoResponse: NewRadioApi.UserInfoResponse)

}
