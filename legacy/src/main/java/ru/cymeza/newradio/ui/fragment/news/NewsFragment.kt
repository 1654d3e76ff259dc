/*
 * Shows a paged list of news for the saved city in a RecyclerView, optionally limited to contests
 * by a creation argument. Once its layout exists, the view asks NewsPresenter for page 1, and the
 * presenter answers through showNews, which appends rows or, on a reload, replaces them. Scrolling
 * near the end raises the shared page counter and requests the next page. A CitySelectedEvent
 * received between onStart and onStop resets that counter and the scroll listener, then asks for
 * page 1 again. The presenter must already be injected when onViewCreated runs, since that method
 * calls it at once.
 */
package ru.cymeza.newradio.ui.fragment.news

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import kotlinx.android.synthetic.main.fragment_news.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ru.cymeza.newradio.NewRadioApp
import ru.cymeza.newradio.R
import ru.cymeza.newradio.data.eventbus.CitySelectedEvent
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.presentation.news.NewsPresenter
import ru.cymeza.newradio.presentation.news.NewsView
import ru.cymeza.newradio.ui.activity.MainActivity
import ru.cymeza.newradio.ui.activity.WebViewActivity
import ru.cymeza.newradio.ui.fragment.NewRadioMvpFragment
import ru.cymeza.newradio.ui.fragment.feed.items.NewsItem
import ru.cymeza.newradio.ui.fragment.feed.items.NoticeItem
import ru.cymeza.newradio.util.PrefManager

class NewsFragment : NewRadioMvpFragment(), NewsView {

    @InjectPresenter
    lateinit var presenter: NewsPresenter

    @ProvidePresenter
    fun providePresenter(): NewsPresenter {
        // The MVP library calls this through the binder when it needs a new presenter, and the app
        // component builds the instance.
        return NewRadioApp.component.provideNewsPresenter()
    }

    /**
     * One adapter per fragment instance: showNews writes rows into it, and the click listener
     * reads them back by position.
     */
    private var adapter: FlexibleAdapter<IFlexible<*>> = FlexibleAdapter(ArrayList())
    /**
     * Stays false until onViewCreated reads the argument, and every request passes it so
     * contest-only lists stay filtered across pages.
     */
    private var onlyContests: Boolean = false

    companion object {

        private const val ARG_CONTESTS = "contests"
        fun newInstance(onlyContests: Boolean = false): NewsFragment {
            return NewsFragment().apply {
                arguments = Bundle(1).apply {
                    // Kept in the arguments rather than a field, so the flag comes back when the
                    // framework recreates the fragment.
                    putBoolean(ARG_CONTESTS, onlyContests)
                }
            }
        }
    }
    /**
     * Last page requested: it starts at 1, grows by one per load-more and returns to 1 on a city
     * change, for example 1, 2, 3, then 1 again.
     */
    private var page = 1
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the flag stays false, so the full news list is shown.
        arguments?.let {
            onlyContests = it.getBoolean(ARG_CONTESTS, false)
        }
        initViews()
        Log.d("NewsTag", "created")
        // If no city is saved, or the saved city has no id, id 1 is requested.
        presenter.getNews(
            page,
            onlyContests = onlyContests,
            city = PrefManager.getCity(PrefManager.ARG_CITY)?.id?.toInt() ?: 1
        )
        // Requires MainActivity as the host, otherwise the cast throws, and connectivity is
        // checked only here, so the banner does not change later.
        if ((activity as MainActivity).isOnline()) {
            layoutNoInternet.visibility = View.GONE
        } else {
            layoutNoInternet.visibility = View.VISIBLE
        }
    }

    private fun initViews() {
        rvNews.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvNews.setHasFixedSize(true)
        rvNews.addOnScrollListener(paginationScrollListener)
        rvNews.adapter = adapter
    }

    private val paginationScrollListener = object : EndlessRecyclerOnScrollListener() {
        override fun onLoadMore(currentPage: Int) {
            // Page 0 comes from resetPageCount on a city change, whose reload asks for page 1 itself.
            if (currentPage == 0) return
            // Deferred to the view's queue so the counter and the request run after the scroll
            // callback returns, and if the view is already gone no page is loaded.
            view?.post {
                page++
                presenter.getNews(
                    page,
                    onlyContests = onlyContests,
                    city = PrefManager.getCity(PrefManager.ARG_CITY)?.id?.toInt() ?: 1
                )
            }
        }
    }

    override fun showNews(newsResponse: NewRadioApi.NewsResponse, reload: Boolean) {
        // On a reload the old rows are removed first, so a new city's list does not follow the
        // previous one.
        if (reload) adapter.clear()
        newsResponse?.data?.let {
            it.forEach {
                // Entries with a background are shown as notice cards, the rest as plain news
                // rows.
                if (it.background != null) {
                    adapter.addItem(NoticeItem(context, it))
                } else {
                    adapter.addItem(NewsItem(context, it))
                }
            }
        }
        // Either row type opens the entry by slug and title in WebViewActivity, and returning true
        // marks the click as handled.
        adapter.addListener(FlexibleAdapter.OnItemClickListener { _, position ->
            val item = adapter.getItem(position)
            if (item is NoticeItem) {
                startActivity(WebViewActivity.newIntentNews(context, item.news.slug, item.news.title))
            } else if (item is NewsItem) {
                startActivity(WebViewActivity.newIntentNews(context, item.news.slug, item.news.title))
            }
            return@OnItemClickListener true
        })
    }

    override fun startWebView(news: NewRadioApi.News) {
    }

    override fun showMessage(message: Int) {
        Toast.makeText(context, getString(message), Toast.LENGTH_LONG).show()
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop keeps the pair balanced, so city changes
        // reach the fragment only while it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus calls this for each CitySelectedEvent posted while the fragment is registered.
     */
    @Subscribe
    fun initView(event: CitySelectedEvent) {
        initNewsForCity(event.city)
    }

    private fun initNewsForCity(city: NewRadioApi.City?) {
        page = 1
        // The listener forgets the old list's size, so it pages the new list from its start.
        paginationScrollListener.resetPageCount(0)
        val cityId = city?.id?.toInt() ?: 1
        // Unlike the first-load and paging calls, this one passes true in the second position, and
        // the city comes from the event rather than from preferences, with id 1 as the fallback.
        presenter.getNews(page, true, onlyContests, cityId)
    }

}
