/*
 * Loads artists and sends like, dislike or cancel marks, each as an Rx call passed through
 * decorate and kept until the presenter is destroyed. Results are logged, and loaded data is
 * pushed to viewState, so a view attached later still receives it. Errors only print a stack
 * trace.
 */
package ru.cymeza.newradio.presentation.artists

import android.util.Log
import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import ru.cymeza.newradio.business.artists.ArtistsInteractor
import ru.cymeza.newradio.business.player.PlayerInteractor
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.presentation.BasePresenter
import ru.cymeza.newradio.util.extensions.decorate

@InjectViewState
class ArtistsPresenter @Inject constructor(
    private val artistsInteractor: ArtistsInteractor,
    private val ratingInteractor: PlayerInteractor
) : BasePresenter<ArtistsView>() {

    companion object {
        const val TAG = "ArtistsPresenter"
    }

    /**
     * Passes the artist on only when the result is non-null; a null result is logged and otherwise
     * ignored.
     */
    fun getArtist(token: String, id: String) {
        artistsInteractor.getArtist(token, id)
            .decorate()
            .subscribe(
                {
                    Log.d(TAG, it.toString())
                    it?.let {
                        viewState.initView(it)
                    }
                }, ::onError
            )
            .disposeOnDestroy()
    }

    /**
     * Shared error handler for all five calls: nothing reaches the view, so the screen keeps its
     * previous state on failure.
     */
    private fun onError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * The numeric id is sent as a string, so 42 becomes "42". The three mark methods differ only
     * in the action name.
     */
    fun sendLike(token: String, id: Int) {
        ratingInteractor.sendMark(token, id.toString(), NewRadioApi.Action("like"))
            .decorate()
            .subscribe(
                {
                    Log.d(TAG, it.toString())
                }, ::onError
            )
            .disposeOnDestroy()
    }

    fun sendDislike(token: String, id: Int) {
        ratingInteractor.sendMark(token, id.toString(), NewRadioApi.Action("dislike"))
            .decorate()
            .subscribe(
                {
                    Log.d(TAG, it.toString())
                }, ::onError
            )
            .disposeOnDestroy()
    }

    fun sendCancelMark(token: String, id: Int) {
        ratingInteractor.sendMark(token, id.toString(), NewRadioApi.Action("cancel"))
            .decorate()
            .subscribe(
                {
                    Log.d(TAG, it.toString())
                }, ::onError
            )
            .disposeOnDestroy()
    }

    fun getArtists(page: Int) {
        artistsInteractor.getArtists(page)
            .decorate()
            .subscribe(
                {
                    Log.d(TAG, it.toString())

                    // Only data is passed on; the view adds each page to the grid.
                    viewState.initGridArtists(it.data)
                }, ::onError
            )
            .disposeOnDestroy()
    }
}
