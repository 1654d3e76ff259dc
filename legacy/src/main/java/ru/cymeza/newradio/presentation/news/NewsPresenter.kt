/*
 * Loads a page of the news feed for a city, optionally only contests, and passes each result to
 * the view state. Requests past the page count from the last response are skipped, and any failure
 * becomes an error message.
 */
package ru.cymeza.newradio.presentation.news

import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import ru.cymeza.newradio.R
import ru.cymeza.newradio.business.feed.FeedInteractor
import ru.cymeza.newradio.presentation.BasePresenter
import ru.cymeza.newradio.util.extensions.decorate

@InjectViewState
class NewsPresenter @Inject constructor(private val feedInteractor: FeedInteractor) : BasePresenter<NewsView>() {

    /**
     * Starts at 10 before any response arrives. Each success replaces it with the reported page
     * total, which then gates later calls.
     */
    private var maxPages: Int = 10
    // Filter passed to the feed when only contests are requested
    private val contests: String = "konkursy"

    fun getNews(page: Int, reload: Boolean = false, onlyContests: Boolean = false, city: Int) {
        if (page <= maxPages) {
            val filter: String? = if(onlyContests) contests else null
            val flow = feedInteractor.getNews(filter, page, city)
                    .decorate()
                    .subscribe({
                        viewState.showNews(it, reload)
                        maxPages = it.meta.pagination.pages
                    }, ::onError)

            disposeOnDestroy(flow)
        }
    }

    private fun onError(e: Throwable?) {
        e?.printStackTrace()
        viewState.showMessage(R.string.feedLoadError)
    }

}
