package ru.cymeza.newradio.presentation.login.auth

import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import ru.cymeza.newradio.business.login.LoginInteractor
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.presentation.BasePresenter
import ru.cymeza.newradio.util.extensions.decorate

@InjectViewState
class AuthPresenter @Inject constructor(private val loginInteractor: LoginInteractor) :
    BasePresenter<AuthView>() {

    fun signIn(email: String, password: String) {
        val signInUser = NewRadioApi.SignInUser(email, password)
        disposeOnDestroy(
            loginInteractor.setSignIn(signInUser)
                .decorate()
                .subscribe({ response ->
                    if (response.code() == 200 && response.body()?.token != null) {
                        // Reached only for code 200 with a non-null token. The user info result
                        // later reaches the view through storeUserInfo.
                        getUserInfo(response.body()?.token!!)
                    }
                    // Runs for every response, not only 200, so the view also receives failure
                    // codes with a null token.
                    viewState.loginIn(response.code(), response.body()?.token)
                }, ::onError)
        )
    }

    /**
     * A null response is skipped; an error goes to the view as a failed sign-in.
     */
    private fun getUserInfo(token: String) {
        disposeOnDestroy(
            loginInteractor.getUserInfo(token)
                .decorate()
                .subscribe({ response ->
                    if (response != null) {
                        viewState.storeUserInfo(response)
                    }
                }, ::onError)
        )
    }

    /**
     * A request that gets no response is printed and reaches the view as code 0, which it shows
     * as a general mistake.
     */
    private fun onError(t: Throwable) {
        t.printStackTrace()
        viewState.loginIn(0, null)
    }

}
