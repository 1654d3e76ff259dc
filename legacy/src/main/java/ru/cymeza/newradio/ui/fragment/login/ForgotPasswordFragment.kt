/*
 * Shows a single email field for password recovery and sends the address to
 * ForgotPasswordPresenter, which answers through restorePassword with a message shown in a
 * Snackbar. The host activity must implement LoginCallback, which is captured in onAttach and used
 * by the back button. A text watcher keeps the recovery button's look and btnState in step with
 * whether the field has text. The click listener checks btnState before it calls the presenter.
 */
package ru.cymeza.newradio.ui.fragment.login

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.snackbar.Snackbar

import kotlinx.android.synthetic.main.fragment_forgotpassword.*

import ru.cymeza.newradio.NewRadioApp
import ru.cymeza.newradio.R
import ru.cymeza.newradio.presentation.login.signin.ForgotPasswordPresenter
import ru.cymeza.newradio.presentation.login.signin.ForgotPasswordView
import ru.cymeza.newradio.ui.fragment.NewRadioMvpFragment
import ru.cymeza.newradio.ui.fragment.login.callback.LoginCallback

class ForgotPasswordFragment : NewRadioMvpFragment(),
    ForgotPasswordView {

    @InjectPresenter
    lateinit var presenter: ForgotPasswordPresenter

    /**
     * Moxy calls this through the presenters binder, and the instance comes from the app
     * component's provideSignInPresenter.
     */
    @ProvidePresenter
    fun providePresenter(): ForgotPasswordPresenter = NewRadioApp.component.provideSignInPresenter()

    companion object {
        var TAG = "ForgotPasswordFragment"
        fun newInstance(): ForgotPasswordFragment =
            ForgotPasswordFragment()
    }

    /**
     * True while the recovery button is shown as enabled; it also gates the click listener.
     */
    private var btnState = false

    private lateinit var  loginCallback: LoginCallback

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_forgotpassword, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // Runs before the click listener is set, and setOnClickListener makes the view clickable
        // again, so the btnState check in that listener is what stops requests from an empty
        // field.
        setBtnStateChange(false)

        btnBackSignIn.setOnClickListener {
            loginCallback.backPressed()
        }

        etEmailForgot.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Uses isNotEmpty, so an address made only of spaces still enables the button,
                // unlike the blank check on the sign-in screen.
                if(s.toString().isNotEmpty()) {
                    if(!btnState){
                        setBtnStateChange(true)
                    }
                } else {
                    if(btnState){
                        setBtnStateChange(false)
                    }
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        btnRecoveryPassword.setOnClickListener {
            if(btnState) {
                presenter.forgotPassword(etEmailForgot.text.toString())
            }
        }
    }

    private fun setBtnState(state: Boolean) {
        btnState = state
    }

    private fun setBtnStateChange(state: Boolean) {
        setBtnState(state)
        if(state) {
            btnRecoveryPassword.setCardBackgroundColor(resources.getColor(R.color.colorAccent))
            btnRecoveryPassword.isClickable = true
            tvRecovery.setTextColor(Color.WHITE)
        } else {
            btnRecoveryPassword.setCardBackgroundColor(resources.getColor(R.color.colorBtnHide))
            btnRecoveryPassword.isClickable = false
            tvRecovery.setTextColor(resources.getColor(R.color.colorHintEditText))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement LoginCallback.
        loginCallback = context as LoginCallback
    }

    /**
     * Closes the keyboard, then shows the presenter's message in a long Snackbar on
     * llForgotPassword.
     */
    override fun restorePassword(message: String) {
        hideKeyboard(requireActivity())
        Snackbar.make(llForgotPassword, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Takes the window token from the focused view, or from a new View when nothing has focus, so
     * view is never null.
     */
    private fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = activity.currentFocus ?: View(activity)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
