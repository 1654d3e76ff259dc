/*
 * Runs a login dialog that checks the email and password fields when they lose focus and sends the
 * credentials to LoginViewModel when login is tapped. It observes two view-model streams: error
 * messages, which go to a field or a toast, and the token, which closes the dialog once it is
 * non-empty. A dialog passed to show is dismissed half a second after this one resumes.
 * Forgot-password and create-account open their dialogs and hand this dialog along.
 */
package com.quatetro.newradio.presentation.dialog.login

import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quatetro.newradio.R
import com.quatetro.newradio.databinding.DialogFragmentLoginBinding
import com.quatetro.newradio.presentation.base.BaseDialog
import com.quatetro.newradio.presentation.dialog.forgotpassword.ResetPasswordDialogFragment
import com.quatetro.newradio.presentation.dialog.registration.RegistrationDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginDialogFragment : BaseDialog<DialogFragmentLoginBinding>() {
    val viewModel: LoginViewModel by viewModel()
    /**
     * The dialog to close after this one resumes; it stays null when the one-argument show is
     * used.
     */
    private var dialogFragment: DialogFragment? = null

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) =  DialogFragmentLoginBinding.inflate(inflater, container, false)

    companion object {
        // Both overloads do nothing and return null when fm is null, and both tag the dialog with
        // its class name.
        fun show(fm: FragmentManager?) =
            fm?.let { LoginDialogFragment().show(it, LoginDialogFragment::class.java.name) }
        fun show(fm: FragmentManager?, dialogFragment: DialogFragment) =
            fm?.let {
                LoginDialogFragment()
                    .apply {
                        this.dialogFragment = dialogFragment
                    }
                    .show(it, LoginDialogFragment::class.java.name)
            }
    }

    override fun DialogFragmentLoginBinding.initView() {
        // Server errors are routed to the matching field by their prefix, anything else is toasted
        viewModel.errorMessage.observe(viewLifecycleOwner){
            if (it.isNotEmpty()) {
                // Password is checked before email, so a message naming both goes to the password
                // field; "password: too short" shows as "too short".
                if (it.contains("password")) {
                    passwordTextInput.error = it.replace("password: ", "")
                    passwordTextInput.boxStrokeColor = resources.getColor(R.color.error_color, null)
                } else if (it.contains("email")) {
                    emailTextInput.error = it.replace("email: ", "")
                    emailTextInput.boxStrokeColor = resources.getColor(R.color.error_color, null)
                } else
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        }
        // Runs only on focus loss: an empty field gets the empty error, a non-empty one is checked
        // with isValidEmail, and a valid one has its error cleared.
        emailEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (emailEditText.text.toString().isEmpty()) {
                    emailTextInput.error =  getString(R.string.cannot_be_empty_error)
                    emailTextInput.boxStrokeColor = resources.getColor(R.color.error_color, null)
                } else if(!isValidEmail(emailEditText.text.toString())){
                    emailTextInput.error =  getString(R.string.invalid_email_error)
                    emailTextInput.boxStrokeColor = resources.getColor(R.color.error_color, null)
                }
                else
                    emailTextInput.error = null
            }
        }
        // Next moves focus to the password field, and returning true consumes the action.
        emailEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                passwordEditText.requestFocus()
                true
            } else {
                false
            }
        }
        passwordEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Clearing focus runs the password focus listener below, so Done shows the
                // empty-field error.
                passwordEditText.clearFocus()
                true
            } else {
                false
            }
        }
        passwordEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (passwordEditText.text.toString().isEmpty()) {
                    passwordTextInput.error =  getString(R.string.cannot_be_empty_error)
                    passwordTextInput.boxStrokeColor = resources.getColor(R.color.error_color, null)
                } else
                    passwordTextInput.error = null
            }
        }
        closeButton.setOnClickListener {
            dismiss()
        }
        val content = SpannableString(getString(R.string.forgot_password))
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        forgotPassword.text = content
        forgotPassword.setOnClickListener {
            ResetPasswordDialogFragment.show(requireActivity().supportFragmentManager, getDialogFragment())
        }
        btnLogin.setOnClickListener {
            // Clearing focus runs the focus listeners of whichever field held focus, so their
            // errors appear; login is requested only when both fields are filled and the email
            // matches the pattern.
            emailEditText.clearFocus()
            passwordEditText.clearFocus()
            val password = passwordEditText.text.toString()
            val email = emailEditText.text.toString()
            if (password.isNotEmpty() && email.isNotEmpty() && isValidEmail(email)) {
                passwordTextInput.error = null
                emailTextInput.error = null
                viewModel.login(email, password)
            }
        }
        createAccount.setOnClickListener {
            RegistrationDialogFragment.show(requireActivity().supportFragmentManager, getDialogFragment())
        }

        // Any non-empty token closes the dialog; an empty one is ignored.
        viewModel.token.observe(viewLifecycleOwner){
            if (it.isNotEmpty()){
                dismiss()
            }
        }
    }

    /**
     * Inside initView the receiver is the binding, so this returns the fragment itself for the
     * other dialogs.
     */
    private fun getDialogFragment() : DialogFragment {
        return this@LoginDialogFragment
    }

    override fun onResume() {
        super.onResume()
        // Closes the dialog this one was opened from, shortly after this one is shown
        Handler(Looper.getMainLooper()).postDelayed({
            dialogFragment?.dismiss()
        }, 500)
    }

    fun isValidEmail(email: String): Boolean {
        return Regex("^[A-Za-z](.*)([@]{1})(.{1,})(\\.)(.{1,})").matches(email)
    }
}
