/*
 * Robolectric tests for sign-in, sign-up, password recovery, the More tab's user card and logout,
 * driven through MainActivity and LoginActivity against a StationServer whose accounts and request
 * log are inspected. start opens MainActivity on the More tab. openLogin registers a known
 * account, taps sign-in and builds LoginActivity from the intent MainActivity started for a
 * result; back returns that result as the system would when MainActivity comes to the front again.
 * until only polls and never fails, so each wait is followed by an assertion. User data is checked
 * both in PrefManager and in the More tab's views.
 */
package ru.cymeza.newradio.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import newradio.stub.StartApp
import newradio.stub.StationServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import ru.cymeza.newradio.R
import ru.cymeza.newradio.databinding.FragmentSignUpBinding
import ru.cymeza.newradio.freshEventBus
import ru.cymeza.newradio.ui.fragment.login.AuthFragment
import ru.cymeza.newradio.util.PrefManager

/** Sign in, sign up, forgot password, the user card and logout, from the More tab against the stand-in's accounts. */
@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    /**
     * This runs before the server property is initialized, so the default EventBus is reset before
     * this test's app registers on it.
     */
    init { freshEventBus() }

    private val server = StationServer().start()
    /**
     * The same name is used to sign anna up and to check what the card shows.
     */
    private val anna = "Анна Петрова"
    private lateinit var app: ActivityController<MainActivity>
    /**
     * The intent MainActivity started for a result; back hands LoginActivity's result back under
     * it.
     */
    private lateinit var request: Intent
    private lateinit var loginScreen: ActivityController<LoginActivity>

    /** Closes the app, so its socket does not reconnect to a later test's socket server. */
    @After
    fun tearDown() {
        app.close()
        server.stop()
    }

    /**
     * Up to 60 rounds of StartApp.run(1), doing nothing once done holds; it never fails, so
     * callers assert afterwards.
     */
    private fun until(done: () -> Boolean) = repeat(60) { if (!done()) StartApp.run(1) }

    private fun more(): View = app.get().supportFragmentManager.findFragmentById(R.id.container)!!.requireView()

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Starts the app on the More tab. */
    private fun start(): View {
        // Services are bound before MainActivity is built.
        StartApp.bindMediaBrowserServices()
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
        app.get().findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.more
        StartApp.run(1)
        return more()
    }

    /** Opens the login screen from the More tab's sign-in item; MainActivity stops behind it. */
    private fun openLogin(): LoginActivity {
        // anna gets an account first, so a sign-in with secret1 succeeds.
        server.accounts.signUp("anna@mail.example", "secret1", anna)
        start().findViewById<View>(R.id.btnSignIn).performClick()
        request = shadowOf(app.get()).nextStartedActivityForResult.intent
        app.pause().stop()
        // The login screen is built from the very intent MainActivity started, with MainActivity
        // already paused and stopped behind it.
        loginScreen = Robolectric.buildActivity(LoginActivity::class.java, request).setup()
        return loginScreen.get()
    }

    /** Waits for [login] to finish, then hands its result back to MainActivity as it comes to the front. */
    private fun back(login: Activity) {
        until { login.isFinishing }
        // restart brings MainActivity back, the result is delivered before resume, and the card
        // must then show a name.
        app.restart()
        shadowOf(app.get()).receiveResult(request, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        app.resume()
        until { text(more(), R.id.tvFirstName).isNotEmpty() }
    }

    private fun toast(text: String) {
        // until does not fail, so this assertion reports a toast that never showed.
        until { ShadowToast.getTextOfLatestToast() == text }
        assertEquals(text, ShadowToast.getTextOfLatestToast())
    }

    private fun LoginActivity.signIn(email: String, password: String) {
        findViewById<EditText>(R.id.etEmailIn).setText(email)
        findViewById<EditText>(R.id.etPasswordIn).setText(password)
        findViewById<View>(R.id.btnSignIn).performClick()
    }

    /** Opens the sign-up form from the login screen. */
    private fun LoginActivity.signUpForm(): FragmentSignUpBinding {
        findViewById<View>(R.id.btnSignUp).performClick()
        // Lets the switch to the sign-up fragment run before its view is bound.
        StartApp.run(1)
        return FragmentSignUpBinding.bind(supportFragmentManager.findFragmentById(R.id.containerLogin)!!.requireView())
    }

    private fun FragmentSignUpBinding.register(email: String, password: String, again: String) {
        // Every registration uses the name Борис, which the More tab later shows.
        listOf(etName to "Борис", etEmail to email, etPassword to password, etRepeatPassword to again)
            .forEach { (field, text) -> field.setText(text) }
        btnRegistration.performClick()
    }

    @Test
    fun signInStoresTheUserAndTheMoreTabShowsTheirCard() {
        val login = openLogin()
        val button = login.findViewById<View>(R.id.btnSignIn)
        assertTrue(login.supportFragmentManager.findFragmentById(R.id.containerLogin) is AuthFragment)
        login.findViewById<EditText>(R.id.etEmailIn).setText("anna@mail.example")
        // With only the email filled, the button is not clickable; once both fields are filled it
        // is.
        assertFalse(button.isClickable)
        login.signIn("anna@mail.example", "secret1")
        assertTrue(button.isClickable)
        back(login)

        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // The server resolves the last user-info request to anna's email, so the app fetched her
        // profile with her token.
        assertEquals("anna@mail.example", server.accounts.user(server.requests().last { it.path == "/api/users/info" }))
        assertEquals(listOf(anna, "0"), listOf("user_fullname", "user_bonus").map(PrefManager::getString))
        assertTrue(more().findViewById<View>(R.id.itemUserCard).isShown)
        assertEquals(anna, text(more(), R.id.tvFirstName))
    }

    @Test
    fun signInErrorsShowTheirMessages() {
        val login = openLogin()
        login.signIn("anna@mail.example", "secret2")
        toast(login.getString(R.string.wrong_password))
        login.signIn("boris@mail.example", "secret1")
        toast(login.getString(R.string.email_not_found))
        // The button stays disabled while a field is blank, so only a direct call sends one.
        (login.supportFragmentManager.findFragmentById(R.id.containerLogin) as AuthFragment).presenter.signIn("anna@mail.example", "")
        toast(login.getString(R.string.dont_find_all_fields))
        // With the server stopped, a valid sign-in ends in the general mistake toast.
        server.stop()
        login.signIn("anna@mail.example", "secret1")
        toast(login.getString(R.string.mistake))
    }

    @Test
    fun signUpChecksTheFieldsAndSignsTheNewUserIn() {
        val login = openLogin()
        with(login.signUpForm()) {
            register("boris@mail.example", "secret1", "secret2")
            // A mismatch shows the inline warning, a five-character password is refused by toast,
            // anna's email fails because it is already registered, and only the last form signs
            // Борис in.
            assertTrue(layPasswordNotEquals.isShown)
            register("boris@mail.example", "short", "short")
            toast("Пароль слишком короткий(проверка >=6)")
            register("anna@mail.example", "secret1", "secret1")
            toast(login.getString(R.string.mistake))
            register("boris@mail.example", "secret1", "secret1")
        }
        back(login)

        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals("Борис", text(more(), R.id.tvFirstName))
    }

    @Test
    fun signUpShowsEachToastOnceAndAMistakeWithoutTheServer() {
        openLogin().signUpForm().register("boris@mail.example", "short", "short")
        toast("Пароль слишком короткий(проверка >=6)")
        val shown = ShadowToast.shownToastCount()
        // Recreating the login screen must not show the toast again, so the count stays the same.
        val login = loginScreen.recreate().get()
        StartApp.run(1)
        assertEquals(shown, ShadowToast.shownToastCount())

        // The form bound after recreation still works, and without a server it ends in the mistake
        // toast.
        server.stop()
        FragmentSignUpBinding.bind(login.supportFragmentManager.findFragmentById(R.id.containerLogin)!!.requireView())
            .register("boris@mail.example", "secret1", "secret1")
        until { ShadowToast.shownToastCount() > shown }
        assertEquals(login.getString(R.string.mistake), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun forgotPasswordShowsWhetherTheLinkIsSent() {
        val login = openLogin()
        login.findViewById<View>(R.id.tvForgotPassword).performClick()
        StartApp.run(1)
        // boris has no account and gets the failure text; anna, signed up by openLogin, gets the
        // sent text. Both are found in the view tree, where the Snackbar shows them.
        for ((email, message) in listOf("boris@mail.example" to "Что то пошло не так, возможно указанной почты не существует",
            "anna@mail.example" to "Вы дожны получить письмо в ближайшее время ")) {
            login.findViewById<EditText>(R.id.etEmailForgot).setText(email)
            login.findViewById<View>(R.id.btnRecoveryPassword).performClick()
            until { message in StartApp.texts(login.window.decorView) }
            assertTrue(message in StartApp.texts(login.window.decorView))
            // As a user would, waits out the Snackbar: one queued behind it is held only weakly and may be collected.
            until { message !in StartApp.texts(login.window.decorView) }
        }
    }

    @Test
    fun theUserCardShowsNameAndBonusAndLogoutClearsThemOnceConfirmed() {
        // Signs anna up on the server and stores the returned token under the token key, so the
        // More tab loads her card when it starts.
        PrefManager.storeValue("token", server.accounts.signUp("anna@mail.example", "secret1", anna)!!)
        val more = start()
        until { text(more, R.id.tvFirstName) == anna }
        assertEquals("0", text(more, R.id.tvBonusField))

        more.findViewById<View>(R.id.tvExit).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.get().getString(R.string.are_u_sure), shadowOf(dialog).title)
        // Confirming clears the token and the name, resets the bonus to 0, and brings back the
        // sign-in item.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.run(1)
        assertEquals(listOf("", "0", ""), listOf("token", "user_bonus", "user_fullname").map(PrefManager::getString))
        assertEquals("", text(more, R.id.tvFirstName))
        assertTrue(more.findViewById<View>(R.id.itemAuth).isShown)
    }
}
