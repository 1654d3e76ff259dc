/*
 * Shows one chart song row in a FlexibleAdapter list: song name, joined artist names, an optional
 * rank number, a cover image and like/dislike checkboxes. Binding makes a tap on the cover call
 * PlayerManager.playAudio with the row's progress and play-state views, and makes the checkboxes
 * call PlaylistCallback rating methods. The two checkboxes exclude each other, and their listeners
 * write the liked/disliked flags back onto the Music object, which the next bind reads. Listeners
 * are attached before the initial checkbox states are applied, and a local flag keeps that setup
 * from sending rating calls.
 */
package ru.cymeza.newradio.ui.fragment.charts.music.items

import android.content.Context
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

import ru.cymeza.newradio.R
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.ui.fragment.playlist.items.PlaylistCallback
import ru.cymeza.newradio.util.manager.PlayerManager

/**
 * Each bind replaces the previous listeners on the recycled holder, so an item's listeners only
 * ever act on its own song.
 */
class MusicItems(
    val context: Context?,
    private val callback: PlaylistCallback,
    private val infoSong: NewRadioApi.Music,
    private val userRegistered: Boolean = false,
    private val typePlayer: TypePlayer,
    private val playerManager: PlayerManager
) : AbstractFlexibleItem<MusicItems.ViewHolder>() {

    private val TAG = "PlaylistItem"

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?, holder: ViewHolder?, position: Int,
        payloads: MutableList<Any>?
    ) {
        if (holder != null) {
            holder.tvSong.text = infoSong.name
            // The list's toString gives "[A, B]"; swapping commas and stripping brackets yields
            // "A& B", and a single artist "A" yields "A".
            holder.tvArtist.text = infoSong.artists.map { it.name }.toString()
                .replace(',', '&')
                .replace("[", "")
                .replace("]", "")

            // Position is zero-based, so the first row shows "1".
            holder.tvPosition.text = (position + 1).toString()
            // With no position, a blank preview is checked on each click and reported through the
            // callback; no position view is passed to the player.
            when (typePlayer) {
                TypePlayer.TYPE_WITHOUT_POSITION -> {
                    holder.tvPosition.visibility = View.GONE
                    holder.ivArtist.setOnClickListener {
                        if (infoSong.preview.isNotBlank()) playerManager.playAudio(
                            infoSong.preview,
                            holder.pbProgressLine,
                            holder.pbLoadSong,
                            null,
                            holder.ivPause
                        )
                        else callback.showErrorSongIsNull()
                    }
                }
                TypePlayer.TYPE_WITH_POSITION -> {
                    holder.tvPosition.visibility = View.VISIBLE
                    // Here a blank preview is checked at bind time: the error is reported while
                    // binding and the holder keeps no click listener.
                    holder.ivArtist.setOnClickListener(null)
                    if (infoSong.preview.isNotBlank()) {
                        holder.ivArtist.setOnClickListener {
                            playerManager.playAudio(
                                infoSong.preview,
                                holder.pbProgressLine,
                                holder.pbLoadSong,
                                holder.tvPosition,
                                holder.ivPause
                            )
                        }
                    } else callback.showErrorSongIsNull()
                }
            }
        }
        // Rating changes are ignored until the initial checkbox state has been applied
        var firstStart = false

        // Liked is set to true before the dislike box is unchecked, so the dislike listener then
        // sees liked and skips cancelRating; only likeRating is sent. Example: dislike checked,
        // user checks like, which sends likeRating only.
        holder!!.ivLike.setOnCheckedChangeListener { buttonView, isChecked ->
            if (userRegistered) {
                if (firstStart) {
                    if (isChecked) {
                        infoSong.liked = true
                        callback.likeRating(infoSong.id)
                        if (infoSong.disliked || holder.ivDislike.isChecked) {
                            infoSong.disliked = false
                            holder.ivDislike.isChecked = false
                        }
                    } else {
                        infoSong.liked = false
                        // A rating is cancelled only when neither flag is left set, so unchecking
                        // like because dislike was chosen sends no cancel.
                        if (!infoSong.disliked) callback.cancelRating(infoSong.id)
                    }
                }
            } else {
                // For unregistered users a check is reverted at once; the revert fires this
                // listener again with false, which does nothing.
                if (isChecked) {
                    holder.ivLike.isChecked = false
                    callback.showErrorMarkingSong()
                }
            }
        }

        // Mirrors the like listener: liked is cleared before the like box is unchecked, so that
        // listener's cancel check finds disliked set and stays silent.
        holder.ivDislike.setOnCheckedChangeListener { buttonView, isChecked ->
            if (userRegistered) {
                if (firstStart) {
                    if (isChecked) {
                        infoSong.disliked = true
                        callback.dislikeRating(infoSong.id)
                        if (infoSong.liked || holder.ivLike.isChecked) {
                            infoSong.liked = false
                            holder.ivLike.isChecked = false
                        }
                    } else {
                        infoSong.disliked = false
                        if (!infoSong.liked) callback.cancelRating(infoSong.id)
                    }
                }
            } else {
                if (isChecked) {
                    holder.ivDislike.isChecked = false
                    callback.showErrorMarkingSong()
                }
            }
        }

        // These assignments fire the listeners while the flag is still false, so no rating calls
        // go out; every branch then enables the listeners. For unregistered users this block is
        // skipped and the flag is never read.
        if (userRegistered) {
            if (infoSong.liked) {
                holder.ivDislike.isChecked = false
                holder.ivLike.isChecked = true
                firstStart = true
            } else if (infoSong.disliked) {
                holder.ivLike.isChecked = false
                holder.ivDislike.isChecked = true
                firstStart = true
            } else {
                holder.ivLike.isChecked = false
                holder.ivDislike.isChecked = false
                firstStart = true
            }
        }

        val image = infoSong.image

        // Without a context no image request is made.
        context?.let {
            val circularProgressDrawable = CircularProgressDrawable(it)
            circularProgressDrawable.strokeWidth = 5f
            circularProgressDrawable.centerRadius = 20f
            circularProgressDrawable.start()
            // A spinning placeholder shows while loading; a failed load falls back to
            // ic_song_image, and the image is center-cropped into the cover view.
            Glide.with(it)
                .load(image)
                .apply(RequestOptions().error(R.drawable.ic_song_image)).centerCrop()
                .placeholder(circularProgressDrawable)
                .into(holder.ivArtist)
        }
    }

    /**
     * Two items are equal when they are the same class and hold the same song id, whatever their
     * other fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this.javaClass) return false
        other as MusicItems
        if (infoSong.id == other.infoSong.id || infoSong.id == other.infoSong.id) return true
        return false
    }

    override fun hashCode(): Int {
        // Hashes the same id equals compares, so equal items share a hash.
        return infoSong.id.hashCode()
    }

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    /**
     * The view holder's lookups expect the ids in this layout.
     */
    override fun getLayoutRes(): Int {
        return R.layout.item_chart
    }

    /**
     * Every child view is found once when the holder is built and reused on each bind.
     */
    class ViewHolder(
        view: View?,
        adapter: FlexibleAdapter<out IFlexible<*>>?
    ) : FlexibleViewHolder(view, adapter) {
        val view = itemView

        val tvSong: TextView = itemView.findViewById(R.id.tvSong)
        val tvArtist: TextView = itemView.findViewById(R.id.tvArtist)
        val tvPosition: TextView = itemView.findViewById(R.id.tvPosition)
        val ivArtist: ImageView = itemView.findViewById(R.id.image)
        val pbProgressLine: ContentLoadingProgressBar = itemView.findViewById(R.id.progressBar)
        val ivLike: CheckBox = itemView.findViewById(R.id.imageView)
        val ivDislike: CheckBox = itemView.findViewById(R.id.ivDislike)
        val ivPause: ImageView = itemView.findViewById(R.id.ivPlayState)
        val pbLoadSong: ProgressBar = itemView.findViewById(R.id.pbPeek)
    }

    /**
     * Picks whether the rank number is shown and passed to the player, and when a blank preview is
     * reported: at bind time with position, on click without.
     */
    enum class TypePlayer {
        TYPE_WITH_POSITION, TYPE_WITHOUT_POSITION
    }

}
