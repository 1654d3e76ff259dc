/*
 * Fetches music data for each song on the playlist screen and sends like, dislike and cancel
 * marks. A single song goes to the top of the list through addItemToStart. addItems handles a
 * batch and hands the view a list of MapSong pairs with the number of songs asked for. Lookups and
 * marks go through decorate and disposeOnDestroy, and onError prints any failure.
 */
package ru.cymeza.newradio.presentation.playlist

import android.util.Log
import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import ru.cymeza.newradio.business.player.PlayerInteractor
import ru.cymeza.newradio.business.playlist.PlaylistInteractor
import ru.cymeza.newradio.data.model.Song
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.presentation.BasePresenter
import ru.cymeza.newradio.ui.fragment.playlist.PlaylistFragment
import ru.cymeza.newradio.util.extensions.decorate

@InjectViewState
class PlaylistPresenter @Inject constructor(private val playlistinteractor: PlaylistInteractor,
                                            private val ratingInteractor: PlayerInteractor) : BasePresenter<PlaylistView>() {
    private val TAG = "PlaylistPresenter"

    /**
     * Uses the same skip rule as the player screen: a song with no info, or with any artist id
     * "itunes", gets no lookup. Artist ids a and b are sent as "a,b".
     */
    fun addItem(song: Song, token:String) {
        if (song.info != null && !song.info.artists.map { it.id }.contains("itunes")) {
            // artist ids joined into one string without the list brackets
            val ids = song.info.artists.map { it.id }.toString().replace(", ",",").replace("[","")
            disposeOnDestroy(playlistinteractor.getSong(token, ids.replace("]",""), song.info.song)
                    .decorate()
                    .subscribe({
                        Log.d(TAG, it.id.toString())
                        if (it!=null)
                            viewState.addItemToStart(song, it)
                        else
                            viewState.addItemToStart(song, null)
                    }, {
                        onError(it)
                        // A failed lookup still adds the song, without mark data.
                        viewState.addItemToStart(song, null)
                    }))
        } else
            viewState.addItemToStart(song, null)
    }


    /**
     * Failures are only printed; the view is told of none.
     */
    private fun onError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * The mark is sent with the id as text, and the response is only logged.
     */
    fun sendLike(token: String, id: Int) {
        disposeOnDestroy(ratingInteractor.sendMark(token, id.toString(), NewRadioApi.Action("like"))
                .decorate()
                .subscribe({
                    Log.d(TAG, it.toString())
                }, { onError(it) }))
    }

    fun sendDislike(token: String, id: Int) {
        disposeOnDestroy(ratingInteractor.sendMark(token, id.toString(), NewRadioApi.Action("dislike"))
                .decorate()
                .subscribe({
                    Log.d(TAG, it.toString())
                }, { onError(it) }))

    }

    fun sendCancelMark(token: String, id: Int) {
        disposeOnDestroy(ratingInteractor.sendMark(token, id.toString(), NewRadioApi.Action("cancel"))
                .decorate()
                .subscribe({
                    Log.d(TAG, it.toString())
                }, { onError(it) }))

    }

    /**
     * Songs that need no lookup go into mapList at once. Looked-up songs are added from the
     * subscription callbacks, with null data if the lookup fails, in the order those callbacks
     * run.
     */
    fun addItems(songs: List<Song>, token: String) {
        val mapList = ArrayList<PlaylistFragment.MapSong>()
        songs.forEach {song ->
            if (song.info != null && !song.info.artists.map { it.id }.contains("itunes")) {
                val ids = song.info.artists.map { it.id }.toString().replace(", ",",").replace("[","")
                disposeOnDestroy(playlistinteractor.getSong(token, ids.replace("]",""), song.info.song)
                        .decorate()
                        .subscribe({
                            mapList.add(PlaylistFragment.MapSong(song, it))
                        }, {
                            mapList.add(PlaylistFragment.MapSong(song, null))
                        }))
            } else
                mapList.add(PlaylistFragment.MapSong(song, null))
        }
        // The view gets the same mapList instance that the callbacks append to. size is
        // songs.size, so three songs give 3, whatever mapList holds at this point.
        viewState.addItems(mapList, songs.size)
    }


}
