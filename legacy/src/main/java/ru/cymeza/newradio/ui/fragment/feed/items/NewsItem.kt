/*
 * Turns one news record into a list row for FlexibleAdapter, which inflates the layout named by
 * getLayoutRes, caches its views through createViewHolder and fills them in bindViewHolder.
 * Binding sets the title, a date line taken from the first event string and an image loaded by
 * Glide with a spinner while it loads. Items compare and hash by news id only, so the adapter
 * treats two items with the same id as the same row. Without a context the row is bound with text
 * only and no image load is started.
 */
package ru.cymeza.newradio.ui.fragment.feed.items

import android.content.Context
import android.os.Build
import android.text.Html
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

class NewsItem(
    val context: Context?,
    val news: NewRadioApi.News,
    val fullImage: Boolean = false
) : AbstractFlexibleItem<NewsItem.ViewHolder>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Matching on the runtime class means a NoticeItem holding the same news id is never equal
        // to a NewsItem.
        if (other?.javaClass != javaClass) return false

        other as NewsItem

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
        // Both branches set visibility because rows are recycled, and a row hidden for one item
        // must show again for the next.
        if (news.tags?.contains("no-headers") == true)
            holder.titleTextView.visibility = View.GONE
        else holder.titleTextView.visibility = View.VISIBLE
        // Only the first event string is shown, with its HTML stripped; a null or empty list
        // shows no date.
        if (!news.event.isNullOrEmpty()) {
            holder.dateTextView.text = stripHtml(news.event.first())
        } else holder.dateTextView.text = ""
        context?.let {
            // The spinner acts as the placeholder until the image arrives or the load fails.
            val circularProgressDrawable = CircularProgressDrawable(it).apply {
                strokeWidth = 5f
                centerRadius = 20f
                start()
            }
            // Each mode falls through three URLs in a different order. Example: with
            // mobileBackground null, mobileImage "a" and image "b", the list mode loads "a" and
            // the full mode loads "b".
            val glideRequest =
                Glide.with(it).load(
                    if (!fullImage) news.mobileBackground ?: news.mobileImage ?: news.image
                    else news.mobileBackground ?: news.image ?: news.mobileImage
                )
            // Any failed load shows the bundled news background instead.
            val rOption = RequestOptions()
                .error(R.drawable.news_back)
                .centerCrop()
            glideRequest
                .apply(rOption)
                .centerCrop()
                .placeholder(circularProgressDrawable)
                .into(holder.imageView)
        }

    }

    // Drops the first line break and joins the remaining lines with spaces
    fun stripHtml(html: String): String {
        // API 24 and up takes the flags overload; older versions use the single-argument form.
        // After conversion, "A\nB\nC" becomes "AB\nC" and then "AB C".
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
                .replaceFirst("\n".toRegex(), "")
                .replace("\n".toRegex(), " ").trim()

        } else {
            Html.fromHtml(html).toString()
                .replaceFirst("\n".toRegex(), "")
                .replace("\n".toRegex(), " ").trim()
        }
    }

    /**
     * Hashes the same id that equals compares, so equal items always share a hash.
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
        return R.layout.item_news
    }

    /**
     * Looks the views up once per inflated row, so later binds reuse them.
     */
    class ViewHolder(
        view: View,
        adapter: FlexibleAdapter<out IFlexible<*>>
    ) :
        FlexibleViewHolder(view, adapter) {
        val titleTextView: TextView = itemView.findViewById(R.id.tvTitle)
        val dateTextView: TextView = itemView.findViewById(R.id.tvDateTime)
        val imageView: ImageView = itemView.findViewById(R.id.ivImage)
    }
}
