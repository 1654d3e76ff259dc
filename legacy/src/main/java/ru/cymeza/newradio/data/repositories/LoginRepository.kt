/*
 * Passes each sign-in, sign-up, password reset, social token exchange, bonus and user-info call to
 * NewRadioApi unchanged. getBonus here goes through NewRadioApi, not RetrofitClientBonus.
 */
package ru.cymeza.newradio.data.repositories

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response
import ru.cymeza.newradio.data.network.NewRadioApi

@Singleton
class LoginRepository @Inject constructor(private val api: NewRadioApi) {

    /**
     * Wrapping the result in Retrofit's Response means a non-2xx reply arrives as a success.
     * Callers must check the status code and headers themselves, not rely on onError.
     */
    fun setSignUp(signUpUser: NewRadioApi.SignUpUser): Single<Response<NewRadioApi.TokenLogin>> {
        return api.setSignUp(signUpUser)
    }

    fun setSignIn(signInUser: NewRadioApi.SignInUser): Single<Response<NewRadioApi.TokenLogin>> {
        return api.setSignIn(signInUser)
    }

    fun setForgotPassword(forgotPassword: NewRadioApi.ForgotPassword): Single<String> {
        return api.postForgotPassword(forgotPassword)
    }

    fun postVkToken(vkBody: NewRadioApi.VKBody): Single<NewRadioApi.TokenResponse> {
        return api.postVkToken(vkBody)
    }

    fun postGoogleToken(body: NewRadioApi.GoogleBody): Single<NewRadioApi.TokenResponse> {
        return api.postGoogleToken(body)
    }

    fun postFacebookToken(body: NewRadioApi.FacebookBody): Single<NewRadioApi.TokenResponse> {
        return api.postFbToken(body)
    }

    fun getBonus(token: String): Single<NewRadioApi.BonusResponse> {
        return api.getBonus(token)
    }

    fun getUserInfo(token: String): Single<NewRadioApi.UserInfoResponse> {
        return api.getUserInfo(token)
    }
}
