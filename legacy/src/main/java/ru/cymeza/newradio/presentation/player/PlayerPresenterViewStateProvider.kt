/*
 * Hands Moxy a new PlayerView$$State, which records and replays the player presenter's view calls.
 */
package ru.cymeza.newradio.presentation.player

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `PlayerPresenter$$ViewStateProvider`: ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PlayerView$$State`()
    }

}
