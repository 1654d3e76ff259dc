/*
 * Lets the MVP library fill NoticeFragment.presenter: it lists one presenter field, writes the
 * supplied presenter into that field, and creates new presenters by calling the fragment's
 * providePresenter method.
 */
package ru.cymeza.newradio.ui.fragment.notice

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import ru.cymeza.newradio.presentation.notice.NoticePresenter

class `NoticeFragment$$PresentersBinder` : PresenterBinder<NoticeFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<NoticeFragment>> {
        // The capacity of 1 matches the single presenter field this binder lists.
        val presenters = ArrayList<PresenterField<NoticeFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<NoticeFragment>(
        "presenter", PresenterType.LOCAL, null, NoticePresenter::class.java) {

        override fun bind(target: NoticeFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared with NoticePresenter::class.java as
            // its type.
            target.presenter = presenter as NoticePresenter
        }

        override fun providePresenter(delegated: NoticeFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
