/*
 * Lets the MVP library fill NewsFragment.presenter: it reports one presenter field, writes the
 * presenter the library supplies into that field, and creates new instances through the fragment's
 * providePresenter method.
 */
package ru.cymeza.newradio.ui.fragment.news

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import ru.cymeza.newradio.presentation.news.NewsPresenter

class `NewsFragment$$PresentersBinder` : PresenterBinder<NewsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<NewsFragment>> {
        val presenters = ArrayList<PresenterField<NewsFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<NewsFragment>(
        "presenter", PresenterType.LOCAL, null, NewsPresenter::class.java) {

        override fun bind(target: NewsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared with NewsPresenter::class.java as its
            // type.
            target.presenter = presenter as NewsPresenter
        }

        override fun providePresenter(delegated: NewsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
