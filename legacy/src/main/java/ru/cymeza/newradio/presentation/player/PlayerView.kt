/*
 * Contract the player presenter drives: add a song together with its looked-up music data, or with
 * null when there is none.
 */
package ru.cymeza.newradio.presentation.player

import com.arellomobile.mvp.MvpView
import ru.cymeza.newradio.data.model.Song
import ru.cymeza.newradio.data.network.NewRadioApi

interface PlayerView : MvpView {
    fun addItem(song: Song, songInfo: NewRadioApi.Music?)
}
