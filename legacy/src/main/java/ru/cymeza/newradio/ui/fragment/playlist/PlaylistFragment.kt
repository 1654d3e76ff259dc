/*
 * Shows the radio playlist as a list of song items and keeps it current through EventBus events. A
 * PlaylistEvent replaces the whole list, a SongEvent inserts one song at the top, and a
 * MarkSongEventFromPlayer updates the mark on matching items. When a token is stored, songs are
 * handed to the presenter with that token, and the PlaylistView overrides then take songs with
 * optional music data. Without a token, items are built directly with null music. Rating clicks go
 * to the presenter and are broadcast as MarkSongEventFromPlaylist. The PlayerManager gets a new
 * player in onResume and is released in onPause.
 */
package ru.cymeza.newradio.ui.fragment.playlist

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible


import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ru.cymeza.newradio.NewRadioApp
import ru.cymeza.newradio.R
import ru.cymeza.newradio.data.eventbus.MarkSongEventFromPlayer
import ru.cymeza.newradio.data.eventbus.MarkSongEventFromPlaylist
import ru.cymeza.newradio.data.eventbus.PlaylistEvent
import ru.cymeza.newradio.data.eventbus.SongEvent
import ru.cymeza.newradio.data.model.MarkSong
import ru.cymeza.newradio.data.model.Song
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.presentation.playlist.PlaylistPresenter
import ru.cymeza.newradio.presentation.playlist.PlaylistView
import ru.cymeza.newradio.ui.activity.LoginActivity
import ru.cymeza.newradio.ui.activity.MainActivity
import ru.cymeza.newradio.ui.fragment.NewRadioMvpFragment
import ru.cymeza.newradio.ui.fragment.ether.EtherFragment
import ru.cymeza.newradio.ui.fragment.playlist.items.PlaylistCallback
import ru.cymeza.newradio.ui.fragment.playlist.items.PlaylistItem
import ru.cymeza.newradio.util.PrefManager
import ru.cymeza.newradio.util.manager.PlayerManager

class PlaylistFragment :
        NewRadioMvpFragment(),
        PlaylistView,
        PlaylistCallback,
        PlayerManager.PlayerCallback {

    private val TAG: String = "PlaylistFragment"
    @InjectPresenter
    lateinit var presenter: PlaylistPresenter
    private lateinit var playerManager: PlayerManager
    /**
     * Starts empty and is attached to the RecyclerView in initViews; every list change goes
     * through it.
     */
    private var flexAdapter: FlexibleAdapter<IFlexible<*>> = FlexibleAdapter(ArrayList())
    /**
     * Holds the delayed repeat of the playlist request from initViews; pending posts are cleared
     * in onStop and on each PlaylistEvent.
     */
    private var handler = Handler()
    /**
     * A separate subscriber object, so EventBus registration follows onStart and onStop.
     */
    private val innerEventBus = EventBusRegister()
    /**
     * Counts the retries addItems spends waiting for the list to fill, capped at four. It is
     * shared across calls and reset only in onResume.
     */
    private var countRequest: Int = 0
    /**
     * Set from setUserVisibleHint; sendMarkSong ignores marks while this is false.
     */
    private var fragmentVisible = false

    companion object {
        fun newInstance(): PlaylistFragment = PlaylistFragment()
    }

    @ProvidePresenter
    fun providePresenter(): PlaylistPresenter {
        return NewRadioApp.component.providePlaylistPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_playlist, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before initViews, because every PlaylistItem created afterwards receives
        // this manager.
        playerManager = PlayerManager(context!!, this)
        initViews()
        // Shows the no-internet layout only when MainActivity reports being offline.
        if ((activity as MainActivity).isOnline()) {
            requireView().findViewById<View>(R.id.layoutNoInternet).visibility = View.GONE
        } else requireView().findViewById<View>(R.id.layoutNoInternet).visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        innerEventBus.register()
    }

    override fun onStop() {
        super.onStop()
        // Drops the pending repeat request so getPlaylist is not called after the fragment stops.
        handler.removeCallbacksAndMessages(null)
        innerEventBus.unregister()
    }

    override fun onResume() {
        super.onResume()
        // Resets the retry counter so the next addItems wait gets all four retries again.
        countRequest = 0
        playerManager.newPlayer()
    }

    /**
     * Clearing the list and cancelling the handler first also cancels the delayed second request
     * from initViews once a full playlist has arrived.
     */
    fun playlistEvent(playlist: PlaylistEvent) {
        flexAdapter.clear()
        handler.removeCallbacksAndMessages(null)
        activity?.runOnUiThread {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            if (playlist.songs.isNotEmpty()) flexAdapter.clear()
            val songs: List<Song> = playlist.songs
            // With a blank token, songs are added in the order received, with no music; otherwise
            // the presenter gets the songs and the token.
            if (PrefManager.getString(PrefManager.ARG_TOKEN).isBlank()) {
                songs.forEach {
                    addItem(it, null)
                }
            } else {
                presenter.addItems(songs, PrefManager.getString(PrefManager.ARG_TOKEN))
            }
        }
    }

    fun newSongEvent(newSong: SongEvent) {
        // A SongEvent that arrives while the list is still empty is ignored, so single songs are
        // only added on top of a loaded playlist.
        if (!flexAdapter.isEmpty) activity?.runOnUiThread {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            val playlistItem = PlaylistItem(context, newSong.song, this@PlaylistFragment, null, playerManager)
            // Duplicates are skipped by building a fresh PlaylistItem and asking the adapter
            // whether it contains it, so this depends on how PlaylistItem compares.
            if (!flexAdapter.contains(playlistItem)) {
                if (!PrefManager.getString(PrefManager.ARG_TOKEN).isBlank()) {
                    presenter.addItem(newSong.song, PrefManager.getString(PrefManager.ARG_TOKEN))
                    requireView().findViewById<RecyclerView>(R.id.rvPlaylist).smoothScrollToPosition(0)
                } else {
                    // Without a token, the song goes straight to index 0, the top of the list.
                    addItemToStart(newSong.song, null)
                }
            }
        }
    }

    private fun initViews() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rvPlaylist).apply {
            setHasFixedSize(true)
            layoutManager =
                    LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            adapter = flexAdapter
        }
        // Tapping the player bar asks the parent to reselect its pager; the cast requires the
        // parent to be an EtherFragment.
        requireView().findViewById<LinearLayout>(R.id.llPlayer).setOnClickListener {
            (parentFragment as EtherFragment).reselectViewPager()
        }
        // Requests the playlist now and again after 2000 ms. The repeat is cancelled if a
        // PlaylistEvent arrives first or the fragment stops.
        getPlaylist()
        handler.postDelayed({
            getPlaylist()
        }, 2000)

    }

    private fun getPlaylist() {
        // Does nothing unless the host activity is a MainActivity.
        activity.let {
            if (it is MainActivity) it.getPlayList()
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases the player on pause; onResume creates a new one.
        playerManager.releasePlayer()
    }

    override fun addItemToStart(song: Song, music: NewRadioApi.Music?) {
        flexAdapter.addItem(0, PlaylistItem(context, song, this@PlaylistFragment, music, playerManager))
    }

    override fun addItem(song: Song, music: NewRadioApi.Music?) {
        flexAdapter.addItem(PlaylistItem(context, song, this@PlaylistFragment, music, playerManager))
    }

    /**
     * Each attempt waits 2000 ms on a new Handler. If songs does not yet hold size entries and
     * fewer than four retries are used, it tries again, so there are at most five checks, about 10
     * s. After that, whatever is in songs is added.
     */
    override fun addItems(songs: MutableList<MapSong>, size: Int) {
            Handler().postDelayed({
                // Wait for the list to reach the expected size, retrying up to four times
                if (size != songs.size && countRequest < 4) {
                    if (countRequest < 4) {
                        countRequest++
                        addItems(songs, size)
                    }
                    return@postDelayed
                }

                // Sorted ascending by startTs, then reversed, so the newest song is first. For
                // example, startTs 100, 300, 200 is appended as 300, 200, 100, which matches
                // addItemToStart putting new songs at index 0.
                if (songs.size > 1)
                    // Orders by startTs, date and time, so a song after midnight comes after one
                    // before it.
                    songs.sortWith(Comparator { o1, o2 -> compareValues(o1.song.startTs, o2.song.startTs) })
                songs.reverse()
                for (song in songs) {
                    addItem(song.song, song.music)
                }
            }, 2000)
        }

    /**
     * Applies the mark to every item whose artist and title both match, not just the first. The
     * cast requires every adapter item to be a PlaylistItem.
     */
    private fun markSong(state: MarkSong, artist: String, song: String) {
        for (i in flexAdapter.currentItems) {
            val playlistItem: PlaylistItem = i as PlaylistItem
            if (playlistItem.song?.artist == artist && playlistItem.song?.song == song) {
                Log.d("MARKSONG", "artist $artist song $song")
                playlistItem.markSong(state)
            }
        }
    }

    override fun showToast(message: String) {
        Log.d(TAG, "showToast: $message")
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }


    override fun cancelRating(id: Int) {
        // Each rating call passes the stored token and the song id to the presenter.
        presenter.sendCancelMark(PrefManager.getString(PrefManager.ARG_TOKEN), id)
    }

    override fun likeRating(id: Int) {
        presenter.sendLike(PrefManager.getString(PrefManager.ARG_TOKEN), id)
    }

    override fun dislikeRating(id: Int) {
        presenter.sendDislike(PrefManager.getString(PrefManager.ARG_TOKEN), id)
    }


    /**
     * Reloads when any started activity returns RESULT_OK; the request code is not checked, so it
     * also covers the LoginActivity started with code 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            reloadView()
        }
    }

    private fun reloadView() {
        flexAdapter.clear()
        getPlaylist()
    }

    override fun showErrorMarkingSong() {
        // With a blank token, the failure is treated as the user not being registered, and a
        // dialog offers registration through LoginActivity. With a token, only a toast is shown.
        if (PrefManager.getString(PrefManager.ARG_TOKEN).isBlank()) {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(getString(R.string.you_are_nt_registered))
            builder.setMessage(getString(R.string.for_reiting_song_reg))
            builder.setPositiveButton(getString(R.string.registration)) { _, _ ->
                startActivityForResult(LoginActivity.newIntent(context), 1)
            }
            // The negative button only dismisses the dialog.
            builder.setNegativeButton(getString(R.string.cancel)) { _, _ ->
            }
            builder.create().show()
        } else {
            showToast(getString(R.string.song_cant_be_liked))
        }
    }

    override fun showErrorSongIsNull() {
        Toast.makeText(context, "Аудиозапись отсутствует", Toast.LENGTH_LONG).show()
    }


    /**
     * Acts only while this fragment is the visible page. When the song is known, the mark is also
     * broadcast so the player side can update its copy.
     */
    override fun sendMarkSong(state: MarkSong, id: Int, song: Song?) {
        if (fragmentVisible) {
            when (state) {
                MarkSong.LIKE -> likeRating(id)
                MarkSong.DISLIKE -> dislikeRating(id)
                MarkSong.CANCEL -> cancelRating(id)
                else -> {}
            }
            song?.let {
                EventBus.getDefault().post(MarkSongEventFromPlaylist(state, song.artist, song.song))
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        fragmentVisible = isVisibleToUser
    }

    override fun playAudio(
        audio: String,
        progressBar: ContentLoadingProgressBar
        , pbLoadSong: ProgressBar,
        time: TextView,
        pauseImage: ImageView
    ) {
    }

    /**
     * An inner class, so its main-thread subscribers can call into the fragment.
     */
    inner class EventBusRegister {
        fun register() {
            EventBus.getDefault().register(this)
        }

        fun unregister() {
            EventBus.getDefault().unregister(this)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun playlist(playlist: PlaylistEvent) {
            playlistEvent(playlist)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun newSong(newSong: SongEvent) {
            newSongEvent(newSong)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun markSong(markSong: MarkSongEventFromPlayer) {
            // Qualified so that it calls the fragment's markSong rather than recursing into this
            // handler.
            this@PlaylistFragment.markSong(markSong.state, markSong.artist, markSong.song)
        }
    }

    override fun requestAudioFocus() {

    }

    override fun returnAudioFocus() {

    }

    /**
     * Pairs a song with its optional music data for addItems.
     */
    data class MapSong(
        var song: Song,
        var music: NewRadioApi.Music?
    )

}
