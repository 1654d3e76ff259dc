/*
 * Tells Moxy how to create MusicFragment's single ChartPresenter and assign it to the fragment's
 * presenter field.
 */
package ru.cymeza.newradio.ui.fragment.charts.music

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import ru.cymeza.newradio.presentation.chart.ChartPresenter

class `MusicFragment$$PresentersBinder` : PresenterBinder<MusicFragment>() {

    /**
     * LOCAL type with a null tag; Moxy obtains the instance through the fragment's own
     * providePresenter.
     */
    inner class presenterBinder : PresenterField<MusicFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            ChartPresenter::class.java) {

        override fun bind(target: MusicFragment, presenter: MvpPresenter<*>?) {
            // Unchecked cast; any presenter that is not a ChartPresenter throws here.
            target.presenter= presenter as ChartPresenter
        }

        override fun providePresenter(delegated: MusicFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<MusicFragment>> {
        // Capacity 1 matches the single presenter field declared on MusicFragment.
        val bindings = ArrayList<PresenterField<MusicFragment>>(1)
        bindings.add(presenterBinder())
        return bindings
    }

}
