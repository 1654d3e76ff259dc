/*
 * Connects ShowFragment's presenter field to the MVP library. It reports one field, "presenter",
 * of LOCAL type with a null tag and class ShowPresenter. When the library needs an instance,
 * providePresenter calls the fragment's own providePresenter. bind casts the result to
 * ShowPresenter and assigns it to the fragment.
 */
package ru.cymeza.newradio.ui.fragment.shows

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList
import ru.cymeza.newradio.presentation.show.ShowPresenter

class `ShowFragment$$PresentersBinder` : PresenterBinder<ShowFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ShowFragment>> {
        // Capacity 1 because exactly one presenter field is declared.
        val field: MutableList<PresenterField<ShowFragment>> = ArrayList(1)
        field.add(presenterBinder())
        return field
    }

    inner class presenterBinder : PresenterField<ShowFragment>(
        "presenter",
        PresenterType.LOCAL, null,
        ShowPresenter::class.java
    ) {
        override fun bind(target: ShowFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the library hands over anything other than a ShowPresenter.
            target.presenter = presenter as ShowPresenter
        }

        override fun providePresenter(delegated: ShowFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }

}
