/*
 * View contract for password reset: one method receives the message to show.
 */
package ru.cymeza.newradio.presentation.login.signin

import com.arellomobile.mvp.MvpView

interface ForgotPasswordView : MvpView {

    fun restorePassword(message: String)
}
