/*
 * Gives the notice presenter a new NoticeView$$State that records and forwards its view commands.
 */
package ru.cymeza.newradio.presentation.notice

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NoticePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NoticeView$$State`()
}
