/*
 * Binds one show to a list row by loading the show's first photo into the image view and filling a
 * nested vertical list with the show's schedule entries. Each item owns its own schedule adapter
 * and reuses it on every bind, clearing it first. Equality and hash code depend only on the show
 * id. The layout item_show must contain ivShow and rvScheduleShow, because the view holder looks
 * both up by id.
 */
package ru.cymeza.newradio.ui.fragment.presenter.item

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import ru.cymeza.newradio.R
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.ui.fragment.shows.items.ScheduleItems

class ShowItem(val context: Context?, val show:NewRadioApi.ShowForPresenterResponse): AbstractFlexibleItem<ShowItem.ViewHolder>() {
    /**
     * Lives as long as the item rather than the view holder, so a rebind reuses it and must clear
     * it before adding entries.
     */
    private var flexAdapterSchedule = FlexibleAdapter<IFlexible<*>>(ArrayList())
    private val TAG = "PlaylistItem"
    private val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    override fun bindViewHolder(
        mAdapter: FlexibleAdapter<IFlexible<*>>?,
        holder: ViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder?.let { holder ->
            context?.let {
                val circularProgressDrawable = CircularProgressDrawable(context).apply {
                    strokeWidth = 5f
                    centerRadius = 20f
                    start()
                }
                // The show must have at least one photo, because indexing an empty list throws
                // here; a failed load shows news_back, and the spinner shows while the load runs.
                Glide.with(context).load(show.photos[0])
                    .apply(RequestOptions().error(R.drawable.news_back))
                    .placeholder(circularProgressDrawable)
                    .into(holder.image)
            }
            // Without this clear, binding the same item a second time would append every schedule
            // entry again.
            flexAdapterSchedule.clear()
            for (entry in show.schedule) {
                flexAdapterSchedule.addItem(ScheduleItems(entry))
            }

            holder.rvSchedule.apply {
                setHasFixedSize(true)
                // Replaces the layout manager and adapter on each bind, so the recycled holder
                // always shows this item's adapter.
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = flexAdapterSchedule
            }

        }
    }

    /**
     * Two items are equal whenever their show ids match, whatever the rest of the show data holds.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other)
            return true

        // The exact class is compared, so a subclass instance never equals a ShowItem.
        if (other?.javaClass != javaClass)
            return false

        other as ShowItem

        if (this.show.id != other.show.id)
            return false

        return true
    }

    override fun hashCode(): Int {
        // Kept in step with equals, which compares the same id.
        return show.id.hashCode()
    }

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_show
    }

    /**
     * Looks up both child views once, when the holder is created.
     */
    class ViewHolder(view: View?, adapter: FlexibleAdapter<out IFlexible<*>>?): FlexibleViewHolder(view,adapter) {
        val image: ImageView = itemView.findViewById(R.id.ivShow)
        val rvSchedule: RecyclerView = itemView.findViewById(R.id.rvScheduleShow)
    }

}
