/*
 * Declares the operations a playlist row hands back to its host. PlaylistItem calls sendMarkSong
 * with LIKE, DISLIKE or CANCEL, the rating id and the row's song. It calls showErrorMarkingSong
 * when a box is checked on a row that has no rating data.
 */
package ru.cymeza.newradio.ui.fragment.playlist.items

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.widget.ContentLoadingProgressBar

import ru.cymeza.newradio.data.model.MarkSong
import ru.cymeza.newradio.data.model.Song

interface PlaylistCallback {

    fun sendMarkSong(state: MarkSong, id: Int, song: Song?)

    fun likeRating(id: Int)

    fun dislikeRating(id: Int)

    fun cancelRating(id: Int)

    fun showToast(message: String)

    fun showErrorMarkingSong()

    fun playAudio(
        audio: String,
        progressBar: ContentLoadingProgressBar,
        pbLoadSong: ProgressBar,
        time: TextView,
        pauseImage: ImageView
    )

    fun showErrorSongIsNull()
}
