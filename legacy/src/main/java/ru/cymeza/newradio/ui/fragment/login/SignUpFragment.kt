/*
 * Collects email, name and a repeated password, and hands them to the presenter only when both
 * password fields match. The presenter answers through loginUp, which either stores a token and
 * finishes the host activity with RESULT_OK or shows an error toast. The host is cast to
 * LoginCallback in onAttach, which runs before the view exists, so the back button's listener can
 * rely on it.
 */
package ru.cymeza.newradio.ui.fragment.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import ru.cymeza.newradio.NewRadioApp
import ru.cymeza.newradio.R
import ru.cymeza.newradio.databinding.FragmentSignUpBinding
import ru.cymeza.newradio.presentation.login.signup.SignUpPresenter
import ru.cymeza.newradio.presentation.login.signup.SignUpView
import ru.cymeza.newradio.ui.fragment.NewRadioMvpFragment
import ru.cymeza.newradio.ui.fragment.login.callback.LoginCallback
import ru.cymeza.newradio.util.PrefManager

/**
 * Registration. The host activity must implement LoginCallback.
 */
class SignUpFragment : NewRadioMvpFragment(), SignUpView {

    /**
     * Filled in by Moxy through the generated binder, which builds the instance by calling
     * providePresenter below.
     */
    @InjectPresenter
    lateinit var presenter: SignUpPresenter

    @ProvidePresenter
    fun providePresenter(): SignUpPresenter = NewRadioApp.component.provideSignUpPresenter()

    /**
     * Assigned in onAttach, before onViewCreated installs the listeners that use it.
     */
    private lateinit var loginCallback: LoginCallback

    companion object {
        var TAG = "SignUpFragment"
        fun newInstance(): SignUpFragment = SignUpFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSignUpBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentSignUpBinding.bind(view)
        binding.btnBackSignUo.setOnClickListener { loginCallback.backPressed() }
        binding.btnRegistration.setOnClickListener {
            val password = binding.etPassword.text.toString()
            // Exact string comparison, so two empty password fields count as equal and still reach
            // signUp.
            val equal = password == binding.etRepeatPassword.text.toString()
            // Set in both outcomes, so a warning left from an earlier mismatch is hidden again
            // once the passwords match.
            binding.layPasswordNotEquals.visibility = if (equal) View.GONE else View.VISIBLE
            if (equal) presenter.signUp(binding.etEmail.text.toString(), password, binding.etName.text.toString())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement LoginCallback makes this cast throw ClassCastException.
        loginCallback = context as LoginCallback
    }

    /**
     * A token means the account exists and the user is signed in: the login screen closes.
     */
    override fun loginUp(code: Int, token: String?) {
        if (token != null) {
            // The token is stored before the activity finishes, so it is already saved when the
            // login screen closes.
            PrefManager.storeValue(PrefManager.ARG_TOKEN, token)
            requireActivity().setResult(Activity.RESULT_OK, Intent())
            requireActivity().finish()
        } else showToast(getString(R.string.mistake))
    }

    override fun showToast(text: String) {
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
    }
}
