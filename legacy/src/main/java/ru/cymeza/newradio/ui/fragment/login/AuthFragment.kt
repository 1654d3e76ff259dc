/*
 * Shows the email-and-password sign-in screen and passes sign-in to AuthPresenter, which reports
 * back through the AuthView methods loginIn, showToast and storeUserInfo. The host activity must
 * implement LoginCallback. It is captured in onAttach and used to open the forgot-password and
 * sign-up screens and to go back. Two text watchers keep the sign-in button's look and
 * clickability in step with whether both fields hold non-blank text, and btnState lets them act
 * only when that changes. A 200 result saves the token, and storeUserInfo later saves the bonus
 * and full name and closes the activity with RESULT_OK.
 */
package ru.cymeza.newradio.ui.fragment.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import kotlinx.android.synthetic.main.fragment_auth.*

import ru.cymeza.newradio.NewRadioApp
import ru.cymeza.newradio.R
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.presentation.login.auth.AuthPresenter
import ru.cymeza.newradio.presentation.login.auth.AuthView
import ru.cymeza.newradio.ui.fragment.NewRadioMvpFragment
import ru.cymeza.newradio.ui.fragment.login.callback.LoginCallback
import ru.cymeza.newradio.util.PrefManager

class AuthFragment: NewRadioMvpFragment(), AuthView {

    @InjectPresenter
    lateinit var presenter: AuthPresenter

    /**
     * Moxy calls this through the presenters binder, so the presenter is built from the app
     * component rather than by a no-argument constructor.
     */
    @ProvidePresenter
    fun providePresenter(): AuthPresenter = NewRadioApp.component.provideAuthPresenter()

    private val EMAIL = "email"
    private val USER_POSTS = "user_posts"
    private val AUTH_TYPE = "rerequest"

    /**
     * True while the sign-in button is shown as enabled; the watchers compare against it so the
     * colours are reset only when the state flips.
     */
    private var btnState = false
    /**
     * Set in onAttach, so the click listeners that read it run only after the fragment is
     * attached.
     */
    private lateinit var  loginCallback: LoginCallback

    companion object {
        var TAG = "AuthFragment"
        fun newInstance(): AuthFragment = AuthFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_auth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        tvForgotPassword.setOnClickListener {
            loginCallback.openFragment(ForgotPasswordFragment.newInstance(), ForgotPasswordFragment.TAG)
        }

        btnSignIn.setOnClickListener {
            presenter.signIn(etEmailIn.text.toString(), etPasswordIn.text.toString())
        }

        // Runs after setOnClickListener, which makes a view clickable, so the button starts out
        // disabled and unclickable until both fields are filled.
        setBtnStateChange(false)

        // Both watchers apply the same rule, so editing either field re-checks both; for example,
        // email "a@b" with password "   " counts as empty and keeps the button disabled.
        etEmailIn.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if(etFieldsNotEmpty()){
                    if(!btnState)
                        setBtnStateChange(true)
                } else {
                    if(btnState)
                        setBtnStateChange(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        etPasswordIn.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if(etFieldsNotEmpty()){
                    if(!btnState)
                        setBtnStateChange(true)
                }
                else {
                    if(btnState)
                        setBtnStateChange(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        btnBackAuth.setOnClickListener{
            loginCallback.backPressed()
        }

        btnSignUp.setOnClickListener {
            loginCallback.openFragment(SignUpFragment.newInstance(), SignUpFragment.TAG)
        }
    }

    /**
     * Uses isBlank, so text made only of spaces counts as empty.
     */
    private fun etFieldsNotEmpty(): Boolean = !etEmailIn.text.toString().isBlank() && !etPasswordIn.text.toString().isBlank()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(TAG, "onActivityResult")
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement LoginCallback.
        loginCallback = context as LoginCallback
    }

    private fun setBtnState(state: Boolean) {
        btnState = state
    }

    /**
     * Enabled shows the accent background with white text and allows clicks; disabled shows the
     * hidden-button colour with hint-coloured text and blocks clicks.
     */
    private fun setBtnStateChange(state: Boolean) {
        setBtnState(state)
        if(state) {
            btnSignIn.setCardBackgroundColor(resources.getColor(R.color.colorAccent))
            btnSignIn.isClickable = true
            tvSignIn.setTextColor(Color.WHITE)
        } else {
            btnSignIn.setCardBackgroundColor(resources.getColor(R.color.colorBtnHide))
            btnSignIn.isClickable = false
            tvSignIn.setTextColor(resources.getColor(R.color.colorHintEditText))
        }
    }

    /**
     * Maps the server status to an outcome: 200 stores the token and shows nothing, each listed
     * error code gets its own message, and any other code, such as 403, gets the generic mistake
     * message.
     */
    override fun loginIn(code: Int, token: String?) {
        Log.d(TAG, "loginIn $code")
        when(code) {
            200 -> {
                // A 200 result needs a non-null token, because the !! throws otherwise.
                PrefManager.storeValue(PrefManager.ARG_TOKEN, token!!)
            }
            422 -> {
                showToast(getString(R.string.dont_find_all_fields))
            }
            404 -> {
                showToast(getString(R.string.email_not_found))
            }
            500 -> {
                showToast(getString(R.string.mistake_server))
            }
            409 -> {
                showToast(getString(R.string.enter_in_acc_via_soc))
            }
            401 -> {
                showToast(getString(R.string.wrong_password))
            }
            else -> {
                showToast(getString(R.string.mistake))
            }
        }
    }

    override fun showToast(text: String) {
        Log.d(TAG, "showToast")
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
    }

    /**
     * Saves the bonus as a string and the full name, then ends the host activity with RESULT_OK
     * and an empty Intent so its caller learns that sign-in succeeded; the values are stored
     * before finish is called.
     */
    override fun storeUserInfo(userInfoResponse: NewRadioApi.UserInfoResponse) {
        PrefManager.storeValue(PrefManager.ARG_BONUS, userInfoResponse.bonus.toString())
        PrefManager.storeValue(PrefManager.ARG_FULLNAME, userInfoResponse.fullName)
        requireActivity().setResult(Activity.RESULT_OK, Intent())
        requireActivity().finish()
    }
}
