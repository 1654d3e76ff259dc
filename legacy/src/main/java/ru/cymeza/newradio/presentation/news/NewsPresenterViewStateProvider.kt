/*
 * Gives the presenter a fresh NewsView$$State, which records and forwards every view command.
 */
package ru.cymeza.newradio.presentation.news

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NewsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NewsView$$State`()
}
