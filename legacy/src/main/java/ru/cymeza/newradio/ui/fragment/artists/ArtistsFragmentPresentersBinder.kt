/*
 * Lets Moxy fill ArtistsFragment's presenter field. The single field listed uses the tag
 * "presenter", PresenterType.LOCAL and no presenter id. The fragment's own providePresenter
 * creates the ArtistsPresenter, and bind casts it and assigns it to the fragment.
 */
package ru.cymeza.newradio.ui.fragment.artists

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import ru.cymeza.newradio.presentation.artists.ArtistsPresenter

class `ArtistsFragment$$PresentersBinder` : PresenterBinder<ArtistsFragment>() {
    override fun getPresenterFields(): List<PresenterField<ArtistsFragment>> = listOf(presenterBinder())

    inner class presenterBinder : PresenterField<ArtistsFragment>(
        "presenter", PresenterType.LOCAL, null, ArtistsPresenter::class.java
    ) {
        override fun bind(target: ArtistsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ArtistsPresenter
        }

        override fun providePresenter(delegated: ArtistsFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
