/*
 * Shows the details of one show, whose id comes from the fragment arguments. onViewCreated resets
 * all state and asks the presenter for the show. The presenter answers through initView, which
 * fills the schedule, presenters, image, colors and text, then requests the first page of news for
 * the show's tag. Each page arrives through initNews and is appended to the news list. Scrolling
 * to the bottom raises the page number and requests the next page. The three adapters, the page,
 * the tag and firstStart are fields, so they outlive the view and are reset whenever a new view is
 * created.
 */
package ru.cymeza.newradio.ui.fragment.shows

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import java.util.ArrayList
import ru.cymeza.newradio.NewRadioApp
import ru.cymeza.newradio.R
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.presentation.show.ShowPresenter
import ru.cymeza.newradio.presentation.show.ShowView
import ru.cymeza.newradio.ui.activity.MainActivity
import ru.cymeza.newradio.ui.activity.WebViewActivity
import ru.cymeza.newradio.ui.fragment.NewRadioMvpFragment
import ru.cymeza.newradio.ui.fragment.feed.items.NewsItem
import ru.cymeza.newradio.ui.fragment.shows.items.PresentersItem
import ru.cymeza.newradio.ui.fragment.shows.items.ScheduleItems

class ShowFragment : NewRadioMvpFragment(), ShowView, CallbackPresenters {

    @InjectPresenter
    lateinit var presenter: ShowPresenter

    @ProvidePresenter
    fun providePresenter() = NewRadioApp.component.provideShowPresenter()

    /**
     * True until the first non-empty news page attaches the news adapter to rvNews.
     */
    private var firstStart = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_show, container, false)
    }

    /**
     * One-based news page counter; each bottom scroll adds one.
     */
    private var page = 1
    /**
     * Set from the show response in initView and reused for every later page request.
     */
    private var tags = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters are fields and survive view recreation, so without these resets items from
        // the previous view would be appended again.
        flexAdapterNews.clear()
        flexAdapterSchedule.clear()
        flexAdapterPresenter.clear()
        page = 1
        firstStart = true
        // The host must be MainActivity or this cast throws; the offline banner only changes
        // visibility and the show is still requested.
        if ((activity as MainActivity).isOnline()) {
            requireView().findViewById<View>(R.id.layoutNoInternet).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.layoutNoInternet).visibility = View.VISIBLE
        }

        // getInstance always sets the arguments, and arguments!! throws without them; a null id
        // loads nothing, so pbLoadShow, which only initView hides, stays shown.
        when (val id = arguments!!.getString(ARG_ID)) {
            null -> {}
            else -> {
                Log.d(TAG, id)
                presenter.getShow(id)
            }
        }
        Log.d(TAG, "onViewCreated =${arguments!!.getString(ARG_ID)}")
    }

    /**
     * An empty list hides the row; otherwise items are appended to an adapter that is only cleared
     * in onViewCreated.
     */
    private fun initPresentersRV(presenters: List<NewRadioApi.PresenterForShowResponse>) {
        if (presenters.isEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rvPresenters).visibility = View.GONE
        } else {
            for (presenter in presenters) {
                flexAdapterPresenter.addItem(PresentersItem(context, presenter, this))
            }
            requireView().findViewById<RecyclerView>(R.id.rvPresenters).apply {
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = flexAdapterPresenter
            }
        }
    }

    private var flexAdapterSchedule = FlexibleAdapter<IFlexible<*>>(ArrayList())
    private var flexAdapterPresenter = FlexibleAdapter<IFlexible<*>>(ArrayList())

    /**
     * The schedule list is set up even when it is empty.
     */
    private fun initScheduleRV(schedule: List<NewRadioApi.ScheduleResponse>) {

        for (entry in schedule) {
            flexAdapterSchedule.addItem(ScheduleItems(entry))
        }
        requireView().findViewById<RecyclerView>(R.id.rvSchedule).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = flexAdapterSchedule
        }
    }

    /**
     * Called by the presenter once the show loads; mobilePhotos must not be empty, and background
     * must be a string that Color.parseColor accepts, or an exception is thrown.
     */
    override fun initView(response: NewRadioApi.ShowResponse) {
        Log.d(TAG, response.tag)
        initScheduleRV(response.schedule)
        initPresentersRV(response.presenters)
        initMainImage(response.mobilePhotos[0])
        initColor(response.background)
        initText(response.description, response.name)
        initPost(response.lastPost)
        requireView().findViewById<RecyclerView>(R.id.rvNews).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvNews).setHasFixedSize(true)
        tags = response.tag
        // Requests the first news page; later pages come from the scroll listener below.
        presenter.getNewsByTag(tags, page)
        requireView().findViewById<FrameLayout>(R.id.pbLoadShow).visibility = View.GONE
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
            .setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView, _, scrollY, _, oldScrollY ->
                // when the user scrolls down to the bottom, the next page of news is loaded
                if (v.getChildAt(v.childCount - 1) != null) {
                    // For example, with content 3000 px tall inside a 1000 px viewport, this fires
                    // when scrollY reaches 2000 while scrolling down.
                    if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY ) {
                        // Posting moves the page increment and the request out of the scroll
                        // callback onto the view's queue.
                        view?.post {
                            page++
                            presenter.getNewsByTag(tags, page)
                        }
                    }
                }
            })
    }


    private fun initPost(lastPost: NewRadioApi.LastPostResponse?) {

    }

    private fun initText(description: String, name: String?) {
        // Only the exact lowercase "<br>" tag becomes a line break.
        requireView().findViewById<TextView>(R.id.tvDiscription).text =
            description.replace("<br>", "\n")
        requireView().findViewById<TextView>(R.id.tvTitle).text = name
    }


    /**
     * Picks the text color from the background's brightness, then paints both containers with that
     * color.
     */
    private fun initColor(color: String) {
        val parsedColor = Color.parseColor(color)
        if (isColorDark(parsedColor)) {
            makeShowThemeDark()
        } else {
            makeShowThemeLight()
        }
        requireView().findViewById<LinearLayout>(R.id.llForColor).setBackgroundColor(parsedColor)
        requireView().findViewById<RelativeLayout>(R.id.rlShows).setBackgroundColor(parsedColor)
    }

    private fun makeShowThemeLight() {
        requireView().findViewById<TextView>(R.id.tvDiscription).setTextColor(Color.BLACK)
        requireView().findViewById<TextView>(R.id.tvTitle).setTextColor(Color.BLACK)
    }

    private fun makeShowThemeDark() {
        requireView().findViewById<TextView>(R.id.tvDiscription).setTextColor(Color.WHITE)
        requireView().findViewById<TextView>(R.id.tvTitle).setTextColor(Color.WHITE)
    }

    private fun initMainImage(imageURI: String?) {
        context?.let {
            // A spinner shows while the image loads, and ic_error_artist shows if the load fails.
            val circularProgressDrawable = CircularProgressDrawable(context!!).apply {
                strokeWidth = 5f
                centerRadius = 20f
                start()
            }
            Glide.with(it).load(imageURI)
                .apply(RequestOptions().error(R.drawable.ic_error_artist))
                .placeholder(circularProgressDrawable)
                .into(requireView().findViewById<ImageView>(R.id.ivShows))
        }
    }

    override fun openPresenterPage(id: String) {
        (parentFragment as ShowsTabFragment).openPresenterPage(id)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties Glide's memory cache when the fragment is destroyed.
        context?.let { Glide.get(context!!).clearMemory() }
    }

    private var flexAdapterNews = FlexibleAdapter<IFlexible<*>>(ArrayList())
    /**
     * An empty page is ignored, so the adapter stays detached until some page brings news, while
     * the page counter has already moved on.
     */
    override fun initNews(newsResponse: List<NewRadioApi.News>) {
        if(newsResponse.isNotEmpty()) {
            if (firstStart) {
                requireView().findViewById<RecyclerView>(R.id.rvNews).adapter = flexAdapterNews
                firstStart = false
            }
            Log.d(TAG,"count "+newsResponse.size.toString() + newsResponse)
            for (news in newsResponse) {
                flexAdapterNews.addItem(NewsItem(context, news, true))
            }

            // Clicking a news row opens its post in WebViewActivity using the slug and title; rows
            // that are not NewsItem do nothing.
            flexAdapterNews.addListener(FlexibleAdapter.OnItemClickListener { _, position ->
                flexAdapterNews.getItem(position).apply {
                    if (this is NewsItem) {
                        startActivity(
                            WebViewActivity.newIntentNews(
                                this@ShowFragment.context,
                                news.slug,
                                news.title
                            )
                        )
                    }
                }
                true

            })
        }

    }

    // Perceived luminance: the color counts as dark when its brightness is below half
    private fun isColorDark(color: Int): Boolean {
        // Worked numbers: white gives 1 - 255/255 = 0, so it is light; pure red gives 1 - 0.299 =
        // 0.701, so it is dark.
        return 1 - (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114) / 255 >= 0.5
    }

    companion object {
        /**
         * Stores the id under ARG_ID, where onViewCreated reads it back.
         */
        fun getInstance(id: String): ShowFragment {
            val fragment = ShowFragment()
            val bundle = Bundle()
            bundle.putString(ARG_ID, id)
            fragment.setArguments(bundle)
            return fragment
        }
        val ARG_ID = "ID_SHOW"
        val TAG = "ShowFragment"
    }

}
