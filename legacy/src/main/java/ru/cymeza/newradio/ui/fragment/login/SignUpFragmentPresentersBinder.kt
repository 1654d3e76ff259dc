/*
 * Binds the single LOCAL presenter field of SignUpFragment for Moxy. The instance is obtained from
 * the fragment's own providePresenter and then written back into its presenter property.
 */
package ru.cymeza.newradio.ui.fragment.login

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import ru.cymeza.newradio.presentation.login.signup.SignUpPresenter

class `SignUpFragment$$PresentersBinder` : PresenterBinder<SignUpFragment>() {
    override fun getPresenterFields(): List<PresenterField<SignUpFragment>> = listOf(presenterBinder())

    inner class presenterBinder : PresenterField<SignUpFragment>(
        "presenter", PresenterType.LOCAL, null, SignUpPresenter::class.java
    ) {
        override fun bind(target: SignUpFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes the SignUpPresenter declared above; any other type
            // throws ClassCastException.
            target.presenter = presenter as SignUpPresenter
        }

        override fun providePresenter(delegated: SignUpFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
