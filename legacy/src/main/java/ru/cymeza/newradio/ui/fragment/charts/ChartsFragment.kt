/*
 * Shows a two-page charts screen (new songs and hit parade) under a toolbar with the selected
 * city, its frequency and the user's bonus. City and bonus are read from PrefManager when the view
 * is created and on every resume. While the fragment is between onStart and onStop, EventBus
 * events also update them. Toolbar clicks delegate to the host, which must be a MainActivity,
 * because the `as` casts throw otherwise. Child pages call startLogin, and an OK result from that
 * login reaches onActivityResult.
 */
package ru.cymeza.newradio.ui.fragment.charts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import kotlinx.android.synthetic.main.fragment_charts.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ru.cymeza.newradio.R
import ru.cymeza.newradio.data.eventbus.BonusEvent
import ru.cymeza.newradio.data.eventbus.CitySelectedEvent
import ru.cymeza.newradio.data.eventbus.RotateEvent
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.ui.activity.InfoPointActivity
import ru.cymeza.newradio.ui.activity.LoginActivity
import ru.cymeza.newradio.ui.activity.MainActivity
import ru.cymeza.newradio.ui.adapters.ViewPagerAdapter
import ru.cymeza.newradio.ui.fragment.NewRadioMvpFragment
import ru.cymeza.newradio.ui.fragment.charts.music.MusicFragment
import ru.cymeza.newradio.util.PrefManager

class ChartsFragment : NewRadioMvpFragment() {

    companion object {
        const val TAG = "ChartsFragment"

        /**
         * Takes no arguments; the page type is chosen per child in initViewPager instead.
         */
        fun newInstance(): ChartsFragment {
            return ChartsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_charts, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager(viewPagerCharts)
        initToolbar()
        // Connectivity is checked once per view creation; nothing here updates the banner later.
        if ((activity as MainActivity).isOnline()) {
            layoutNoInternet.visibility = View.GONE
        } else {
            layoutNoInternet.visibility = View.VISIBLE
        }
    }

    private fun initViewPager(viewPager: ViewPager) {
        val adapter = ViewPagerAdapter(childFragmentManager)
        // Both pages are the same MusicFragment class; only the type string decides which chart it
        // requests and whether positions are shown.
        adapter.addFragment(MusicFragment.getInstance(MusicFragment.ARG_NEW_CHART), getString(R.string.new_songs))
        adapter.addFragment(MusicFragment.getInstance(MusicFragment.ARG_TOP_CHART), getString(R.string.charts_hit_parad))
        viewPager.adapter = adapter
        viewPager.currentItem = 0
        // With exactly two pages, a limit of 2 keeps both child fragments alive, so switching tabs
        // does not recreate them or refetch.
        viewPager.offscreenPageLimit = 2
    }

    /**
     * With no threadMode, this runs on whatever thread posts RotateEvent and touches ivStar
     * directly.
     */
    @Subscribe
    fun playerStateChanged(event: RotateEvent) {
        rotateStar(event.isEnabled)
    }

    private fun rotateStar(state: Boolean) {
        if (state) {
            ivStar.startAnimation()
        } else ivStar.stopAnimation()
    }

    private fun reloadView() {
    }

    private fun initToolbar() {
        // When no city is stored, the toolbar is left untouched here; onResume and
        // CitySelectedEvent can fill it later.
        val city = PrefManager.getCity(PrefManager.ARG_CITY)
        city?.let { initViewInToolbar(it) }

        llCity.setOnClickListener { (activity as MainActivity).selectCity() }
        btnLiveActiv.setOnClickListener { (activity as MainActivity).startDefaultStream() }
        btnPoints.setOnClickListener {
            startActivity(InfoPointActivity.newIntent(context))
            activity!!.overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.slide_without_anim)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration lives only between onStart and onStop, so events posted while stopped are
        // lost; onResume re-reads preferences to cover that.
        EventBus.getDefault().register(this)
        (activity as? MainActivity)?.check()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun initView(event: CitySelectedEvent) {
        initViewInToolbar(event.city)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // requestCode is not checked, so any OK result, not only the login started by startLogin,
        // triggers reloadView.
        if (resultCode == Activity.RESULT_OK) {
            Log.d(TAG, "RESULT_OK")
            reloadView()
        }
    }

    fun startLogin() {

        // Request code 1 is not compared anywhere in onActivityResult.
        startActivityForResult(LoginActivity.newIntent(context), 1)
    }

    private fun initViewInToolbar(city: NewRadioApi.City?) {
        // A null city or null fields fall back to the Moscow string resource and a fixed frequency
        // text.
        cityTitle.text = city?.name ?: getString(R.string.Moscow)
        frequency.text = city?.frequency ?: "98,4 FM"
    }

    /**
     * MAIN thread mode lets any thread post BonusEvent while the TextView is still updated on the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getBonus(bonusEvent: BonusEvent) {
        initBonus(bonusEvent.bonus.toString())
    }

    private fun initBonus(bonus: String) {
        tvBonusField.text = bonus
    }

    override fun onResume() {
        super.onResume()
        tvBonusField.text = PrefManager.getString(PrefManager.ARG_BONUS)
        val city = PrefManager.getCity(PrefManager.ARG_CITY)
        // Compares by name only: a stored city with the same name but a different frequency does
        // not refresh the toolbar.
        if (city != null && city.name != cityTitle.text.toString()) {
            initViewInToolbar(city)
        }
    }
}
