package com.quatetro.newradio.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Outline
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import com.quatetro.newradio.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

fun Boolean?.orFalse(): Boolean = this ?: false

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Double?.orZero(): Double = this ?: 0.0

fun Date?.orToday(): Date = this ?: Date()

/**
 * A null date gives an empty text.
 */
fun Date?.toText(format: DateFormats): String =
    this?.let { SimpleDateFormat(format.pattern, Locale.getDefault()).format(it) }.orEmpty()

/**
 * Whole minutes from [from] to [to], negative when [to] is earlier.
 */
fun diffMinutes(to: Date, from: Date): Long = TimeUnit.MILLISECONDS.toMinutes(to.time - from.time)

fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()

fun spToPx(context: Context, sp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics).roundToInt()

fun Context.getCompatColor(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

/**
 * Clips the view to a rounded rectangle of the given radius in px.
 */
fun View.setCornerRadius(radius: Int) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
        }
    }
    clipToOutline = true
}

/**
 * The placeholder is also shown when the image cannot be loaded.
 */
fun ImageView.loadImage(
    url: String?,
    @DrawableRes placeholderRes: Int = R.drawable.ic_song_placeholder,
    crossfade: Boolean = true,
) = load(url) {
    placeholder(placeholderRes)
    error(placeholderRes)
    crossfade(crossfade)
}

/**
 * Downloads the image for a notification; null when it cannot be loaded.
 */
suspend fun getBitmap(context: Context, url: String?): Bitmap? {
    val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()
    return (context.imageLoader.execute(request).drawable as? BitmapDrawable)?.bitmap
}

/**
 * Recomputes from the latest values of both sources whenever either changes.
 */
fun <A, B, R> LiveData<A>.combineWith(other: LiveData<B>, block: (A?, B?) -> R?): LiveData<R> =
    MediatorLiveData<R>().apply {
        addSource(this@combineWith) { value = block(it, other.value) }
        addSource(other) { value = block(this@combineWith.value, it) }
    }
