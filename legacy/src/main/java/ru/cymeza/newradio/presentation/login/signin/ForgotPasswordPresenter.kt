/*
 * Sends a password-reset request for an email and reports the outcome to the view as a single text
 * message. The request goes through LoginInteractor.setForgotPassword and decorate. Success and
 * failure both end in restorePassword and differ only in the message text. A failure also prints
 * its stack trace.
 */
package ru.cymeza.newradio.presentation.login.signin

import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import ru.cymeza.newradio.business.login.LoginInteractor
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.presentation.BasePresenter
import ru.cymeza.newradio.util.extensions.decorate

@InjectViewState
class ForgotPasswordPresenter @Inject constructor(
    private val loginInteractor: LoginInteractor
) : BasePresenter<ForgotPasswordView>() {

    fun forgotPassword(email: String) {
        val login = NewRadioApi.ForgotPassword(email)
        val disposable = loginInteractor.setForgotPassword(login)
            .decorate()
            .subscribe(

                { response ->
                    onNextSignIn(response)
                },
                { e -> onError(e) })

        // Handing the subscription to disposeOnDestroy ties its lifetime to the presenter's
        // destroy.
        disposeOnDestroy(disposable)
    }

    private fun onNextSignIn(response: String) {
        viewState.restorePassword("Вы дожны получить письмо в ближайшее время ")
    }

    private fun onError(t: Throwable) {
        // The same view method serves the error path, so the view cannot tell failure from success
        // except by the text.
        viewState.restorePassword("Что то пошло не так, возможно указанной почты не существует")
        t.printStackTrace()
    }
}
