/*
 * Tells Moxy how to fill AuthFragment's presenter field with one LOCAL-typed PresenterField that
 * has no tag. Its providePresenter delegates to the fragment's @ProvidePresenter method, and its
 * bind casts the result to AuthPresenter and assigns it.
 */
package ru.cymeza.newradio.ui.fragment.login

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import ru.cymeza.newradio.presentation.login.auth.AuthPresenter

class `AuthFragment$$PresentersBinder`: PresenterBinder<AuthFragment>() {

    override fun getPresenterFields(): List<PresenterField<AuthFragment>> = arrayListOf(
            presenterBinder()
                                                   )

    inner class presenterBinder: PresenterField<AuthFragment>(
        "presenter", PresenterType.LOCAL, null, AuthPresenter::class.java
    ) {
        override fun bind(target: AuthFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes in a presenter of any other type.
            target.presenter = presenter as AuthPresenter
        }

        override fun providePresenter(delegated: AuthFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
