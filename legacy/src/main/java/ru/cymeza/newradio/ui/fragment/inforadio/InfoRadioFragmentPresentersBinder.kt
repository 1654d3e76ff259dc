/*
 * Binds the one presenter of InfoRadioFragment for the MVP library. It reports one field, marked
 * as a local presenter with no tag, that is created through the fragment's own providePresenter
 * and then written into the fragment's presenter field.
 */
package ru.cymeza.newradio.ui.fragment.inforadio

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import ru.cymeza.newradio.presentation.radioInfo.RadioInfoPresenter

class `InfoRadioFragment$$PresentersBinder` : PresenterBinder<InfoRadioFragment>() {

    override fun getPresenterFields(): List<PresenterField<InfoRadioFragment>> {
        // The list is sized for the one presenter field this fragment declares.
        val list = ArrayList<PresenterField<InfoRadioFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<InfoRadioFragment>(
        "presenter", PresenterType.LOCAL, null, RadioInfoPresenter::class.java
    ) {
        override fun bind(target: InfoRadioFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field was declared with RadioInfoPresenter as its
            // presenter class.
            target.presenter =( presenter as RadioInfoPresenter)
        }

        override fun providePresenter(delegated: InfoRadioFragment) = delegated.providePresenter()

    }
}
