/*
 * Tells Moxy how to attach FeedFragment's single presenter field. It describes the field as
 * "presenter", of LOCAL type with a null tag and the FeedPresenter class. bind writes a created
 * presenter into the fragment. providePresenter delegates creation to the fragment's own provider
 * method.
 */
package ru.cymeza.newradio.ui.fragment.feed

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import ru.cymeza.newradio.presentation.feed.FeedPresenter

// Moxy resolves this binder by its generated class name
public class `FeedFragment$$PresentersBinder`: PresenterBinder<FeedFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<FeedFragment>> {
        // Capacity 1 matches the single presenter field.
        var presenterFields = ArrayList<PresenterField<FeedFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * Arguments: the field name, LOCAL scope, a null tag and the presenter class.
     */
    inner class presenterBinder: PresenterField<FeedFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
         FeedPresenter::class.java
    ) {
        override fun bind(fragment: FeedFragment?, presenter: MvpPresenter<*>?) {
            // The fragment is asserted non-null, and the presenter is cast to FeedPresenter.
            fragment!!.presenter = presenter as FeedPresenter
        }

        override fun providePresenter(delegated: FeedFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
