/*
 * Hosts a two-page pager (player, then playlist) under a toolbar that shows the city name,
 * frequency, bonus count and an animated star. The toolbar is filled from PrefManager when the
 * view is built and again on each resume. While started, it is also updated from EventBus events,
 * since registration is bound to onStart/onStop. Toolbar buttons forward to the host, which is
 * cast to MainActivity throughout, so the fragment must be attached to that activity.
 */
package ru.cymeza.newradio.ui.fragment.ether

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import kotlinx.android.synthetic.main.fragment_ether.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ru.cymeza.newradio.R
import ru.cymeza.newradio.data.eventbus.BonusEvent
import ru.cymeza.newradio.data.eventbus.CitySelectedEvent
import ru.cymeza.newradio.data.eventbus.RotateEvent
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.ui.activity.InfoPointActivity
import ru.cymeza.newradio.ui.activity.MainActivity
import ru.cymeza.newradio.ui.adapters.ViewPagerAdapter
import ru.cymeza.newradio.ui.fragment.NewRadioMvpFragment
import ru.cymeza.newradio.ui.fragment.player.PlayerFragment
import ru.cymeza.newradio.ui.fragment.playlist.PlaylistFragment
import ru.cymeza.newradio.util.PrefManager

class EtherFragment : NewRadioMvpFragment() {

    companion object{
        /**
         * Each call builds a new fragment with no arguments.
         */
        fun getInstance() = EtherFragment()
        const val TAG = "EtherFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ether, container , false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewPager()
        initToolbar()

        btnPoints.setOnClickListener {
            // overridePendingTransition must run right after startActivity so the slide animation
            // applies to this transition.
            startActivity(InfoPointActivity.newIntent(context))
            activity!!.overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.slide_without_anim)
        }

        // The offline banner is set only once, when the view is created; nothing here updates it
        // later.
        if( (activity as MainActivity).isOnline()){
            layoutNoInternet.visibility = View.GONE
        }
        else  layoutNoInternet.visibility = View.VISIBLE
    }

    /**
     * Default thread mode delivers on the posting thread; this is reached only between onStart and
     * onStop.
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

    private fun initToolbar() {

        // With no stored city, the toolbar keeps its layout values until a CitySelectedEvent or
        // onResume supplies one.
        val city = PrefManager.getCity(PrefManager.ARG_CITY)
        if (city != null){
            initViewInToolbar(city)
        }
        (activity as MainActivity).getCallBack()
        llCity.setOnClickListener { (activity as MainActivity).selectCity() }

        btnLiveActiv.setOnClickListener {
            (activity as MainActivity).startDefaultStream()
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
        // A null city, or a city with a null name, falls back to the Moscow string; a null
        // frequency falls back to the fixed literal.
        cityTitle.text = city?.name ?: getString(R.string.Moscow)
        frequency.text = city?.frequency ?: "98,4 FM"
    }

    fun reselectViewPager() {
        val currentItem = vpEther.currentItem
        // Toggles between the two pages: 0 goes to 1, and any other index goes to 0.
        vpEther.currentItem = if (currentItem == 0) 1 else 0
    }

    fun selectViewPager(position: Int) {
        vpEther.currentItem = position
    }

    private fun setupViewPager() {
        val adapter = ViewPagerAdapter(childFragmentManager)

        // Order matters: the player is page 0 and the playlist is page 1, which reselectViewPager
        // assumes.
        adapter.addFragment(PlayerFragment.newInstance(), "")
        adapter.addFragment(PlaylistFragment.newInstance(), "")

        vpEther.adapter = adapter
        vpEther.currentItem = 0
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

        // Re-reads the stored bonus so values missed while unregistered still show.
        tvBonusField.text = PrefManager.getString(PrefManager.ARG_BONUS)

        val city = PrefManager.getCity(PrefManager.ARG_CITY)
        city?.let { loadedCity ->
            if (loadedCity.name != cityTitle.text.toString()){
                initViewInToolbar(loadedCity)
            }
        }
    }
}
