/*
 * Shows one schedule entry in a FlexibleAdapter list with layout item_full_schedule: the view
 * holder gets the entry name and an "HH:mm - HH:mm" time range. Two items count as equal when
 * their entries share the same link, and the hash uses that link too, so the adapter treats them
 * as the same row.
 */
package ru.cymeza.newradio.presentation.broadcasting.item

import android.view.View
import android.widget.TextView

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import ru.cymeza.newradio.R
import ru.cymeza.newradio.data.network.NewRadioApi

class BroadcastScheduleItem(val item: NewRadioApi.ScheduleFullResponse) : AbstractFlexibleItem<BroadcastScheduleItem.ViewHolder>() {
    /**
     * Both startDate and endDate must be non-null, and a non-blank one must have at least 16
     * characters for substring(11, 16). For example, a start with "18:00" and an end with "20:30"
     * at offsets 11 to 15 give "18:00 - 20:30". If either date is blank, the time text is empty.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder?, position: Int,
                                payloads: MutableList<Any>?) {
        val time: String
        // Dates are expected in "yyyy-MM-dd HH:mm..." form; only the HH:mm part is shown
        time = if (item.startDate!!.isNotBlank() && item.endDate!!.isNotBlank()) {
            val startTime = item.startDate.substring(11, 16)
            val endTime = item.endDate.substring(11, 16)
            "$startTime - $endTime"
        } else ""
        // The holder is nullable here, so a null holder skips binding without any error.
        holder?.apply {
            title.text = item.name
            this.time.text = time
        }
    }

    /**
     * Only the link is compared, so entries with the same link but a different name or different
     * times are treated as the same item.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as BroadcastScheduleItem
        if (item.link != other.item.link) return false

        return true
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun hashCode(): Int {
        return item.link.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_full_schedule
    }

    class ViewHolder(view: View, adapter: FlexibleAdapter<out IFlexible<*>>) : FlexibleViewHolder(view, adapter) {
        var title: TextView = itemView.findViewById(R.id.tvTitle)
        val time: TextView = itemView.findViewById(R.id.tvTime)
    }
}
