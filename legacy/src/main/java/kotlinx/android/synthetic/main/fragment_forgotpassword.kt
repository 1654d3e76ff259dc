/*
 * View lookups by id for any Fragment. Each access calls requireView, so it throws before the view
 * exists or after it is destroyed, and it searches the tree again every time.
 */
package kotlinx.android.synthetic.main.fragment_forgotpassword

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import ru.cymeza.newradio.R

val Fragment.btnBackSignIn: ImageView get() = requireView().findViewById(R.id.btnBackSignIn)
val Fragment.etEmailForgot: EditText get() = requireView().findViewById(R.id.etEmailForgot)
/**
 * Typed as CardView; the view under this id must be one.
 */
val Fragment.btnRecoveryPassword: CardView get() = requireView().findViewById(R.id.btnRecoveryPassword)
val Fragment.tvRecovery: TextView get() = requireView().findViewById(R.id.tvRecovery)
val Fragment.llForgotPassword: LinearLayout get() = requireView().findViewById(R.id.llForgotPassword)
