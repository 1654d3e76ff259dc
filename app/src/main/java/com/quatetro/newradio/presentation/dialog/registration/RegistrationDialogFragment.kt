/*
 * Registration dialog that checks the form locally and then sends it to the view model. Errors
 * from the view model are routed by keyword to the password or email field, or else toasted. A
 * non-empty token opens a confirmation dialog whose OK button closes both dialogs. The dialog it
 * was opened from is closed a short time after this one resumes.
 */
package com.quatetro.newradio.presentation.dialog.registration

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.textfield.TextInputLayout
import com.quatetro.newradio.R
import com.quatetro.newradio.databinding.DialogFragmentRegistrationBinding
import com.quatetro.newradio.databinding.DialogRegisterSuccessBinding
import com.quatetro.newradio.presentation.base.BaseDialog
import com.quatetro.newradio.presentation.dialog.login.LoginDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegistrationDialogFragment : BaseDialog<DialogFragmentRegistrationBinding>() {
    val viewModel: RegistrationViewModel by viewModel()
    /**
     * The dialog this one was opened from.
     */
    private var dialogFragment: DialogFragment? = null

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogFragmentRegistrationBinding.inflate(inflater, container, false)

    companion object {
        fun show(fm: FragmentManager?, dialogFragment: DialogFragment) =
            fm?.let {
                RegistrationDialogFragment()
                    .apply {
                        // Kept only in a field, so nothing gets closed after the fragment is
                        // recreated.
                        this.dialogFragment = dialogFragment
                    }
                    .show(it, RegistrationDialogFragment::class.java.name)
            }
    }

    override fun DialogFragmentRegistrationBinding.initView() {
        // Server errors go to the field they name, anything else is toasted
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                when {
                    // A message naming both fields goes to the password field, because that check
                    // comes first. "password: too short" is shown as "too short".
                    it.contains("password") -> passwordTextInput.showError(it.replace("password: ", ""))
                    it.contains("email") -> emailTextInput.showError(it.replace("email: ", ""))
                    else -> Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Any non-empty token means the account was created
        viewModel.token.observe(viewLifecycleOwner) {
            // Empty tokens are ignored, so only a real token shows the confirmation.
            if (it.isNotEmpty()) showSuccess()
        }
        closeButton.setOnClickListener {
            dismiss()
        }
        signIn.setOnClickListener {
            LoginDialogFragment.show(requireActivity().supportFragmentManager, this@RegistrationDialogFragment)
        }
        btnRegister.setOnClickListener {
            val name = nameEditText.text.toString()
            val email = emailEditText.text.toString()
            val password = passwordEditText.text.toString()
            // Old errors are cleared before the new check, so only the current problem is shown.
            listOf(nameTextInput, emailTextInput, passwordTextInput, passwordAgainTextInput).forEach { it.error = null }
            // The first field found wrong shows its error and nothing is sent
            when {
                name.isEmpty() -> nameTextInput.showError(getString(R.string.cannot_be_empty_error))
                email.isEmpty() -> emailTextInput.showError(getString(R.string.cannot_be_empty_error))
                !isValidEmail(email) -> emailTextInput.showError(getString(R.string.invalid_email_error))
                password.isEmpty() -> passwordTextInput.showError(getString(R.string.cannot_be_empty_error))
                // The repeated password must match exactly, case included.
                password != passwordAgainEditText.text.toString() ->
                    passwordAgainTextInput.showError(getString(R.string.password_not_the_same))
                else -> viewModel.register(email, password, name)
            }
        }
    }

    /**
     * Besides the message, the field's outline turns to the error color.
     */
    private fun TextInputLayout.showError(text: String) {
        error = text
        boxStrokeColor = resources.getColor(R.color.error_color, null)
    }

    /**
     * OK closes both the confirmation and this dialog.
     */
    private fun showSuccess() {
        // A plain Dialog holds the confirmation layout.
        val dialog = Dialog(requireContext())
        val successBinding = DialogRegisterSuccessBinding.inflate(layoutInflater)
        dialog.setContentView(successBinding.root)
        successBinding.ok.setOnClickListener {
            dialog.dismiss()
            dismiss()
        }
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Closes the dialog this one was opened from, shortly after this one is shown
        Handler(Looper.getMainLooper()).postDelayed({
            dialogFragment?.dismiss()
        }, 500)
    }

    /**
     * matches requires the whole string to fit the pattern.
     */
    fun isValidEmail(email: String): Boolean {
        return Regex("^[A-Za-z](.*)([@]{1})(.{1,})(\\.)(.{1,})").matches(email)
    }
}
