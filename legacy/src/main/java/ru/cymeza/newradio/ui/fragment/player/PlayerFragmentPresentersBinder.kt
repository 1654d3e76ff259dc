/*
 * Connects the presenter field of PlayerFragment for the Moxy MVP library. There is one LOCAL
 * field named "presenter" of type PlayerPresenter. It is created through the fragment's
 * providePresenter and assigned to the fragment on bind.
 */
package ru.cymeza.newradio.ui.fragment.player

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import ru.cymeza.newradio.presentation.player.PlayerPresenter

class `PlayerFragment$$PresentersBinder` : PresenterBinder<PlayerFragment>() {

    inner class presenterBinder : PresenterField<PlayerFragment>("presenter", PresenterType.LOCAL, null, PlayerPresenter::class.java) {

        override fun bind(target: PlayerFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the field being declared with the PlayerPresenter class above.
            target.presenter = presenter as PlayerPresenter
        }

        override fun providePresenter(delegated: PlayerFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<PlayerFragment>> {
        return mutableListOf(presenterBinder())
    }
}
