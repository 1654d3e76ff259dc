/*
 * Gives RadioInfoPresenter its view state: every getViewState call returns a new
 * RadioInfoView$$State that queues and forwards initInfo.
 */
package ru.cymeza.newradio.presentation.radioInfo

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `RadioInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RadioInfoView$$State`()
    }
}
