/*
 * Loads new or top chart tracks for a token and sends like, dislike or cancel marks for a track,
 * reporting the results to ChartView. Each method builds an Rx chain with decorate(), subscribes
 * to it, and passes the subscription to disposeOnDestroy from BasePresenter. Chart loads hand
 * response.data to initRecyclerView, while marks only log the returned value. Any failure in these
 * chains goes through onError.
 */
package ru.cymeza.newradio.presentation.chart

import android.util.Log

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import ru.cymeza.newradio.business.chart.ChartInteractor
import ru.cymeza.newradio.business.player.PlayerInteractor
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.presentation.BasePresenter
import ru.cymeza.newradio.util.extensions.decorate

@InjectViewState
class ChartPresenter @Inject constructor(private val chartInteractor: ChartInteractor,
                                         private val ratingInteractor: PlayerInteractor) : BasePresenter<ChartView>() {


    companion object {
        const val TAG = "ChartPresenter"
    }

    /**
     * Each call starts a separate request. If calls overlap, the view shows whichever list arrives
     * last.
     */
    fun getNewChart(token: String) {
        disposeOnDestroy(
                chartInteractor.getNewCharts(token)
                        .decorate()
                        .subscribe({ response -> viewState.initRecyclerView(response.data) },
                                { this.onError(it) })
        )
    }

    fun getTopChart(token: String) {
        disposeOnDestroy(
                chartInteractor.getTopCharts(token)
                        .decorate()
                        .subscribe({ response -> viewState.initRecyclerView(response.data) },
                                { this.onError(it) })
        )
    }

    /**
     * This is the shared failure path for all five requests, so the view shows the same fixed
     * message whether a chart load or a mark failed.
     */
    private fun onError(e: Throwable) {
        e.printStackTrace()
        viewState.showMessage("Ошибка загрузки")
    }

    /**
     * The numeric track id is sent as text. The result only goes to the debug log, so the view is
     * not refreshed after a mark.
     */
    fun sendLike(token: String, id: Int) {
        disposeOnDestroy(
                ratingInteractor.sendMark(token, id.toString(), NewRadioApi.Action("like")).decorate()
                        .subscribe({ music ->
                            Log.d(TAG, music.toString())
                        }, { error ->
                            onError(error)
                        })
        )
    }

    /**
     * Same flow as sendLike, but with the action "dislike".
     */
    fun sendDislike(token: String, id: Int) {
        disposeOnDestroy(
                ratingInteractor.sendMark(token, id.toString(), NewRadioApi.Action("dislike")).decorate()
                        .subscribe({ music ->
                            Log.d(TAG, music.toString())
                        }, { error ->
                            onError(error)
                        })
        )
    }

    /**
     * Same flow as sendLike, but with the action "cancel".
     */
    fun sendCancelMark(token: String, id: Int) {
        disposeOnDestroy(
                ratingInteractor.sendMark(token, id.toString(), NewRadioApi.Action("cancel")).decorate()
                        .subscribe({ music ->
                            Log.d(TAG, music.toString())
                        }, { error ->
                            onError(error)
                        })
        )
    }
}
