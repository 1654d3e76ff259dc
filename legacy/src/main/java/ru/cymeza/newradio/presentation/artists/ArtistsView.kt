/*
 * Views implement this to receive an artist list for the grid and a single, possibly null, artist.
 */
package ru.cymeza.newradio.presentation.artists

import com.arellomobile.mvp.MvpView
import ru.cymeza.newradio.data.network.NewRadioApi

interface ArtistsView : MvpView{

    fun initGridArtists(response: List<NewRadioApi.ArtistsResponse>)
    fun initView(artist: NewRadioApi.ArtistResponse?)
}
