/*
 * Shows each radio show as a page in a swipeable pager, with tabs whose strip color follows the
 * selected show, and a bottom sheet that displays a presenter profile. On view creation it asks
 * the MVP presenter for the show list, which comes back through setupViewPager. openPresenterPage
 * asks for one profile, and initPresenter fills the sheet with it and expands the sheet. While the
 * sheet is dragged open, the host activity's bottom navigation is hidden, and it is shown again
 * when the sheet collapses or hides. The code assumes the host activity is MainActivity.
 */
package ru.cymeza.newradio.ui.fragment.shows

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

import kotlinx.android.synthetic.main.fragment_tab_shows.view.*

import ru.cymeza.newradio.NewRadioApp
import ru.cymeza.newradio.R
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.presentation.showstab.ShowsTabPresenter
import ru.cymeza.newradio.presentation.showstab.ShowsTabView
import ru.cymeza.newradio.ui.activity.MainActivity
import ru.cymeza.newradio.ui.adapters.ViewPagerAdapter
import ru.cymeza.newradio.ui.fragment.NewRadioMvpFragment
import ru.cymeza.newradio.ui.fragment.presenter.item.ShowItem

class ShowsTabFragment : NewRadioMvpFragment(), ShowsTabView {

    @InjectPresenter
    lateinit var presenter: ShowsTabPresenter

    /**
     * Created once with an empty list and reused for every profile; initPresenter clears it and
     * refills it, then reattaches it to the list.
     */
    private var flexAdapterShow: FlexibleAdapter<IFlexible<*>> =
            FlexibleAdapter(ArrayList())

    /**
     * Assigned only in onViewCreated, so bottomSheetState or closeBottomSheet called before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetPresenter: BottomSheetBehavior<View>

    /**
     * Moxy calls this through the generated binder, so the instance comes from the app component
     * instead of a default constructor.
     */
    @ProvidePresenter
    fun providePresenter(): ShowsTabPresenter {
        return NewRadioApp.component.provideShowTabPresenter()
    }

    /**
     * Uses the system display density, truncating the result; for example, 16 dp at density 2.625
     * gives 42 px.
     */
    fun getPx(dp: Int): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        return (dp * displayMetrics.density).toInt()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tab_shows, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only starts the load; the pages are built later, when the presenter calls
        // setupViewPager.
        presenter.getShows()

        bottomSheetPresenter = BottomSheetBehavior.from(requireView().sheetViewFragment)
        // Starts hidden, so the sheet stays out of view until a profile is opened.
        bottomSheetPresenter.state = BottomSheetBehavior.STATE_HIDDEN;
        bottomSheetPresenter.setBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED ->
                        (activity as MainActivity).showBottomNavigation(true)
                    BottomSheetBehavior.STATE_HIDDEN ->
                        (activity as MainActivity).showBottomNavigation(true)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Any upward drag past the collapsed point hides the navigation; onStateChanged
                // brings it back once the sheet settles collapsed or hidden.
                if (slideOffset > 0) {
                    (activity as MainActivity).showBottomNavigation(false)
                }
            }
        })

        // Connectivity is checked once, when the view is created; the no-internet layout is not
        // updated afterwards.
        if ((activity as MainActivity).isOnline()) {
            requireView().layoutNoInternet.visibility = View.GONE
        } else {
            requireView().layoutNoInternet.visibility = View.VISIBLE
        }
    }

    /**
     * Gives the first and last tabs 16 dp on their outer edge and 8 dp elsewhere, so neighbouring
     * tabs end up 16 dp apart. With a single tab, the i == 0 branch wins, giving 16 dp on the left
     * and 8 dp on the right.
     */
    private fun initMarginBetweenTabs() {
        val padding16Dp = getPx(16)
        val padding8Dp = getPx(8)

        for (i in 0 until requireView().tabScrollLayout.tabCount) {
            // The TabLayout's first child is the strip that holds one view per tab, so tab i is
            // child i of that strip.
            val vg = requireView().tabScrollLayout.getChildAt(0) as ViewGroup
            val tab = vg.getChildAt(i) as ViewGroup
            val p = tab.layoutParams as ViewGroup.MarginLayoutParams
            if (i == 0) {
                p.setMargins(padding16Dp, 0, padding8Dp, 0);
            } else if (i == requireView().tabScrollLayout.tabCount - 1) {
                p.setMargins(padding8Dp, 0, padding16Dp, 0);
            } else {
                p.setMargins(padding8Dp, 0, padding8Dp, 0);
            }
            // Needed so the changed margins are applied in the next layout pass.
            tab.requestLayout()
        }
    }

    /**
     * Page order, tab order and colorList order all follow the order of the shows list, which lets
     * a tab position index straight into colorList.
     */
    override fun setupViewPager(shows: List<NewRadioApi.ShowsResponse>) {

        val adapter = ViewPagerAdapter(childFragmentManager)
        for (responseShow in shows) {
            Log.d(TAG, "ShowsResponse:" + responseShow.name)
            adapter.addFragment(ShowFragment.getInstance(responseShow.id), responseShow.name)
        }

        requireView().vpShows.adapter = adapter
        requireView().vpShows.currentItem = 0
        requireView().vpShows.offscreenPageLimit = 0
        // This call creates the tabs from the adapter titles, so initMarginBetweenTabs has to run
        // after it.
        requireView().tabScrollLayout.setupWithViewPager(requireView().vpShows)
        initMarginBetweenTabs()

        // Expects at least one show, with a background string that Color.parseColor accepts;
        // otherwise this line throws.
        changeColor(shows[0].background)

        // Tab strip background follows the selected show's color
        requireView().tabScrollLayout.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {

                    val colorList: List<String> = shows.map { it.background }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        changeColor(colorList[tab!!.position])
                    }
                }
        )


    }

    internal fun changeColor(color: String) {
        requireView().llTabLayout.setBackgroundColor(Color.parseColor(color))
    }


    fun openPresenterPage(id: String){
        presenter.getPresenter(id)
    }

    /**
     * The name shown in the sheet works as a cache key: if the same presenter is opened again, the
     * content is kept and the sheet is only expanded.
     */
    override fun initPresenter(response: NewRadioApi.PresenterResponse) {

        // Refill the sheet only when a different presenter is opened
        if (response.name != requireView().tvName.text) {
            // Cleared first so shows from the previously opened profile do not remain in the list.
            flexAdapterShow.clear()

            requireView().tvDiscriptionPresentor.text = response.description
            requireView().tvName.text = response.name
            requireView().tvPresenterProfession.text = response.role


            response.shows.forEach {
                flexAdapterShow.addItem(ShowItem(context, it))
            }


            with(requireView().rvPresentersShows) {
                setHasFixedSize(false)
                isNestedScrollingEnabled = false
                layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = flexAdapterShow
            }

            requireView().ivBackPresenter.setOnClickListener {
                bottomSheetPresenter.state = BottomSheetBehavior.STATE_HIDDEN;
            }

            // While the banner loads, a spinning drawable is shown; if the load fails, the error
            // artist drawable is shown instead.
            context?.let {
                val circularProgressDrawable = CircularProgressDrawable(activity!!)
                circularProgressDrawable.strokeWidth = 5f
                circularProgressDrawable.centerRadius = 20f
                circularProgressDrawable.start()
                Glide
                        .with(it)
                        .load(response.mobileBanner)
                        .apply(RequestOptions().error(R.drawable.ic_error_artist))
                        .placeholder(circularProgressDrawable)
                        .into(requireView().ivPresenterBanner)
            }
        }

        // Runs on every call, including when the content was left unchanged.
        bottomSheetPresenter.state = BottomSheetBehavior.STATE_EXPANDED;

    }

    override fun initShow(response: NewRadioApi.ShowResponse) {
    }

    /**
     * Returns one of the BottomSheetBehavior STATE_* constants.
     */
    fun bottomSheetState():Int{
        return bottomSheetPresenter.state
    }

    fun closeBottomSheet(){
        bottomSheetPresenter.state = BottomSheetBehavior.STATE_HIDDEN;
    }

    companion object {
        fun newInstance(): ShowsTabFragment {
            return ShowsTabFragment()
        }

        const val TAG = "ShowsFragment"
    }
}
