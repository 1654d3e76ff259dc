/*
 * Connects CityListActivity's presenter field to the MVP library by declaring one local, untagged
 * CityListPresenter, which the activity's providePresenter method creates and bind then assigns
 * into the activity.
 */
package ru.cymeza.newradio.ui.activity.city

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import ru.cymeza.newradio.presentation.city.CityListPresenter

open class `CityListActivity$$PresentersBinder` : PresenterBinder<CityListActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<CityListActivity>> {
        val presenters = ArrayList<PresenterField<CityListActivity>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    open inner class presenterBinder : PresenterField<CityListActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        CityListPresenter::class.java) {
        override fun bind(target: CityListActivity, presenter: MvpPresenter<*>?) {
            // The cast holds because this field declares CityListPresenter as its presenter class.
            target.presenter = presenter as CityListPresenter
        }

        override fun providePresenter(delegated: CityListActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
