/*
 * View lookups by id for any Fragment. Every access runs requireView and findViewById again, so it
 * throws while the fragment has no view, and repeated reads repeat the search.
 */
package kotlinx.android.synthetic.main.fragment_player

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.cymeza.newradio.R

/**
 * Typed as a plain View, so image-specific calls need a cast.
 */
val Fragment.ivLogo: View get() = requireView().findViewById(R.id.ivLogo)
val Fragment.layoutNoInternet: View get() = requireView().findViewById(R.id.layoutNoInternet)
val Fragment.ivPlay: ImageView get() = requireView().findViewById(R.id.ivPlay)
val Fragment.llPlaylist: LinearLayout get() = requireView().findViewById(R.id.llPlaylist)
val Fragment.tvSongName: TextView get() = requireView().findViewById(R.id.tvSongName)
val Fragment.ivSong: ImageView get() = requireView().findViewById(R.id.ivSong)
val Fragment.pbPlay: ProgressBar get() = requireView().findViewById(R.id.pbPlay)
val Fragment.ivLiveArrow: ImageView get() = requireView().findViewById(R.id.ivLiveArrow)
val Fragment.tvArtistName: TextView get() = requireView().findViewById(R.id.tvArtistName)
/**
 * A CheckBox, so it carries its own checked state.
 */
val Fragment.ivLike: CheckBox get() = requireView().findViewById(R.id.ivLike)
val Fragment.ibDislike: CheckBox get() = requireView().findViewById(R.id.ibDislike)
/**
 * An ImageView under its own id, separate from the ivLike and ibDislike CheckBoxes.
 */
val Fragment.ivElevationDislike: ImageView get() = requireView().findViewById(R.id.ivElevationDislike)
val Fragment.ivElevationLike: ImageView get() = requireView().findViewById(R.id.ivElevationLike)
