/*
 * Routes sign-up, sign-in, password recovery, user info and social token requests to
 * LoginRepository. Sign-up and sign-in return the full retrofit Response rather than just the
 * TokenLogin body, which leaves status and header checks to the caller. Password recovery yields a
 * plain String.
 */
package ru.cymeza.newradio.business.login

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.data.repositories.LoginRepository

@Singleton
class LoginInteractor @Inject constructor(private val loginRepository: LoginRepository) {

    fun setSignUp(signUpUser: NewRadioApi.SignUpUser): Single<Response<NewRadioApi.TokenLogin>> =
            loginRepository.setSignUp(signUpUser)

    fun setSignIn(signInUser: NewRadioApi.SignInUser): Single<Response<NewRadioApi.TokenLogin>> =
            loginRepository.setSignIn(signInUser)

    fun setForgotPassword(forgotPassword: NewRadioApi.ForgotPassword): Single<String> =
            loginRepository.setForgotPassword(forgotPassword)

    fun getUserInfo(token: String): Single<NewRadioApi.UserInfoResponse> =
            loginRepository.getUserInfo(token)

    /**
     * Wraps the raw VK token in a VKBody before posting. The Google and Facebook methods below
     * follow the same pattern, each with its own body type.
     */
    fun postVkToken(token: String): Single<NewRadioApi.TokenResponse> =
            loginRepository.postVkToken(NewRadioApi.VKBody(token))

    fun postGoogleToken(token: String): Single<NewRadioApi.TokenResponse> =
            loginRepository.postGoogleToken(NewRadioApi.GoogleBody(token))

    fun postFacebookToken(token: String): Single<NewRadioApi.TokenResponse> =
            loginRepository.postFacebookToken(NewRadioApi.FacebookBody(token))

}
