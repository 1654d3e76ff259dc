/*
 * Dialog that asks for an email, checks it locally and hands it to ResetPasswordViewModel to
 * request a password reset. The email is checked when the field loses focus. The reset button
 * clears focus first so that check runs, then calls reset only for a valid address. Two LiveData
 * observers react to the view model: errors appear under the field or in a toast, and "Success"
 * opens a confirmation dialog that closes this one.
 */
package com.quatetro.newradio.presentation.dialog.forgotpassword

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quatetro.newradio.R
import com.quatetro.newradio.databinding.DialogFragmentResetPasswordBinding
import com.quatetro.newradio.presentation.base.BaseDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetPasswordDialogFragment : BaseDialog<DialogFragmentResetPasswordBinding>() {
    val viewModel by viewModel<ResetPasswordViewModel>()
    /**
     * Set only through show, and dismissed from onResume.
     */
    private var dialogFragment: DialogFragment? = null

    override fun DialogFragmentResetPasswordBinding.initView() {

        // Error texts that contain "email" go under the field with the "email: " prefix removed,
        // and any other error becomes a toast. Empty text, including the initial value, is
        // ignored.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                if (it.contains("email")) {
                    emailTextInput.error = it.replace("email: ", "")
                    emailTextInput.boxStrokeColor = resources.getColor(R.color.error_color, null)
                } else {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // The check runs only when focus is lost, so clearing focus elsewhere is what triggers it.
        // A valid address clears any error shown before.
        emailEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val email = emailEditText.text.toString()
                when {
                    email.isEmpty() -> {
                        emailTextInput.error = getString(R.string.cannot_be_empty_error)
                        emailTextInput.boxStrokeColor =
                            resources.getColor(R.color.error_color, null)
                    }
                    !isValidEmail(email) -> {
                        emailTextInput.error = getString(R.string.invalid_email_error)
                        emailTextInput.boxStrokeColor =
                            resources.getColor(R.color.error_color, null)
                    }
                    else -> {
                        emailTextInput.error = null
                    }
                }
            }
        }

        // Next on the keyboard drops focus, which runs the focus check above, and the action is
        // consumed.
        emailEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                emailEditText.clearFocus()

                true
            } else false
        }
        btnReset.setOnClickListener {
            // If the field had focus, clearing it first makes the focus listener show the matching
            // error. An empty or invalid address then sends nothing.
            emailEditText.clearFocus()
            val email = emailEditText.text.toString()
            when {
                email.isNotEmpty() && isValidEmail(email) -> {
                    emailTextInput.error = null
                    viewModel.reset(email)
                }
                else -> {}
            }
        }
        viewModel.message.observe(viewLifecycleOwner) {
            // Only the exact string "Success" posted by the view model opens the confirmation.
            if (it == "Success") {
                val dialog =
                    Dialog(
                        requireContext()
                    )
                val layoutInflater: LayoutInflater = LayoutInflater.from(requireContext())
                val view: View = layoutInflater
                    .inflate(
                        R.layout.dialog_reset_pass_success,
                        null
                    )
                dialog.setContentView(view)
                val ok = view.findViewById<TextView>(R.id.ok)
                // OK closes the confirmation and then this dialog as well.
                ok.setOnClickListener {
                    dialog.dismiss()
                    dismiss()
                }
                dialog.show()
            }
        }
        closeButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Half a second after this dialog resumes, the dialog handed to show is dismissed, if one
        // was given.
        Handler(Looper.getMainLooper()).postDelayed({
            dialogFragment?.let {
                it.dismiss()
            }
        }, 500)
    }

    fun isValidEmail(email: String): Boolean {
        return Regex("^[A-Za-z](.*)([@]{1})(.{1,})(\\.)(.{1,})").matches(email)
    }

    companion object {
        /**
         * Does nothing and returns null when fm is null. Otherwise it stores dialogFragment on the
         * new instance before showing it, using the class name as the tag.
         */
        fun show(fm: FragmentManager?, dialogFragment: DialogFragment) =
            fm?.let { ResetPasswordDialogFragment().run {
                this.dialogFragment = dialogFragment
                show(
                    it,
                    ResetPasswordDialogFragment::class.java.name
                )
            } }
    }

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentResetPasswordBinding {
        // attachToParent is false, so the root view is returned without being added to container.
        return DialogFragmentResetPasswordBinding.inflate(inflater, container, false)
    }
}
