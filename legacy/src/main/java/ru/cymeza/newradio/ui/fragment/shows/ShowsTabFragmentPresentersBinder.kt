/*
 * Moxy presenter binder for ShowsTabFragment, which declares the fragment's single presenter
 * field. When Moxy needs the presenter, it gets it from the fragment's providePresenter, then
 * writes it back into the fragment's presenter property.
 */
package ru.cymeza.newradio.ui.fragment.shows

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import ru.cymeza.newradio.presentation.showstab.ShowsTabPresenter

// Moxy finds this binder by the target class name plus "$$PresentersBinder"
class `ShowsTabFragment$$PresentersBinder` : PresenterBinder<ShowsTabFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ShowsTabFragment>> {
        // The capacity of 1 matches the single field added here.
        val presenterFields = ArrayList<PresenterField<ShowsTabFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * Describes the target property by its name and ShowsTabPresenter class, with LOCAL scope and
     * a null tag.
     */
    inner class presenterBinder : PresenterField<ShowsTabFragment>("presenter", PresenterType.LOCAL, null, ShowsTabPresenter::class.java) {
        override fun providePresenter(delegated: ShowsTabFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        override fun bind(target: ShowsTabFragment, presenter: MvpPresenter<*>) {

            // The cast holds because providePresenter is declared to return ShowsTabPresenter.
            target.presenter = presenter as ShowsTabPresenter
        }
    }
}
