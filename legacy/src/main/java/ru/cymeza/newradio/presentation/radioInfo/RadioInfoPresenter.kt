/*
 * Fetches radio information for a city through RadioInfoInteractor and shows it. A non-null result
 * goes to viewState.initInfo, while an error is only printed and the view is not told. The
 * subscription goes to BasePresenter's disposeOnDestroy.
 */
package ru.cymeza.newradio.presentation.radioInfo

import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import ru.cymeza.newradio.business.RadioInfoInteractor
import ru.cymeza.newradio.presentation.BasePresenter
import ru.cymeza.newradio.util.extensions.decorate

@InjectViewState
class RadioInfoPresenter @Inject constructor(private val radioInfoInteractor: RadioInfoInteractor) :
        BasePresenter<RadioInfoView>() {

    fun getRadioInfo(city: String) {
        val infoDisposable = radioInfoInteractor.getRadioInfo(city)
                .decorate()
                .subscribe({ info -> info?.let { viewState.initInfo(it) } },
                        { it.printStackTrace() })

        disposeOnDestroy(infoDisposable)

    }
}
