/*
 * Looks up views by id for any Fragment. Each property calls requireView and findViewById on every
 * access without caching, so it throws while the fragment has no view.
 */
package kotlinx.android.synthetic.main.fragment_auth

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import ru.cymeza.newradio.R

val Fragment.tvForgotPassword: TextView get() = requireView().findViewById(R.id.tvForgotPassword)
val Fragment.btnSignIn: CardView get() = requireView().findViewById(R.id.btnSignIn)
val Fragment.etEmailIn: EditText get() = requireView().findViewById(R.id.etEmailIn)
/**
 * Typed narrower than etEmailIn; the view under this id must be a TextInputEditText.
 */
val Fragment.etPasswordIn: TextInputEditText get() = requireView().findViewById(R.id.etPasswordIn)
val Fragment.btnBackAuth: ImageView get() = requireView().findViewById(R.id.btnBackAuth)
val Fragment.btnSignUp: TextView get() = requireView().findViewById(R.id.btnSignUp)
val Fragment.tvSignIn: TextView get() = requireView().findViewById(R.id.tvSignIn)
