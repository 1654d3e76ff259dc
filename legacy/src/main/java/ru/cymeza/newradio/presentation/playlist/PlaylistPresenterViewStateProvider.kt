/*
 * Hands Moxy a new PlaylistView$$State, which records and replays the playlist presenter's view
 * calls.
 */
package ru.cymeza.newradio.presentation.playlist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `PlaylistPresenter$$ViewStateProvider`: ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PlaylistView$$State`()
    }

}
