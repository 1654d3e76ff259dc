/*
 * Drives the account dialogs through AppTest's helpers, as a user would, against StationServer's
 * account store. Each test seeds accounts with server.accounts.signUp, starts the app and opens a
 * dialog from a page's icon. It then types into fields and clicks buttons. Finally it checks the
 * error texts on the TextInputLayouts, which dialogs remain, the user names on all four pages and
 * what the server received. click passes its seconds to StartApp.run, and steps that reach the
 * server pass 2.
 */
package com.quatetro.newradio.presentation.dialog.login

import android.view.View
import android.widget.TextView
import com.quatetro.newradio.AppTest
import com.quatetro.newradio.R
import com.quatetro.newradio.data.local.AsyncTokenProvider
import com.quatetro.newradio.databinding.DialogFragmentLoginBinding
import com.quatetro.newradio.presentation.dialog.forgotpassword.ResetPasswordDialogFragment
import com.quatetro.newradio.presentation.dialog.registration.RegistrationDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog

/** Login, registration, reset password and logout through the pages' account icons. */
class AccountsTest : AppTest() {
    private val anna = "Анна Петрова"

    /**
     * Always starts with no stored token, so the loginToAccount button is the one on screen when
     * it is clicked.
     */
    private fun openLogin(): DialogFragmentLoginBinding {
        start()
        click(page(3).view(R.id.loginToAccount))
        return dialog<LoginDialogFragment>()!!.binding
    }

    /**
     * Both fields are typed before the click, so every call replaces the previous attempt's
     * values.
     */
    private fun DialogFragmentLoginBinding.login(email: String, password: String) {
        type(emailEditText, email)
        type(passwordEditText, password)
        click(btnLogin, 2)
    }

    /** Presses OK on the confirmation shown last and returns its title. */
    private fun confirm() = ShadowDialog.getLatestDialog().run {
        click(findViewById(R.id.ok))
        findViewById<TextView>(R.id.title).text.toString()
    }

    @Test
    fun loginStoresTheTokenShowsTheNameOnEveryPageAndReloadsTheCharts() {
        server.accounts.signUp("anna@mail.example", "secret1", anna)
        openLogin().login("anna@mail.example", "secret1")

        // A closed dialog is no longer found under its class-name tag.
        assertNull(dialog<LoginDialogFragment>())
        // userNames reads pages 3 down to 0, and all four must show the same name.
        assertEquals(List(4) { anna }, userNames())
        val charts = server.requests().filter { it.path == "/api/charts/new" }
        // user maps a request back to an account e-mail. The last charts request must belong to
        // anna, which shows the charts were requested again with her login.
        assertEquals("anna@mail.example", server.accounts.user(charts.last()))
    }

    @Test
    fun loginShowsFieldAndServerErrors() {
        server.accounts.signUp("anna@mail.example", "secret1", anna)
        with(openLogin()) {
            val empty = activity.getString(R.string.cannot_be_empty_error)
            login("", "")
            // Both fields carry the empty error at once, so validation does not stop at the first
            // failing field.
            assertEquals(listOf(empty, empty), listOf(emailTextInput.errorText, passwordTextInput.errorText))
            login("anna@mail", "secret1")
            // anna@mail is rejected with the app's own invalid e-mail text.
            assertEquals(activity.getString(R.string.invalid_email_error), emailTextInput.errorText)
            login("boris@mail.example", "secret1")
            // Server refusals come back as plain text on the field they concern. An unknown e-mail
            // shows on the e-mail field, and a wrong password on the password field.
            assertEquals("no account with this e-mail", emailTextInput.errorText)
            login("anna@mail.example", "secret2")
            assertEquals("wrong password", passwordTextInput.errorText)
        }
    }

    @Test
    fun registrationSignsTheUserInAndResetPasswordSendsTheLink() {
        click(openLogin().createAccount)
        with(dialog<RegistrationDialogFragment>()!!.binding) {
            type(nameEditText, anna)
            type(emailEditText, "anna@mail.example")
            type(passwordEditText, "secret1")
            type(passwordAgainEditText, "secret1")
            // The click gets two seconds, enough for the registration request and the confirmation
            // dialog.
            click(btnRegister, 2)
        }
        assertEquals(activity.getString(R.string.register_success), confirm())
        assertNull(dialog<RegistrationDialogFragment>())
        // Registration also signs the user in, so every page shows the new name without a separate
        // login.
        assertEquals(List(4) { anna }, userNames())

        // After logout the same page shows loginToAccount again, so login can be reopened to reach
        // forgot password.
        click(page(3).view(R.id.logout))
        click(page(3).view(R.id.loginToAccount))
        click(dialog<LoginDialogFragment>()!!.binding.forgotPassword)
        with(dialog<ResetPasswordDialogFragment>()!!.binding) {
            type(emailEditText, "anna@mail.example")
            click(btnReset, 2)
        }
        assertEquals(activity.getString(R.string.reset_password), confirm())
    }

    @Test
    fun registrationAndResetPasswordShowFieldAndServerErrors() {
        server.accounts.signUp("anna@mail.example", "secret1", anna)
        click(openLogin().createAccount)
        with(dialog<RegistrationDialogFragment>()!!.binding) {
            // Fills all four fields on every call, so each case starts from its given values and
            // not from the previous attempt.
            fun register(name: String, email: String, password: String, again: String) {
                listOf(nameEditText to name, emailEditText to email, passwordEditText to password, passwordAgainEditText to again)
                    .forEach { (field, text) -> type(field, text) }
                click(btnRegister, 2)
            }
            register("", "anna@mail.example", "secret1", "secret1")
            assertEquals(activity.getString(R.string.cannot_be_empty_error), nameTextInput.errorText)
            register(anna, "anna@mail", "secret1", "secret1")
            assertEquals(activity.getString(R.string.invalid_email_error), emailTextInput.errorText)
            register(anna, "anna@mail.example", "secret1", "secret2")
            assertEquals(activity.getString(R.string.password_not_the_same), passwordAgainTextInput.errorText)
            // Only this case passes every local check, so its error must come from the server: the
            // e-mail already signed up above.
            register(anna, "anna@mail.example", "secret1", "secret1")
            assertEquals("this e-mail is already registered", emailTextInput.errorText)
            // signIn leads back to the login dialog, which the next step finds by its tag.
            click(signIn)
        }
        click(dialog<LoginDialogFragment>()!!.binding.forgotPassword)
        with(dialog<ResetPasswordDialogFragment>()!!.binding) {
            // One reset dialog serves all three cases. Each click must replace the error, from the
            // two local texts through to the server's unknown e-mail reply.
            for ((email, error) in listOf("" to activity.getString(R.string.cannot_be_empty_error),
                "anna@mail" to activity.getString(R.string.invalid_email_error), "boris@mail.example" to "no account with this e-mail")) {
                type(emailEditText, email)
                click(btnReset, 2)
                assertEquals(error, emailTextInput.errorText)
            }
        }
    }

    @Test
    fun logoutFromAnyPageClearsTheTokenAndTheName() {
        // signUp returns the new account's token, and start stores it before launch, so the app
        // opens already logged in.
        start(server.accounts.signUp("anna@mail.example", "secret1", anna)!!)
        assertEquals(anna, page(0).view<TextView>(R.id.userName).text.toString())

        // Logout is pressed on page 2, yet every page must clear its name and show the login
        // button.
        click(page(2).view(R.id.logout))
        assertEquals(List(4) { "" }, userNames())
        assertTrue((0..3).all { page(it).view<View>(R.id.loginToAccount).isShown })
        // The stored token must read back as empty after logout.
        assertEquals("", runBlocking { GlobalContext.get().get<AsyncTokenProvider>().getToken() })
    }
}
