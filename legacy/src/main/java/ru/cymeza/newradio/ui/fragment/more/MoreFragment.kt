/*
 * Shows the host MainActivity's "more" screen, with either a sign-in item or a user card chosen by
 * whether the stored token is blank, plus bonus, name, city toolbar and navigation buttons. Values
 * are read from PrefManager when the view is created and on each resume, and also come from
 * EventBus events while the fragment is between onStart and onStop. Sign-in results and logout
 * both go through reloadView, which resets both cards before initFirstItem shows one. A Handler
 * drives delayed retries for the user's name, and its pending work is dropped in onDestroy.
 */
package ru.cymeza.newradio.ui.fragment.more

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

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
import ru.cymeza.newradio.ui.fragment.NewRadioMvpFragment
import ru.cymeza.newradio.ui.fragment.artists.ArtistsFragment
import ru.cymeza.newradio.ui.fragment.broadcasting.BroadcastTabFragment
import ru.cymeza.newradio.ui.fragment.inforadio.InfoRadioFragment
import ru.cymeza.newradio.util.PrefManager
import ru.cymeza.newradio.util.view.RotateStar

class MoreFragment : NewRadioMvpFragment() {

    /**
     * Only initName posts to this handler, so clearing it in onDestroy removes every pending name
     * retry.
     */
    private val handler = Handler()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_more, container, false)
    }

    override fun onDestroy() {
        // A null token removes all pending callbacks and messages on this handler.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView dereferences view with !!, which is non-null here because onCreateView has
        // returned.
        initView()
        (activity as MainActivity).let { main ->
            if (main.isOnline())
                // The no-internet banner is set once per view creation from MainActivity.isOnline
                // and is not updated on resume.
                view.findViewById<View>(R.id.layoutNoInternet).visibility = View.GONE
            else view.findViewById<View>(R.id.layoutNoInternet).visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Resume refreshes the bonus, name and city, since sign-in, logout or city choice may have
        // changed them while the screen was hidden.
        initBonus(PrefManager.getString(PrefManager.ARG_BONUS))
        initName()
        val city = PrefManager.getCity(PrefManager.ARG_CITY)
        // The toolbar is redrawn only when a stored city exists and its name differs from the
        // shown title. A null stored city leaves the current title in place.
        if (city != null && city.name != view!!.findViewById<TextView>(R.id.cityTitle).text.toString()) {
            initViewInToolbar(city)
        }
    }

    private fun initName() {
        // A blank token means signed out, so no name is shown and no retry is scheduled.
        if (PrefManager.getString(PrefManager.ARG_TOKEN).isNotBlank()) {
            val name = PrefManager.getString(PrefManager.ARG_FULLNAME)
            if (name.isNotBlank()) {
                // The nullable lookup means the text is set only when the view is found.
                view!!.findViewById<TextView?>(R.id.tvFirstName).let {
                    if (it != null) {
                        it.text = name
                    }
                }
            } else {
                // Name is not loaded yet: retry while the user card is still shown
                handler.postDelayed({
                    // Retries every 500 ms until a name is stored, the token is cleared, the
                    // sign-in item becomes visible or the view is gone (another tab or page).
                    if (view?.findViewById<View>(R.id.itemAuth)?.visibility == View.GONE) {
                        initName()
                    }
                }, 500)
            }
        }
    }

    private fun initView() {
        initFirstItem()

        initToolbar()
        // Each navigation button hides the bottom navigation before replacing this fragment with
        // the destination, which is given a fixed tag.
        view!!.findViewById<RelativeLayout>(R.id.btnAllPerformers).setOnClickListener {
            activity
            (activity as MainActivity).showBottomNavigation(false)
            (activity as MainActivity).replaceFragmentWithAnim(
                ArtistsFragment.newInstance(),
                "ArtistsFragment"
            )
        }
        view!!.findViewById<RelativeLayout>(R.id.btnRadioStation).setOnClickListener {
            (activity as MainActivity).showBottomNavigation(false)
            (activity as MainActivity).replaceFragmentWithAnim(
                InfoRadioFragment.newInstance(),
                "InfoRadioFragment"
            )
        }
        view!!.findViewById<RelativeLayout>(R.id.btnBroadcasting).setOnClickListener {
            (activity as MainActivity).showBottomNavigation(false)
            (activity as MainActivity).replaceFragmentWithAnim(
                BroadcastTabFragment.newInstance(),
                "BroadcastingTabFragment"
            )
        }
    }

    /**
     * This only makes one item visible and never hides the other, so callers that change the token
     * must hide both first, as reloadView does.
     */
    private fun initFirstItem() {
        if (PrefManager.getString(PrefManager.ARG_TOKEN).isBlank()) {
            view!!.findViewById<View>(R.id.itemAuth).visibility = View.VISIBLE
            view!!.findViewById<CardView>(R.id.btnSignIn).setOnClickListener {
                // onActivityResult ignores this request code and looks only at the result code.
                startActivityForResult(LoginActivity.newIntent(context), 1)
            }
        } else {
            (activity as MainActivity).getBonus()
            view!!.findViewById<View>(R.id.itemUserCard).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tvExit).setOnClickListener {
                openAlertDialog()
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Any RESULT_OK reloads the first item, and every other result leaves the screen
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            reloadView()
        }
    }

    private fun reloadView() {
        // Both cards are hidden first so that after initFirstItem exactly one of them is visible
        // for the new token state.
        view!!.findViewById<View>(R.id.itemAuth).visibility = View.GONE
        view!!.findViewById<View>(R.id.itemUserCard).visibility = View.GONE
        initFirstItem()
        (activity as? MainActivity)?.check()
    }

    /**
     * On confirm, the token and name are cleared and the bonus is set to "0". The fields are
     * reset, and reloadView then shows the sign-in item because the token is now blank. Cancel
     * only dismisses the dialog.
     */
    private fun openAlertDialog() {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(getString(R.string.are_u_sure))
        builder.setPositiveButton(getString(R.string.exit)) { dialog, which ->
            PrefManager.storeValue(PrefManager.ARG_TOKEN, "")
            PrefManager.storeValue(PrefManager.ARG_BONUS, "0")
            PrefManager.storeValue(PrefManager.ARG_FULLNAME, "")
            view!!.findViewById<TextView>(R.id.tvBonusField).text = "0"
            view!!.findViewById<TextView>(R.id.tvFirstName).text = ""
            reloadView()
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, which -> }
        builder.create().show()
    }

    /**
     * MAIN delivery lets this handler write to the TextView even when a BonusEvent is posted from
     * another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getBonus(bonusEvent: BonusEvent) {
        initBonus(bonusEvent.bonus.toString())
    }

    private fun initBonus(bonus: String) {
        view!!.findViewById<TextView>(R.id.tvBonusField).text = bonus
    }

    private fun initToolbar() {
        val city = PrefManager.getCity(PrefManager.ARG_CITY)
        city?.let {
            initViewInToolbar(it)
        }
        view!!.findViewById<RelativeLayout>(R.id.cityView).setOnClickListener {
            (activity as MainActivity).selectCity()
        }
        view!!.findViewById<ImageView>(R.id.btnLiveActiv).setOnClickListener {
            (activity as MainActivity).startDefaultStream()
        }
        view!!.findViewById<LinearLayout>(R.id.btnPoints).setOnClickListener {
            startActivity(InfoPointActivity.newIntent(context))
            activity!!.overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.slide_without_anim)
        }
    }

    /**
     * With no threadMode, EventBus's default mode runs this on whichever thread posts the
     * RotateEvent.
     */
    @Subscribe
    fun playerStateChanged(event: RotateEvent) {
        rotateStar(event.isEnabled)
    }

    private fun rotateStar(state: Boolean) {
        // true starts the star's animation and false stops it.
        if (state)
            view!!.findViewById<RotateStar>(R.id.ivStar).startAnimation()
        else view!!.findViewById<RotateStar>(R.id.ivStar).stopAnimation()
    }

    @Subscribe
    fun initView(event: CitySelectedEvent) {
        initViewInToolbar(event.city)
    }

    private fun initViewInToolbar(city: NewRadioApi.City?) {
        // A null city or a null field falls back to a title string resource and a fixed frequency
        // text.
        view!!.findViewById<TextView>(R.id.cityTitle).text = city?.name ?: getString(R.string.Moscow)
        view!!.findViewById<TextView>(R.id.frequency).text = city?.frequency ?: "98,4 FM"
    }

    override fun onStart() {
        super.onStart()
        // Registration here and unregistration in onStop limit event delivery, and so view access,
        // to the started period.
        EventBus.getDefault().register(this)
        (activity as? MainActivity)?.check()
    }

    override fun onStop() {
        super.onStop()
        // Without this, the default EventBus would keep delivering events to a stopped fragment.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val TAG = "MoreFragment"
        /**
         * Each call returns a new instance with no arguments, so all the screen's state comes from
         * PrefManager and events.
         */
        fun getInstance(): MoreFragment {
            return MoreFragment()
        }
    }

}
