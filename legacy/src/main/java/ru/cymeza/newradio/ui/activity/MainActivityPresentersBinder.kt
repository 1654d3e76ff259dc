/*
 * Lets the MVP library create and inject MainActivity's single presenter: the listed field asks
 * the activity's providePresenter for an instance and assigns it to MainActivity.presenter.
 */
package ru.cymeza.newradio.ui.activity

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import ru.cymeza.newradio.presentation.main.MainPresenter

class `MainActivity$$PresentersBinder` : PresenterBinder<MainActivity>() {
    override fun getPresenterFields(): List<PresenterField<MainActivity>> {
        return mutableListOf<PresenterField<MainActivity>>().apply {
            add(presenterBinder())
        }
    }

    /**
     * Describes the field "presenter" as a LOCAL presenter with no tag, of type MainPresenter.
     */
    inner class presenterBinder : PresenterField<MainActivity>(
            "presenter",
            PresenterType.LOCAL,
            null, MainPresenter::class.java) {
        override fun bind(delegated: MainActivity, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as MainPresenter
        }

        override fun providePresenter(delegated: MainActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
