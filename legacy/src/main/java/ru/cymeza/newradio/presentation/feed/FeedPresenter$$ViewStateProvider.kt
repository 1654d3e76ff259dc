/*
 * Supplies Moxy with the view state to use: a new FeedView$$State on every getViewState call.
 */
package ru.cymeza.newradio.presentation.feed

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FeedPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `FeedView$$State`()

}
