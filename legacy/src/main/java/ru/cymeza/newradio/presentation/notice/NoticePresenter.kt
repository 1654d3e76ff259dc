/*
 * Loads notice feed pages for a city, skipping pages beyond the total from the last response. It
 * also fetches a single item by id so the view can open it in a web view. Both routes report any
 * failure as the same error message.
 */
package ru.cymeza.newradio.presentation.notice

import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import ru.cymeza.newradio.R
import ru.cymeza.newradio.business.feed.FeedInteractor
import ru.cymeza.newradio.presentation.BasePresenter
import ru.cymeza.newradio.util.extensions.decorate

@InjectViewState
class NoticePresenter @Inject constructor(val feedInteractor: FeedInteractor) : BasePresenter<NoticeView>() {

    /**
     * Starts at 1, so only the first page can be requested until a response supplies the real page
     * total.
     */
    private var maxPage: Int = 1

    fun getNotices(page: Int, city: Int, reload: Boolean = false) {
        if (page <= maxPage) {
            val flow = feedInteractor.getNotices(page, city)
                    .decorate()
                    .subscribe({
                        viewState.showNotices(it, reload)
                        maxPage = it.meta.pagination.pages
                    }, ::onError)

            disposeOnDestroy(flow)
        }
    }

    private fun onError(e: Throwable?) {
        e?.printStackTrace()
        viewState.showMessage(R.string.feedLoadError)
    }

    fun getNewsHtml(newsId: String) {
        val flow = feedInteractor.getNewsById(newsId)
                .decorate()
                .subscribe({
                    viewState.startWebView(it)
                }, ::onError)

        disposeOnDestroy(flow)
    }

}
