/*
 * Signs in with a VK, Google or Facebook token. Each post method hands its interactor's Single to
 * signIn, which subscribes through decorate and reports the result to the view.
 */
package ru.cymeza.newradio.presentation.login

import com.arellomobile.mvp.InjectViewState
import io.reactivex.Single
import javax.inject.Inject
import ru.cymeza.newradio.business.login.LoginInteractor
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.presentation.BasePresenter
import ru.cymeza.newradio.util.extensions.decorate

@InjectViewState
class LoginPresenter @Inject constructor(private val loginInteractor: LoginInteractor) :
    BasePresenter<LoginView>() {

    fun postVkToken(token: String) = signIn(loginInteractor.postVkToken(token))

    fun postGoogleToken(token: String) = signIn(loginInteractor.postGoogleToken(token))

    fun postFacebookToken(token: String) = signIn(loginInteractor.postFacebookToken(token))

    /**
     * The social network's token is exchanged for the app's own.
     */
    private fun signIn(single: Single<NewRadioApi.TokenResponse>) {
        // Only the token field reaches finishActivity, and every failure, whatever its cause,
        // gives the same showError.
        disposeOnDestroy(
            single.decorate()
                .subscribe({ viewState.finishActivity(it.token) }, { viewState.showError() })
        )
    }
}
