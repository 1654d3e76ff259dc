/*
 * Relays PlayerView calls to every attached view and keeps each call as a command, so Moxy can
 * replay it to views that attach later.
 */
package ru.cymeza.newradio.presentation.player

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import ru.cymeza.newradio.data.model.Song
import ru.cymeza.newradio.data.network.NewRadioApi

open class `PlayerView$$State` : MvpViewState<PlayerView>(), PlayerView {
    override fun addItem(song: Song, songInfo: NewRadioApi.Music?) {
        val command = AddItemCommand(song, songInfo)
        // The command is recorded before the empty check, so a call made with no view attached is
        // still replayed later; AddToEndStrategy appends each call to the queue.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.addItem(song, songInfo)
        }
        mViewCommands.afterApply(command)
    }

    open inner class AddItemCommand constructor(val song:Song, val songInfo:NewRadioApi.Music?) : ViewCommand<PlayerView>("addItem", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlayerView) {
            mvpView.addItem(song, songInfo)}
    }
}
