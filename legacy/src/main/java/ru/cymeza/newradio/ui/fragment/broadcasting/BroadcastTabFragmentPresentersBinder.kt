/*
 * Lets Moxy fill BroadcastTabFragment's presenter field. getPresenterFields returns one field,
 * tagged "presenter", with PresenterType.LOCAL and no presenter id. The BroadcastingPresenter
 * comes from the fragment's own providePresenter, and bind casts it to that type and assigns it to
 * the fragment.
 */
package ru.cymeza.newradio.ui.fragment.broadcasting

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import ru.cymeza.newradio.presentation.broadcasting.BroadcastingPresenter

class `BroadcastTabFragment$$PresentersBinder` : PresenterBinder<BroadcastTabFragment>() {
    override fun getPresenterFields(): List<PresenterField<BroadcastTabFragment>> = listOf(presenterBinder())

    inner class presenterBinder : PresenterField<BroadcastTabFragment>(
        "presenter", PresenterType.LOCAL, null, BroadcastingPresenter::class.java
    ) {
        override fun bind(target: BroadcastTabFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BroadcastingPresenter
        }

        override fun providePresenter(delegated: BroadcastTabFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
