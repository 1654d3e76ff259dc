/*
 * Connects PlaylistFragment's presenter field to the Moxy MVP library. It reports one LOCAL
 * presenter field named "presenter", creates the presenter through the fragment's
 * providePresenter, and assigns the result back into the fragment.
 */
package ru.cymeza.newradio.ui.fragment.playlist

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import ru.cymeza.newradio.presentation.playlist.PlaylistPresenter

class `PlaylistFragment$$PresentersBinder` : PresenterBinder<PlaylistFragment>() {

	override fun getPresenterFields(): List<PresenterField<PlaylistFragment>> {
		return ArrayList<PresenterField<PlaylistFragment>>(1).apply {
			add(presenterBinder())
		}
	}

	inner class presenterBinder : PresenterField<PlaylistFragment>(
		"presenter",
		PresenterType.LOCAL,
		null,
		PlaylistPresenter::class.java) {

		override fun bind(target: PlaylistFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as PlaylistPresenter
		}

		override fun providePresenter(delegated: PlaylistFragment): MvpPresenter<*> {
			return delegated.providePresenter()
		}
	}
}
