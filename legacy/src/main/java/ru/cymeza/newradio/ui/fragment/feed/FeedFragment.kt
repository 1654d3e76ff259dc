/*
 * Shows a three-tab feed (notices, news, contests) under the same city, frequency, bonus and star
 * toolbar used by the ether screen. A Moxy-injected FeedPresenter is created through the app
 * component and asked for the city list each time the view is built. Toolbar values come from
 * PrefManager at view creation and on resume, and from EventBus events between onStart and onStop.
 * Tab selections are reported to Flurry as analytics events.
 */
package ru.cymeza.newradio.ui.fragment.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.flurry.android.FlurryAgent
import com.google.android.material.tabs.TabLayout

import kotlinx.android.synthetic.main.fragment_feed.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ru.cymeza.newradio.NewRadioApp
import ru.cymeza.newradio.R
import ru.cymeza.newradio.data.eventbus.BonusEvent
import ru.cymeza.newradio.data.eventbus.CitySelectedEvent
import ru.cymeza.newradio.data.eventbus.RotateEvent
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.presentation.feed.FeedPresenter
import ru.cymeza.newradio.presentation.feed.FeedView
import ru.cymeza.newradio.ui.activity.InfoPointActivity
import ru.cymeza.newradio.ui.activity.MainActivity
import ru.cymeza.newradio.ui.adapters.ViewPagerAdapter
import ru.cymeza.newradio.ui.fragment.NewRadioMvpFragment
import ru.cymeza.newradio.ui.fragment.news.NewsFragment
import ru.cymeza.newradio.ui.fragment.notice.NoticeFragment
import ru.cymeza.newradio.util.PrefManager

class FeedFragment : NewRadioMvpFragment(), FeedView {

    companion object{
        const val TAG = "FeedFragment"
        fun newInstance() = FeedFragment()
    }

    /**
     * Assigned by the generated presenters binder; the instance comes from providePresenter below.
     */
    @InjectPresenter
    lateinit var presenter: FeedPresenter

    @ProvidePresenter
    fun providePresenter(): FeedPresenter = NewRadioApp.component.provideFeedPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_feed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        // Requested on every view creation; the response arrives through updateCity.
        presenter.getCityList()

        setupViewPager(viewPager)

        initToolbar()
    }

    private fun initToolbar(){
        val city = PrefManager.getCity(PrefManager.ARG_CITY)
        if (city != null){
            initViewInToolbar(city)
        }
        // Handlers cast the host to MainActivity, so this fragment must live in that activity.
        llCity.setOnClickListener { (activity as MainActivity).selectCity() }

        btnLiveActiv.setOnClickListener {
            (activity as MainActivity).startDefaultStream() }

        btnPoints.setOnClickListener {
            startActivity(InfoPointActivity.newIntent(context))
            // Called right after startActivity so the slide animation applies to the launch.
            activity!!.overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.slide_without_anim)
        }
    }

    /**
     * Default thread mode: runs on the posting thread, and only while registered.
     */
    @Subscribe
    fun playerStateChanged(event: RotateEvent){
        rotateStar(event.isEnabled)
    }
    private fun rotateStar(state: Boolean){
        when(state){
            true -> ivStar.startAnimation()
            else -> ivStar.stopAnimation()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered to EventBus
        EventBus.getDefault().register(this)

        (activity as? MainActivity)?.check()
    }

    override fun onStop() {
        super.onStop()
        // UnRegistered from EventBus
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun initView(event: CitySelectedEvent) {
        initViewInToolbar(event.city)
    }


    private fun initViewInToolbar(city: NewRadioApi.City?) {
        // A null city or a null name shows the Moscow string; a null frequency shows the fixed
        // literal.
        cityTitle.text = city?.name ?: getString(R.string.Moscow)
        frequency.text = city?.frequency ?: "98,4 FM"
    }

    private fun setupViewPager(viewPager: ViewPager) {
        // childFragmentManager nests the pages in this fragment's lifecycle.
        val adapter = ViewPagerAdapter(childFragmentManager)

        adapter.addFragment(NoticeFragment.newInstance(), getString(R.string.notices))
        adapter.addFragment(NewsFragment.newInstance(), getString(R.string.news))
        // The contests tab reuses NewsFragment, with the flag set to true.
        adapter.addFragment(NewsFragment.newInstance(true), getString(R.string.contests))

        viewPager.adapter = adapter
        viewPager.currentItem = 0
        // A limit of 2 keeps both neighbours of any page alive, so all three pages stay loaded.
        viewPager.offscreenPageLimit = 2
        // This listener only logs analytics; reselect and unselect do nothing.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab gives a null position, which falls to the else branch and an empty
                // label.
                val pos = tab?.position

                // The label is picked by position; for example, tab 1 appends the news label to
                // the fixed prefix.
                FlurryAgent.logEvent("Пользователь перешел в ${when(pos) {
                    0 -> "Анонсы "
                    1 -> "Новости"
                    2 -> "Конкурсы"
                    else -> ""
                }}")
            }
        })
    }

    override fun updateCity(response: NewRadioApi.CityListResponse) {
    }

    /**
     * MAIN thread mode because the handler writes to a TextView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getBonus(bonusEvent: BonusEvent) {
        initBonus(bonusEvent.bonus.toString())
    }

    private fun initBonus(bonus : String){
        tvBonusField.text = bonus
    }

    override fun onResume() {
        super.onResume()

        // Restores the stored bonus, covering events posted while unregistered.
        tvBonusField.text = PrefManager.getString(PrefManager.ARG_BONUS)

        val city = PrefManager.getCity(PrefManager.ARG_CITY)
        city?.let { loadedCity ->
            if (loadedCity.name != cityTitle.text.toString()){
                initViewInToolbar(loadedCity)
            }
        }

    }
}
