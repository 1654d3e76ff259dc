/*
 * Binds one playlist row in a FlexibleAdapter list, showing the song's title, artist, start time
 * as HH:mm and artwork. A tap on the artwork starts playback through PlayerManager. The row also
 * has a pair of like and dislike checkboxes whose listeners keep the two boxes exclusive, update
 * the liked and disliked flags on infoSong and report each change through
 * PlaylistCallback.sendMarkSong. The firstStart flag, shared by bindViewHolder and markSong, holds
 * those listeners back while the code itself sets the boxes. cbLike and cbDislike keep the boxes
 * of the last holder bound with a non-null song.
 */
package ru.cymeza.newradio.ui.fragment.playlist.items

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.widget.ContentLoadingProgressBar
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects

import ru.cymeza.newradio.R
import ru.cymeza.newradio.data.model.MarkSong
import ru.cymeza.newradio.data.model.Song
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.util.manager.PlayerManager

class PlaylistItem(
    val context: Context?,
    val song: Song?,
    private val callback: PlaylistCallback,
    private val infoSong: NewRadioApi.Music?,
    val playerManager: PlayerManager
) : AbstractFlexibleItem<PlaylistItem.ViewHolder>() {

    private val TAG = "PlaylistItem"

    /**
     * Formats in the device's default locale and time zone, so the same startTs can show different
     * clock times on different devices.
     */
    private val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * The checkbox listeners ignore changes until this is true. This keeps the checked state
     * applied from infoSong during each bind from being sent as a user mark.
     */
    private var firstStart = false

    /**
     * Set in bindViewHolder only when song is non-null; markSong reads them, so it must not run
     * before such a bind or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var cbDislike: CheckBox
    private lateinit var cbLike: CheckBox

    /**
     * Two rows are equal when artist and title match, ignoring infoSong and the timestamp; two
     * rows with null songs are equal because null equals null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as PlaylistItem

        return song?.artist == other.song?.artist &&
                song?.song == other.song?.song
    }

    /**
     * Hashes the same two fields that equals compares, so equal rows share a hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(song?.artist, song?.song)
    }

    /**
     * Setting isChecked fires the listeners from bindViewHolder, which send marks only if
     * firstStart was already true; each branch leaves it true afterwards. Any value other than
     * LIKE or DISLIKE clears both boxes.
     */
    fun markSong(mark: MarkSong) {
        when (mark) {
            MarkSong.LIKE -> {
                cbDislike.isChecked = false
                cbLike.isChecked = true
                firstStart = true
            }
            MarkSong.DISLIKE -> {
                cbLike.isChecked = false
                cbDislike.isChecked = true
                firstStart = true
            }
            else -> {
                cbLike.isChecked = false
                cbDislike.isChecked = false
                firstStart = true
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.item_playlist

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ): ViewHolder {
        // The view is asserted non-null with !!, so a null view throws NullPointerException here.
        return ViewHolder(
            view!!,
            adapter
        )
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: ViewHolder?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (holder == null) return

        holder?.view?.setOnClickListener {
            Log.d(TAG, "position $position")
        }
        var imageLink: String?

        if (song != null) {
            cbDislike = holder!!.ivDislike
            cbLike = holder.ivLike
            holder.tvSong.text = song.song
            holder.tvArtist.text = song.artist
            // startTs is in seconds and Date takes milliseconds, so 90 becomes 90000 ms; only
            // hours and minutes are shown.
            holder.tvTime.text = dateFormat.format(Date(song.startTs * 1000))

            holder.imageView.setOnClickListener {
                // A song without info ignores the tap; otherwise its audio string and this row's
                // progress, time and pause views go to PlayerManager.
                if (song.info != null) {
                    playerManager.playAudio(
                        audio = song.info!!.audio,
                        progressBar = holder.progressBar,
                        pbLoadSong = holder.pbLoadSong,
                        time = holder.tvTime,
                        pauseImage = holder.ivPause
                    )
                }
            }
        }

        // Reverting the check when infoSong is null fires this listener again with isChecked
        // false, which matches neither branch and does nothing.
        holder?.ivLike?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (infoSong != null) {
                if (!firstStart) return@setOnCheckedChangeListener
                if (isChecked) {
                    infoSong.liked = true
                    // liked is set before the dislike box is unchecked, so that uncheck runs the
                    // dislike listener's else branch, sees liked true and sends no CANCEL; only
                    // LIKE goes out.
                    callback.sendMarkSong(MarkSong.LIKE, infoSong.id, song)
                    if (infoSong.disliked) {
                        infoSong.disliked = false
                        holder!!.ivDislike.isChecked = false
                    }
                } else {
                    infoSong.liked = false
                    // CANCEL goes out only when neither flag remains set, so a switch from like to
                    // dislike never reports a cancel in between.
                    if (!infoSong.disliked) {
                        callback.sendMarkSong(MarkSong.CANCEL, infoSong.id, song)
                    }
                }
            } else if (isChecked) {
                holder?.ivLike?.isChecked = false
                callback?.showErrorMarkingSong()
            }
        }

        // Mirrors the like listener with the two flags and boxes swapped.
        holder?.ivDislike?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (infoSong != null) {
                if (!firstStart) return@setOnCheckedChangeListener
                if (isChecked) {
                    infoSong.disliked = true
                    callback.sendMarkSong(MarkSong.DISLIKE, infoSong.id, song)
                    if (infoSong.liked) {
                        infoSong.liked = false
                        holder!!.ivLike.isChecked = false
                    }
                } else {
                    infoSong.disliked = false
                    if (!infoSong.liked) {
                        callback.sendMarkSong(MarkSong.CANCEL, infoSong.id, song)
                    }
                }
            } else if (isChecked) {
                holder?.ivDislike?.isChecked = false
                callback?.showErrorMarkingSong()
            }
        }


        // The listeners above are already attached. These assignments rely on firstStart, cleared
        // first for a row bound again, to avoid sending marks.
        if (infoSong != null) {
            firstStart = false
            // set song rating
            if (infoSong.liked) {
                holder?.ivDislike?.isChecked = false
                holder?.ivLike?.isChecked = true
                firstStart = true
            } else if (infoSong.disliked) {
                holder?.ivLike?.isChecked = false
                holder?.ivDislike?.isChecked = true
                firstStart = true
            } else {
                holder?.ivLike?.isChecked = false
                holder?.ivDislike?.isChecked = false
                firstStart = true
            }
        }

        // No image is requested when context is null.
        if (context != null) {
            // Without a song the link comes from infoSong, which then must be non-null or !!
            // throws; with a song only song.info supplies it.
            imageLink = if (song == null) {
                infoSong!!.image
            } else {
                song.info?.image
            }
            Log.d(TAG, "imageLink $imageLink")
            // The spinning drawable shows until Glide finishes; a failed load shows ic_song_image
            // instead.
            val circularProgressDrawable = CircularProgressDrawable(context)
            circularProgressDrawable.strokeWidth = 5f
            circularProgressDrawable.centerRadius = 20f
            circularProgressDrawable.start()
            Glide.with(context)
                .load(imageLink)
                .apply(RequestOptions().error(R.drawable.ic_song_image))
                .centerCrop()
                .placeholder(circularProgressDrawable)
                .into(holder!!.imageView)
        }

    }

    /**
     * Converts a size in sp to whole pixels through the display metrics, dropping the fraction:
     * 10.5 sp at a scale of 2 gives 21 px, and 10.3 sp gives 20.
     */
    private fun spToPx(sp: Float, context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Looks up each row's views once when the holder is created.
     */
    class ViewHolder(view: View, adapter: FlexibleAdapter<out IFlexible<*>>?) :
        FlexibleViewHolder(view, adapter) {

        val tvSong: TextView = view.findViewById(R.id.tvSong)
        val tvArtist: TextView = view.findViewById(R.id.tvArtist)
        val tvTime: TextView = view.findViewById(R.id.tvTime)
        val imageView: ImageView = view.findViewById(R.id.image)
        val progressBar: ContentLoadingProgressBar = view.findViewById(R.id.progressBar)
        val pbLoadSong: ProgressBar = view.findViewById(R.id.pbPeek)
        /**
         * The like checkbox is the view with id imageView, while the artwork is the view with id
         * image.
         */
        val ivLike: CheckBox = view.findViewById(R.id.imageView)
        val ivDislike: CheckBox = view.findViewById(R.id.ivDislike)
        /**
         * view is the same object as itemView, which bindViewHolder uses for the row click
         * listener.
         */
        val view = itemView
        val ivPause: ImageView = itemView.findViewById(R.id.ivPlayState)
    }
}
