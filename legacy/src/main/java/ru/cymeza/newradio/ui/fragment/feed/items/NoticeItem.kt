/*
 * Renders one news record as a notice row through the same FlexibleAdapter steps as the news row,
 * but with a title and image only and no date. Items compare and hash by news id, and the title is
 * hidden for the "no-headers" tag. The image is decoded as a bitmap and always tries
 * mobileBackground, then mobileImage, then image, with no crop requested. The image load runs only
 * when a context was given.
 */
package ru.cymeza.newradio.ui.fragment.feed.items

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import ru.cymeza.newradio.R
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.util.ConvertHelper

class NoticeItem(
    val context: Context?,
    val news: NewRadioApi.News
) : AbstractFlexibleItem<NoticeItem.ViewHolder>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check keeps a notice and a news item with the same id from counting as equal.
        if (other?.javaClass != javaClass) return false

        other as NoticeItem

        if (news.id != other.news.id) return false

        return true
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: ViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        if (holder == null) return
        holder.titleTextView.text = news.title
        if (news.tags?.contains("no-headers") == true)
            // Visibility is reset in both branches because recycled rows keep their previous
            // state.
            holder.titleTextView.visibility = View.GONE
        else holder.titleTextView.visibility = View.VISIBLE
        context?.let {
            val px = ConvertHelper.convertDpToPixel(15f, it).toInt()
            Log.d("CropTag", "offset = $px")
            // This spinner is shown as the placeholder while the bitmap loads.
            val circularProgressDrawable = CircularProgressDrawable(it).apply {
                strokeWidth = 5f
                centerRadius = 20f
                start()
            }
            // asBitmap decodes the source as a still bitmap, so an animated source shows a single
            // frame. A failed load falls back to the bundled news background.
            Glide.with(it)
                .asBitmap()
                .load(news.mobileBackground ?: news.mobileImage ?: news.image)
                .apply(RequestOptions().error(R.drawable.news_back))
                .placeholder(circularProgressDrawable)
                .into(holder.imageView)
        }

    }

    /**
     * Uses the same id as equals, keeping hash and equality consistent.
     */
    override fun hashCode(): Int {
        return news.id.hashCode()
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder {
        return ViewHolder(
            view,
            adapter
        )
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_notice
    }

    /**
     * Caches the title and image views found in the notice layout.
     */
    class ViewHolder(
        view: View,
        adapter: FlexibleAdapter<out IFlexible<*>>
    ) :
        FlexibleViewHolder(view, adapter) {
        val titleTextView: TextView = itemView.findViewById(R.id.tvTitle)
        val imageView: ImageView = itemView.findViewById(R.id.ivImage)
    }
}
