/*
 * Login screen that starts with AuthFragment in containerLogin. Through LoginCallback, its
 * fragments ask it to open the next fragment, go back, or finish with a token. The token is stored
 * under ARG_TOKEN in PrefManager before RESULT_OK is set, so the caller reads it from there and
 * not from the empty result intent.
 */
package ru.cymeza.newradio.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import ru.cymeza.newradio.NewRadioApp
import ru.cymeza.newradio.R
import ru.cymeza.newradio.databinding.ActivityLoginBinding
import ru.cymeza.newradio.presentation.login.LoginPresenter
import ru.cymeza.newradio.presentation.login.LoginView
import ru.cymeza.newradio.ui.fragment.NewRadioMvpFragment
import ru.cymeza.newradio.ui.fragment.login.AuthFragment
import ru.cymeza.newradio.ui.fragment.login.callback.LoginCallback
import ru.cymeza.newradio.util.PrefManager

/**
 * Hosts the login fragments; the caller gets RESULT_OK once the user is signed in.
 */
class LoginActivity : NewRadioMvpActivity(), LoginView, LoginCallback {

    @InjectPresenter
    lateinit var presenter: LoginPresenter

    @ProvidePresenter
    fun providePresenter(): LoginPresenter = NewRadioApp.component.provideLoginPresenter()

    companion object {
        fun newIntent(context: Context?) = Intent(context, LoginActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityLoginBinding.inflate(layoutInflater).root)
        // On recreation the FragmentManager restores the shown fragment by itself, so AuthFragment
        // is added only on a first start.
        if (savedInstanceState == null) openFragment(AuthFragment.newInstance(), AuthFragment.TAG)
    }

    /**
     * The first fragment is the bottom of the stack: back from it closes the screen.
     */
    override fun openFragment(fragment: NewRadioMvpFragment, tag: String) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.containerLogin, fragment, tag)
        // Example: AuthFragment goes into an empty container with no back stack entry, while a
        // second fragment is recorded, so back from the second fragment returns to AuthFragment.
        if (supportFragmentManager.findFragmentById(R.id.containerLogin) != null) transaction.addToBackStack(tag)
        transaction.commit()
    }

    override fun backPressed() = onBackPressed()

    override fun finishActivity(token: String) {
        PrefManager.storeValue(PrefManager.ARG_TOKEN, token)
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun showError() {
        Toast.makeText(this, R.string.mistake, Toast.LENGTH_LONG).show()
    }
}
