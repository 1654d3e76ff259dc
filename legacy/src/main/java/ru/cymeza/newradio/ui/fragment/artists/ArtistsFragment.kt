/*
 * ArtistsPresenter delivers pages of artists to initGridArtists and a single artist to initView.
 * The pages are appended to a list shown in a two-column grid, and the artist's songs fill a
 * bottom sheet. Reaching the end of the scroll requests the next page, and tapping a cell requests
 * that artist with the stored token. Song items call back through PlaylistCallback to rate a song,
 * and these calls go to the presenter with the token. The player exists only between onResume and
 * onPause.
 */
package ru.cymeza.newradio.ui.fragment.artists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import ru.cymeza.newradio.NewRadioApp
import ru.cymeza.newradio.R
import ru.cymeza.newradio.data.model.MarkSong
import ru.cymeza.newradio.data.model.Song
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.databinding.BottomSheetArtistBinding
import ru.cymeza.newradio.databinding.FragmentListArtistBinding
import ru.cymeza.newradio.databinding.ItemArtistBinding
import ru.cymeza.newradio.presentation.artists.ArtistsPresenter
import ru.cymeza.newradio.presentation.artists.ArtistsView
import ru.cymeza.newradio.ui.activity.MainActivity
import ru.cymeza.newradio.ui.fragment.NewRadioMvpFragment
import ru.cymeza.newradio.ui.fragment.charts.music.items.MusicItems
import ru.cymeza.newradio.ui.fragment.playlist.items.PlaylistCallback
import ru.cymeza.newradio.util.PrefManager
import ru.cymeza.newradio.util.manager.PlayerManager

/**
 * Grid of artists, a page more at the end of the scroll; a tap opens the artist's sheet with the songs, which can be
 * rated and previewed.
 */
class ArtistsFragment : NewRadioMvpFragment(), ArtistsView, PlaylistCallback, PlayerManager.PlayerCallback {

    @InjectPresenter
    lateinit var presenter: ArtistsPresenter

    @ProvidePresenter
    fun providePresenter(): ArtistsPresenter = NewRadioApp.component.provideArtistsPresenter()

    companion object {
        fun newInstance() = ArtistsFragment()
    }

    private lateinit var binding: FragmentListArtistBinding
    /**
     * Bound to the included sheet layout rather than the fragment root, so its views come from
     * sheetViewFragment.
     */
    private lateinit var sheet: BottomSheetArtistBinding
    private lateinit var bottomSheetArtist: BottomSheetBehavior<View>
    /**
     * Created in onViewCreated with this fragment as its callback, and handed to every MusicItems
     * in the sheet.
     */
    private lateinit var playerManager: PlayerManager
    /**
     * Reused each time the sheet opens; initView clears it before adding the new artist's songs.
     */
    private val flexAdapterSongs = FlexibleAdapter<IFlexible<*>>(ArrayList())
    /**
     * Grows across pages and is the same list the grid adapter reads, so appending and then
     * notifying is enough to show a new page.
     */
    private val artists = ArrayList<NewRadioApi.ArtistsResponse>()
    /**
     * Last page requested; it starts at 1 to match the first request in onViewCreated.
     */
    private var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_list_artist, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentListArtistBinding.bind(view)
        sheet = BottomSheetArtistBinding.bind(view.findViewById(R.id.sheetViewFragment))
        playerManager = PlayerManager(requireContext(), this)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        // Connectivity is checked once, when the view is created, and the cast requires
        // MainActivity as the host.
        binding.layoutNoInternet.root.visibility = if ((activity as MainActivity).isOnline()) View.GONE else View.VISIBLE
        binding.rvGridArtists.layoutManager = GridLayoutManager(context, 2)
        binding.rvGridArtists.adapter = ArtistsAdapter(artists)
        binding.rvGridArtists.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            // The listener's currentPage is ignored and the fragment's own counter is
            // pre-incremented, so the first call asks for page 2. Posting defers the request until
            // after the scroll callback, and view? skips it once the view is gone.
            override fun onLoadMore(currentPage: Int) {
                view?.post { presenter.getArtists(++page) }
            }
        })
        sheet.rvPopTrack.layoutManager = LinearLayoutManager(context)
        sheet.rvPopTrack.adapter = flexAdapterSongs
        bottomSheetArtist = BottomSheetBehavior.from(sheet.root)
        // The sheet starts hidden and opens only when initView receives an artist.
        bottomSheetArtist.state = BottomSheetBehavior.STATE_HIDDEN
        sheet.ivBack.setOnClickListener { closeBottomSheet() }
        presenter.getArtists(1)
    }

    override fun onResume() {
        super.onResume()
        playerManager.newPlayer()
    }

    override fun onPause() {
        super.onPause()
        playerManager.releasePlayer()
    }

    /**
     * Appends rather than replaces, so each page lands after the earlier ones; an empty page adds
     * nothing.
     */
    override fun initGridArtists(response: List<NewRadioApi.ArtistsResponse>) {
        artists.addAll(response)
        binding.rvGridArtists.adapter?.notifyDataSetChanged()
    }

    override fun initView(artist: NewRadioApi.ArtistResponse?) {
        // A null artist leaves the sheet as it is, whether hidden or showing the previous artist.
        artist ?: return
        sheet.tvTitle.text = artist.name
        sheet.tvNameArtist.text = artist.name
        sheet.tvDescriptionArtist.text = artist.text
        Glide.with(this).load(artist.mobileImage).error(R.drawable.ic_error_artist).into(sheet.ivArtistBanner)
        // A non-blank token counts as signed in, and each song item receives this flag.
        val registered = PrefManager.getString(PrefManager.ARG_TOKEN).isNotBlank()
        flexAdapterSongs.clear()
        artist.songs.forEach {
            flexAdapterSongs.addItem(MusicItems(context, this, it, registered, MusicItems.TypePlayer.TYPE_WITHOUT_POSITION, playerManager))
        }
        // Expanded only after the texts, the image request and the songs are set.
        bottomSheetArtist.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Returns the BottomSheetBehavior state constant, for example STATE_HIDDEN after
     * closeBottomSheet and STATE_EXPANDED after initView.
     */
    fun bottomSheetState(): Int = bottomSheetArtist.state

    fun closeBottomSheet() {
        bottomSheetArtist.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * The token is read at call time and passed exactly as stored, even when it is blank.
     */
    override fun likeRating(id: Int) = presenter.sendLike(PrefManager.getString(PrefManager.ARG_TOKEN), id)

    override fun dislikeRating(id: Int) = presenter.sendDislike(PrefManager.getString(PrefManager.ARG_TOKEN), id)

    override fun cancelRating(id: Int) = presenter.sendCancelMark(PrefManager.getString(PrefManager.ARG_TOKEN), id)

    override fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun showErrorMarkingSong() {
        // A blank token selects for_reiting_song_reg, and any other token selects
        // song_cant_be_liked.
        showToast(getString(if (PrefManager.getString(PrefManager.ARG_TOKEN).isBlank()) R.string.for_reiting_song_reg else R.string.song_cant_be_liked))
    }

    override fun showErrorSongIsNull() {
        showToast("Аудиозапись отсутствует")
    }

    override fun sendMarkSong(state: MarkSong, id: Int, song: Song?) {}

    override fun playAudio(audio: String, progressBar: ContentLoadingProgressBar, pbLoadSong: ProgressBar, time: TextView, pauseImage: ImageView) {}

    override fun requestAudioFocus() {}

    override fun returnAudioFocus() {}

    /**
     * Inner so that its rows can reach presenter and the fragment's layoutInflater.
     */
    private inner class ArtistsAdapter(val artists: List<NewRadioApi.ArtistsResponse>) : RecyclerView.Adapter<ArtistHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ArtistHolder(ItemArtistBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: ArtistHolder, position: Int) {
            val artist = artists[position]
            holder.binding.tvArtist.text = artist.name
            Glide.with(holder.itemView).load(artist.mobileImage).error(R.drawable.ic_error_artist).into(holder.binding.ivArtist)
            // Sends the artist id as a string together with the current token; the reply arrives
            // in initView, which opens the sheet.
            holder.itemView.setOnClickListener { presenter.getArtist(PrefManager.getString(PrefManager.ARG_TOKEN), artist.id.toString()) }
        }

        override fun getItemCount() = artists.size
    }

    private class ArtistHolder(val binding: ItemArtistBinding) : RecyclerView.ViewHolder(binding.root)
}
