/*
 * Shows the current radio song with its artwork, play/pause state and like/dislike boxes, and
 * keeps marks in step with the playlist screen. A SongEvent from EventBus reaches songChanged,
 * which calls initSongFields. That method stores globalSong and draws the artwork, or the ad from
 * RadioPlayerService.daast in its place. It then requests the song's Music record through the
 * presenter when a token exists. The PlayerView callback addItem stores that record in infoSong,
 * and initSongMark opens the stateRating gate. The checkbox listeners then send marks and post
 * MarkSongEventFromPlayer; marks from the playlist arrive as MarkSongEventFromPlaylist and are
 * applied by markMusic.
 */
package ru.cymeza.newradio.ui.fragment.player

import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.flurry.android.FlurryAgent

import kotlinx.android.synthetic.main.fragment_player.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ru.cymeza.newradio.NewRadioApp
import ru.cymeza.newradio.R
import ru.cymeza.newradio.data.eventbus.CheckDaast
import ru.cymeza.newradio.data.eventbus.DaastClicked
import ru.cymeza.newradio.data.eventbus.MarkSongEventFromPlayer
import ru.cymeza.newradio.data.eventbus.MarkSongEventFromPlaylist
import ru.cymeza.newradio.data.eventbus.PlayerStateEvent
import ru.cymeza.newradio.data.eventbus.SongEvent
import ru.cymeza.newradio.data.model.Daast
import ru.cymeza.newradio.data.model.MarkSong
import ru.cymeza.newradio.data.model.Song
import ru.cymeza.newradio.data.network.NewRadioApi.Music
import ru.cymeza.newradio.presentation.player.PlayerPresenter
import ru.cymeza.newradio.presentation.player.PlayerView
import ru.cymeza.newradio.radio.RadioPlayerService
import ru.cymeza.newradio.ui.activity.LoginActivity
import ru.cymeza.newradio.ui.activity.MainActivity
import ru.cymeza.newradio.ui.fragment.NewRadioMvpFragment
import ru.cymeza.newradio.ui.fragment.ether.EtherFragment
import ru.cymeza.newradio.util.PrefManager

class PlayerFragment : NewRadioMvpFragment(), PlayerView {
    private val TAG = "PlayerFragment"
    /**
     * Set true after a successful login result, so the next songChanged reloads the fields even
     * for the same title; songChanged resets it afterwards.
     */
    private var userRegistered = false;

    /**
     * Mirrors setUserVisibleHint; markSong sends nothing while this is false.
     */
    private var fragmentVisible = false

    /**
     * Request code for LoginActivity, matched in onActivityResult.
     */
    private val requestCodeLogin = 123
    /**
     * Created in initImageProgress only when a context exists, and used as the Glide placeholder
     * while artwork loads.
     */
    private lateinit var circularProgressDrawable: CircularProgressDrawable
    @InjectPresenter
    lateinit var presenter: PlayerPresenter

    companion object {
        fun newInstance(): PlayerFragment {
            return PlayerFragment()
        }
    }

    @ProvidePresenter
    fun providePresenter(): PlayerPresenter {
        return NewRadioApp.component.providePlayerPresenter()
    }

    /**
     * Mark record of the current song from addItem. When it is null the song can't be marked: the
     * listeners uncheck the box and show a toast or the registration dialog.
     */
    private var infoSong: Music? = null
    /**
     * Last song passed to initSongFields. It is used to redraw in onStart and after an ad ends,
     * and it supplies the artist and title for MarkSongEventFromPlayer.
     */
    private var globalSong: Song? = null
    /**
     * Gate for the checkbox listeners: while false they ignore changes. songChanged sets it false,
     * and initSongMark sets it true for any Music record.
     */
    private var stateRating = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_player, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Events arrive only between onStart and onStop, so anything posted while stopped is
        // missed; the redraw below from lastState and globalSong catches up.
        EventBus.getDefault().register(this)

        (activity as? MainActivity)?.let {
            it.apply {
                // With no recorded state, STATE_PAUSED draws the stopped UI.
                handleState(lastState ?: PlaybackStateCompat.STATE_PAUSED)
            }
        }
        globalSong?.let {
            initSongFields(it)
        }

    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initImageProgress()
        // These casts require the host activity to be MainActivity and the parent to be
        // EtherFragment.
        ivLogo.setOnClickListener { (activity as MainActivity).startDefaultStream() }
        // Connectivity is checked only when the view is created, not tracked afterwards.
        if ((activity as MainActivity).isOnline()) {
            layoutNoInternet.setVisibility(View.GONE)
        } else {
            layoutNoInternet.setVisibility(View.VISIBLE)
        }

        ivPlay.setOnClickListener {
            (activity as MainActivity).onActionClicked()


        }

        llPlaylist.setOnClickListener { (parentFragment as EtherFragment).reselectViewPager() }

        initDefaultChBoxChangeListener()
    }

    private fun showToast(message: String) {
        Log.d(TAG, "showToast $message")
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Does nothing unless the fragment is visible. Otherwise it sends the mark through the
     * presenter and posts artist and title so the playlist can show the same mark. Callers run it
     * only while infoSong is non-null, which the send methods below dereference.
     */
    private fun markSong(state: MarkSong) {
        if (fragmentVisible) {

            when (state) {
                MarkSong.LIKE -> {
                    likeSong()
                }
                MarkSong.DISLIKE -> {
                    dislikeSong()
                }
                MarkSong.CANCEL -> {
                    cancelSong()
                }
            }
            globalSong?.let {
                EventBus.getDefault().post(
                    MarkSongEventFromPlayer(state,
                                            it.artist,
                                            it.song))
            }
        }
    }

    private fun likeSong() {
        val token = PrefManager.getString(PrefManager.ARG_TOKEN)
        presenter.sendLike(token, infoSong!!.id)
    }

    private fun dislikeSong() {
        val token = PrefManager.getString(PrefManager.ARG_TOKEN)
        presenter.sendDislike(token, infoSong!!.id)
    }

    private fun cancelSong() {
        val token = PrefManager.getString(PrefManager.ARG_TOKEN)
        presenter.sendCancelMark(token, infoSong!!.id)
    }

    /**
     * Offered when an unregistered user tries to mark a song; the positive button starts
     * LoginActivity for a result handled in onActivityResult.
     */
    private fun openAlertDialog() {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(getString(R.string.you_are_nt_registered))
        builder.setMessage(getString(R.string.for_reiting_song_reg))

        builder.setPositiveButton(getString(R.string.registration)) { dialogInterface, i ->
            startActivityForResult(LoginActivity.newIntent(context), requestCodeLogin)
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialogInterface, i -> }
        builder.create().show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun songChanged(songEvent: SongEvent) {
        Log.d("songChanged", songEvent.song.song)
        // A repeated event with the title already shown is skipped unless a login just happened.
        // For example, with "A" shown, another "A" event is ignored, but after login it reloads so
        // the marks can be fetched with the new token.
        if (songEvent.song.song != tvSongName.text || userRegistered) {
            // Cleared first, so the listeners ignore the buttons being cleared for the new song.
            stateRating = false
            // The boxes can only be checked when a record existed, so clearing is needed only
            // then.
            infoSong?.let {
                clearLikeAndDis()
            }
            infoSong = null
            userRegistered = false
            initSongFields(songEvent.song)
        }
    }
    /**
     * No thread mode is given, so this runs on the posting thread.
     */
    @Subscribe
    fun playerStateChanged(event: PlayerStateEvent) {
        handleState(event.state)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun daastEvent(event: CheckDaast) {
        val daast = RadioPlayerService.daast
        if (daast != null) {
            setDaast(daast)
        } else {
            globalSong?.let { initSongFields(it) }
        }

    }

    /**
     * The ad image replaces the artwork, and tapping it opens the ad link. DaastClicked is posted
     * only after startActivity returns. Any exception, such as no activity to handle the link, is
     * swallowed.
     */
    private fun setDaast(daast: Daast) {
        context?.let {
            Glide.with(it)
                    .load(daast.image)
                    .into(ivSong)
        }
        ivSong.setOnClickListener {
            try {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(daast.link))
                startActivity(browserIntent)
                EventBus.getDefault().post(DaastClicked)
            } catch (e: Exception) {

            }

        }
    }

    /**
     * Buffering and connecting show the spinner. Playing shows the pause icon, and stopped, paused
     * or error show the play icon; each of these logs an analytics event. Any other state leaves
     * the views unchanged.
     */
    private fun handleState(state: Int) {

        when (state) {

            // loading
            PlaybackStateCompat.STATE_BUFFERING, PlaybackStateCompat.STATE_CONNECTING -> {
                pbPlay.visibility = View.VISIBLE
                ivPlay.visibility = View.GONE
            }
            // playing
            PlaybackStateCompat.STATE_PLAYING -> {
                FlurryAgent.logEvent(getString(R.string.play_music_event))
                pbPlay.visibility = View.GONE
                ivPlay.visibility = View.VISIBLE
                context?.let {
                    ivPlay.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_pause_circle))
                }
            }
            // stopped, paused or failed
            PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.STATE_ERROR -> {
                FlurryAgent.logEvent(getString(R.string.stop_music_event))
                pbPlay.visibility = View.GONE
                ivPlay.visibility = View.VISIBLE
                context?.let {
                    ivPlay.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_play_circle))
                }

            }

        }
    }

    override fun onResume() {
        super.onResume()
        // The live arrow animates only while the fragment is resumed and is cleared in onPause.
        ivLiveArrow.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_alfa_live_btn))
    }

    override fun onPause() {
        super.onPause()
        ivLiveArrow.clearAnimation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful login result is acted on; every result is still passed to super.
        if (resultCode == RESULT_OK) {
            if (requestCode == requestCodeLogin) {
                Log.d(TAG, "onActivityResult requestCode $requestCode resultCode$resultCode ")
                userRegistered = true
                reloadView()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun reloadView() {
        (activity as MainActivity).getPlayList()

    }

    /**
     * An active ad takes the artwork slot. In that case the title and artist views keep their old
     * text, and songChanged compares against that text. Without an ad, the click listener is
     * removed and artwork, title and artist are set on the UI thread.
     */
    private fun initSongFields(song: Song) {
        globalSong = song
        val daast = RadioPlayerService.daast
        if (daast != null) {
            setDaast(daast)
        } else {
            ivSong.setOnClickListener(null)
            if (context != null) {
                activity?.runOnUiThread {
                    if (song.info != null) {
                        try {
                            // A failed load falls back to the default song image; the spinning
                            // drawable shows until the load ends.
                            Glide.with(context!!)
                                    .load(song.info?.let { it.image })
                                    .apply(RequestOptions().error(R.drawable.ic_song_image).centerCrop())
                                    .centerCrop()
                                    .placeholder(circularProgressDrawable)
                                    .into(ivSong)
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }

                    } else {
                        context?.let {
                            ivSong.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_song_image))
                        }
                    }

                    tvSongName.text = song.song
                    tvArtistName.text = song.artist

                }
            }
        }

        // With a token the presenter fetches the mark record. Without one, addItem(song, null)
        // clears infoSong, so taps on the boxes lead to the registration dialog.
        if (PrefManager.getString(PrefManager.ARG_TOKEN).isNotBlank()) {
            presenter.addItem(song, PrefManager.getString(PrefManager.ARG_TOKEN))
        } else {
            addItem(song, null)
        }

    }

    /**
     * Stroke width 20 and centre radius 50, in pixels, with white color; start() begins the
     * spinning animation.
     */
    private fun initImageProgress() {

        context?.let {
            circularProgressDrawable = CircularProgressDrawable(it)
            circularProgressDrawable.strokeWidth = 20f
            circularProgressDrawable.setColorSchemeColors(Color.WHITE)
            circularProgressDrawable.centerRadius = 50f
            circularProgressDrawable.start()
        }
    }

    /**
     * Unlike the animated helpers, this hides both highlights at once by setting alpha directly.
     */
    private fun clearLikeAndDis() {
        ivLike.isChecked = false
        ibDislike.isChecked = false
        ivElevationDislike.alpha = 0f
        ivElevationLike.alpha = 0f
    }

    /**
     * A null record leaves stateRating as it was, so only infoSong changes.
     */
    override fun addItem(song: Song, songInfo: Music?) {
        infoSong = songInfo
        songInfo?.let {
            initSongMark(it)
        }
    }

    /**
     * If both flags are set, liked wins. The boxes are checked before stateRating is set, so after
     * songChanged has closed the gate the listeners send no mark for the restored state.
     */
    private fun initSongMark(music: Music) {
        if (music.liked) {
            ivLike.isChecked = true
            ivElevationLike.alpha = 1f
            stateRating = true
        } else if (music.disliked) {
            ibDislike.isChecked = true
            ivElevationDislike.alpha = 1f
            stateRating = true
        } else {
            stateRating = true
        }
    }

    /**
     * Both listeners follow the same flow. With no record, a check is undone, and the user sees a
     * toast if logged in or the dialog if not. With the gate closed, nothing happens. Otherwise
     * the record is updated, the mark is sent, and the opposite box is unchecked.
     */
    private fun initDefaultChBoxChangeListener() {
        ibDislike.setOnCheckedChangeListener { buttonView, isChecked ->

            if (infoSong != null) {
                if (stateRating) {
                    if (isChecked) {
                        showDislikeElevation(true)
                        infoSong!!.disliked = true
                        infoSong!!.let { markSong(MarkSong.DISLIKE) }
                        Log.d("MARKING_TAG", "dislike infoSong!!.liked = ${infoSong?.liked} + ivLike.isChecked = ${ivLike.isChecked}")

                        // liked is cleared before the like box is unchecked. The like listener
                        // then sees disliked true and sends no CANCEL, so only DISLIKE goes out.
                        if (ivLike.isChecked) {
                            infoSong!!.liked = false
                            ivLike.isChecked = false
                            showLikeElevation(false)

                        }
                    } else {
                        showDislikeElevation(false)
                        infoSong!!.disliked = false
                        // A cancel is sent only when neither mark remains.
                        if (!infoSong!!.liked) {
                            markSong(MarkSong.CANCEL)

                        }

                    }
                }
            } else {
                if (isChecked) {
                    // Unchecking re-enters this listener with isChecked false, which the
                    // surrounding check ignores.
                    ibDislike.isChecked = false
                    if (PrefManager.getString(PrefManager.ARG_TOKEN).isNotBlank()) {
                        showToast(getString(R.string.song_cant_be_liked))
                    } else {
                        openAlertDialog()
                    }
                }
            }

        }

        ivLike.setOnCheckedChangeListener { buttonView, isChecked ->
            if (infoSong != null) {
                if (stateRating) {
                    if (isChecked) {
                        showLikeElevation(true)
                        Log.d("MARKING_TAG", "like infoSong!!.disliked = ${infoSong?.disliked} + ibDislike.isChecked = ${ibDislike.isChecked}")
                        infoSong!!.liked = true
                        infoSong!!.let { markSong(MarkSong.LIKE) }
                        // Mirrors the dislike case: disliked is cleared first, so the dislike
                        // listener's unchecked branch sees liked true and sends no CANCEL.
                        if (ibDislike.isChecked) {
                            infoSong!!.disliked = false
                            ibDislike.isChecked = false
                            showDislikeElevation(false)
                        }
                    } else {
                        infoSong!!.liked = false
                        if (!infoSong!!.disliked) {
                            markSong(MarkSong.CANCEL)
                        }
                        showLikeElevation(false)
                    }
                }
            } else {
                if (isChecked) {
                    ivLike.isChecked = false
                    if (PrefManager.getString(PrefManager.ARG_TOKEN).isNotBlank()) {
                        showToast(getString(R.string.song_cant_be_liked))
                    } else {
                        openAlertDialog()
                    }
                }
            }

        }
    }

    /**
     * Applies a mark from the playlist without resending it: listeners are detached while the
     * buttons and the mark data change, then restored.
     */
    private fun markMusic(mark: MarkSong) {
        ivLike.setOnCheckedChangeListener(null)
        ibDislike.setOnCheckedChangeListener(null)

        when (mark) {
            MarkSong.LIKE -> {
                ibDislike.isChecked = false
                ivLike.isChecked = true
                showDislikeElevation(false)
                showLikeElevation(true)

            }
            MarkSong.DISLIKE -> {
                ivLike.isChecked = false
                ibDislike.isChecked = true
                showDislikeElevation(true)
                showLikeElevation(false)
            }
            MarkSong.CANCEL -> {
                ivLike.isChecked = false
                ibDislike.isChecked = false
                showDislikeElevation(false)
                showLikeElevation(false)

            }
        }
        // The record's flags follow the mark, so later taps compare against the playlist's choice.
        infoSong?.liked = mark == MarkSong.LIKE
        infoSong?.disliked = mark == MarkSong.DISLIKE

        // The listeners are reattached only after every box change, so none of those changes sends
        // a mark.
        initDefaultChBoxChangeListener()
    }

    /**
     * The fade runs for 300 ms, and the end action pins the final alpha. Below Lollipop the alpha
     * is not changed here.
     */
    private fun showDislikeElevation(show: Boolean) {
        if (show) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ivElevationDislike.animate().withEndAction { ivElevationDislike.alpha = 1f }
                        .alpha(1f).setDuration(300).start()
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ivElevationDislike.animate().withEndAction { ivElevationDislike.alpha = 0f }
                        .alpha(0f).setDuration(300).start()
            }
        }
    }

    private fun showLikeElevation(show: Boolean) {
        if (show) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ivElevationLike.animate().withEndAction { ivElevationLike.alpha = 1f }
                        .alpha(1f).setDuration(300).start()
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ivElevationLike.animate().withEndAction { ivElevationLike.alpha = 0f }
                        .alpha(0f).setDuration(300).start()
            }
        }
    }

    @Subscribe
    fun newConditionMark(event: MarkSongEventFromPlaylist) {
        if ((event.song == tvSongName.text) && (event.artist == tvArtistName.text)) {
            markMusic(event.state)
        }
    }

    /**
     * Feeds fragmentVisible, which markSong checks before sending anything.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        fragmentVisible = isVisibleToUser
    }
}
