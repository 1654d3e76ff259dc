/*
 * Looks up server-side music data for a played song and passes it to the player view. It also
 * sends like, dislike and cancel marks for a song id. Every request goes through decorate and is
 * registered with disposeOnDestroy. Results of the mark calls are only logged, and failures are
 * printed by onError.
 */
package ru.cymeza.newradio.presentation.player

import android.util.Log
import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import ru.cymeza.newradio.business.player.PlayerInteractor
import ru.cymeza.newradio.business.playlist.PlaylistInteractor
import ru.cymeza.newradio.data.model.Song
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.presentation.BasePresenter
import ru.cymeza.newradio.util.extensions.decorate

@InjectViewState
class PlayerPresenter @Inject constructor(private val ratingInteractor: PlayerInteractor,
                                          private val playlistInteractor : PlaylistInteractor) : BasePresenter<PlayerView>() {
    private val TAG = "PlayerPresenter"
    /**
     * A song is looked up only when it has info and no artist id equals "itunes"; otherwise the
     * view gets it at once with null data. The ids are joined by turning the list into text: ids a
     * and b print as "[a, b]", which becomes "a,b" once the space and both brackets are stripped.
     */
    fun addItem(song: Song, token: String){
        if (song.info != null && !song.info.artists.map { it.id }.contains("itunes")) {
            // artist ids joined into one string without the list brackets
            val ids = song.info.artists.map { it.id }.toString().replace(", ", ",").replace("[", "")
            disposeOnDestroy(playlistInteractor.getSong(token, ids.replace("]", ""), song.info.song)
                    .decorate()
                    .subscribe({
                        Log.d(TAG, it.id.toString())
                        if (it != null)
                            viewState.addItem(song, it)
                        else
                            viewState.addItem(song, null)
                    }, { onError(it) }))
        } else
            viewState.addItem(song, null)
    }

    /**
     * Failures are only printed, so when a lookup in addItem fails the view never gets that song.
     */
    private fun onError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * The id is sent as text along with the action name "like", and the response is only logged;
     * the dislike and cancel calls below follow the same path.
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
}
