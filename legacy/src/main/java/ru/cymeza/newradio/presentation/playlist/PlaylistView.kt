/*
 * Contract the playlist presenter drives: add one song at the end or at the start, or add a batch
 * of song and data pairs with a count.
 */
package ru.cymeza.newradio.presentation.playlist

import com.arellomobile.mvp.MvpView
import ru.cymeza.newradio.data.model.Song
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.ui.fragment.playlist.PlaylistFragment

interface PlaylistView : MvpView {
    fun addItem(song: Song, music: NewRadioApi.Music?)
    fun addItems(songs: MutableList<PlaylistFragment.MapSong>, size:Int)
    fun addItemToStart(song: Song, music: NewRadioApi.Music?)
}
