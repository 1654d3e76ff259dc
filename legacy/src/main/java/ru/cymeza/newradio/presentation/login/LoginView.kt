/*
 * Login view commands: show an error, or finish with a token.
 */
package ru.cymeza.newradio.presentation.login

import com.arellomobile.mvp.MvpView

interface LoginView : MvpView {

    fun showError()

    fun finishActivity(token: String)

}
