/*
 * Loads a show, and news lists filtered by tag, for the show screen. getShow sends a non-null
 * ShowResponse to viewState.initView, and getNewsByTag requests one page of tagged news and sends
 * the response's data list to viewState.initNews. Both log their argument, print errors through
 * onError without notifying the view, and hand their subscriptions to disposeOnDestroy.
 */
package ru.cymeza.newradio.presentation.show

import android.util.Log
import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import ru.cymeza.newradio.business.feed.FeedInteractor
import ru.cymeza.newradio.business.show.ShowInteractor
import ru.cymeza.newradio.presentation.BasePresenter
import ru.cymeza.newradio.util.extensions.decorate

@InjectViewState
class ShowPresenter @Inject constructor(val showInteractor: ShowInteractor, val feedInteractor: FeedInteractor) : BasePresenter<ShowView>() {

    private val TAG = "ShowPresenter"

    fun getShow(idShow: String) {
        Log.d(TAG, "idShow = $idShow")
        val showDataDisposable = showInteractor.getShow(idShow)
                .decorate()
                .subscribe({ response ->
                    response?.let { viewState.initView(it) }
                }, { onError(it) })

        disposeOnDestroy(showDataDisposable)
    }

    /**
     * Shared by both requests, and a null throwable is ignored.
     */
    private fun onError(e: Throwable?) {
        e?.printStackTrace()
    }

    fun getNewsByTag(tag: String, page: Int) {
        Log.d(TAG, "tag = $tag")
        val newsDataDisposable = feedInteractor.getNewsByTag(tag, page)
                .decorate()
                .subscribe({ response ->
                    response?.let { viewState.initNews(it.data) }
                }, { onError(it) })

        disposeOnDestroy(newsDataDisposable)
    }

}
