/*
 * View contract for sign-up: toasts, plus a result code with an optional token.
 */
package ru.cymeza.newradio.presentation.login.signup

import com.arellomobile.mvp.MvpView

interface SignUpView : MvpView {
    fun loginUp(code: Int, token: String?)
    fun showToast(text: String)
}
