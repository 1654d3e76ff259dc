/*
 * Checks the sign-up fields in a fixed order and shows a toast for the first failure, then stops.
 * Input that passes is sent through LoginInteractor.setSignUp and decorate, and the subscription
 * is disposed on destroy. A response sends its HTTP code and token to the view through loginUp.
 */
package ru.cymeza.newradio.presentation.login.signup

import android.text.TextUtils
import android.util.Patterns
import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import retrofit2.Response
import ru.cymeza.newradio.business.login.LoginInteractor
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.presentation.BasePresenter
import ru.cymeza.newradio.util.extensions.decorate

@InjectViewState
class SignUpPresenter @Inject constructor(
    private val loginInteractor: LoginInteractor
) : BasePresenter<SignUpView>() {

    fun signUp(email: String, password: String, fullName: String) {


        // Any empty field gets one shared toast; the per-field checks run only when all three
        // fields are filled.
        if (email.isEmpty() || password.isEmpty() || fullName.isEmpty()) {
            viewState.showToast("Нет емейла/пароля/имени")
        } else {
            // The || short-circuits, so only the first failing check shows a toast. For example, a
            // valid email with password "12345" shows the password toast, and the name is never
            // checked.
            if (!isValidEmail(email) || !isValidPassword(password) || !isValidFullName(fullName)
            ) {
                return
            }

            val signUpUser = NewRadioApi.SignUpUser(email, password, fullName)

            val disposable = loginInteractor.setSignUp(signUpUser)
                .decorate()
                .subscribe({
                    onNextSignUp(it)
                }, { e ->
                    onError(e)
                })

            disposeOnDestroy(disposable)
        }
    }

    private fun isValidFullName(fullName: String): Boolean {
        // Needs at least three characters: "Ann" passes and "Al" fails.
        return if (fullName.length > 2) {
            true
        } else {
            viewState.showToast("Имя должно быть больше двух символов")
            false
        }
    }

    private fun isValidPassword(password: String): Boolean {
        // Length 6 passes and length 5 fails.
        return if (password.length > 5) {
            true
        } else {
            viewState.showToast("Пароль слишком короткий(проверка >=6)")
            false
        }
    }

    private fun isValidEmail(target: CharSequence): Boolean {
        return if (TextUtils.isEmpty(target)) {
            viewState.showToast("Email не существует")
            false
        } else {
            // An empty value and a mismatch with Android's email pattern get the same toast.
            if (Patterns.EMAIL_ADDRESS.matcher(target).matches()) {
                true
            } else {
                viewState.showToast("Email не существует")
                false
            }
        }
    }

    /**
     * A request that gets no response is printed and reaches the view as code 0 with no token,
     * which it shows as a mistake.
     */
    private fun onError(t: Throwable) {
        t.printStackTrace()
        viewState.loginUp(0, null)
    }

    private fun onNextSignUp(response: Response<NewRadioApi.TokenLogin>) {

        val code = response.code()

        val body = response.body()
        // Retrofit leaves body null for unsuccessful responses. In that case token is null and
        // only the code, such as 400, carries the outcome.
        val token = body?.token
        viewState.loginUp(code, token)
    }
}
