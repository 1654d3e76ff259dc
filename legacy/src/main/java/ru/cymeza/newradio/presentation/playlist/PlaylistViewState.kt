/*
 * Relays each PlaylistView call to every attached view and records it as a command, so Moxy can
 * replay it to a view that attaches later. All three methods follow one pattern. Each builds the
 * command, records it, returns early when no view is attached, calls every view, and then reports
 * the command applied.
 */
package ru.cymeza.newradio.presentation.playlist

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import ru.cymeza.newradio.data.model.Song
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.ui.fragment.playlist.PlaylistFragment

open class `PlaylistView$$State` : MvpViewState<PlaylistView>(), PlaylistView {

    override fun addItem(song: Song, music: NewRadioApi.Music?) {
        val command = AddItemCommand(song, music)
        // Recording happens before the empty check, so calls made while no view is attached are
        // still kept for replay.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.addItem(song, music)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps the same list reference, so a replay shows whatever the list holds by
     * then.
     */
    override fun addItems(songs: MutableList<PlaylistFragment.MapSong>, size:Int) {
        val command = AddItemsCommand(songs, size)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.addItems(songs, size)
        }
        mViewCommands.afterApply(command)
    }

    override fun addItemToStart(song: Song, music: NewRadioApi.Music?) {
        val command = AddItemToStartCommand(song, music)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.addItemToStart(song, music)
        }
        mViewCommands.afterApply(command)
    }

    open inner class AddItemCommand constructor(val song:Song, val music:NewRadioApi.Music?) : ViewCommand<PlaylistView>("addItem", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlaylistView) {
            mvpView.addItem(song, music)}
    }
    open inner class AddItemsCommand constructor(val songs:MutableList<PlaylistFragment.MapSong>, val size:Int) : ViewCommand<PlaylistView>("addItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlaylistView) {
            mvpView.addItems(songs, size)}
    }

    /**
     * AddToEndStrategy sets where this command goes in the replay queue, not where the song lands
     * in the list. Every command in this class uses it, so each call is appended to the queue.
     */
    open inner class AddItemToStartCommand constructor(val song: Song, val music: NewRadioApi.Music?)
        : ViewCommand<PlaylistView>("addItemToStart", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PlaylistView) {
            mvpView.addItemToStart(song, music)
        }
    }
}
