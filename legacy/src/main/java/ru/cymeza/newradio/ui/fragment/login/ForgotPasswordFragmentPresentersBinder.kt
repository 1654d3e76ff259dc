/*
 * Tells Moxy how to fill ForgotPasswordFragment's presenter field with a single LOCAL-typed
 * PresenterField that has no tag. The presenter is created by the fragment's providePresenter and
 * assigned to its presenter property.
 */
package ru.cymeza.newradio.ui.fragment.login

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import ru.cymeza.newradio.presentation.login.signin.ForgotPasswordPresenter

class `ForgotPasswordFragment$$PresentersBinder`: PresenterBinder<ForgotPasswordFragment>() {

    override fun getPresenterFields(): List<PresenterField<ForgotPasswordFragment>> = arrayListOf(presenterBinder())

    inner class presenterBinder: PresenterField<ForgotPasswordFragment>(
        "presenter", PresenterType.LOCAL, null, ForgotPasswordPresenter::class.java
    ) {
        override fun bind(target: ForgotPasswordFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the presenter is not a ForgotPasswordPresenter, since bind
            // receives it only as an MvpPresenter.
            target.presenter = presenter as ForgotPasswordPresenter
        }

        override fun providePresenter(delegated: ForgotPasswordFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
