/*
 * Lets Moxy fill LoginActivity's presenter field. getPresenterFields lists a single field,
 * registered under the tag "presenter" with PresenterType.LOCAL and no presenter id. Its
 * providePresenter asks the activity's own providePresenter for a LoginPresenter, and its bind
 * casts that presenter and assigns it to the activity.
 */
package ru.cymeza.newradio.ui.activity

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import ru.cymeza.newradio.presentation.login.LoginPresenter

class `LoginActivity$$PresentersBinder` : PresenterBinder<LoginActivity>() {
    override fun getPresenterFields(): List<PresenterField<LoginActivity>> = listOf(presenterBinder())

    inner class presenterBinder : PresenterField<LoginActivity>(
        "presenter", PresenterType.LOCAL, null, LoginPresenter::class.java
    ) {
        override fun bind(target: LoginActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as LoginPresenter
        }

        override fun providePresenter(delegated: LoginActivity): MvpPresenter<*> = delegated.providePresenter()
    }
}
