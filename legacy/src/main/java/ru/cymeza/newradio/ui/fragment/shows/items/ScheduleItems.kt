/*
 * Turns one schedule entry from the API into a list row with its week days and time range. The
 * adapter creates the holder once to find both text views, then binds the entry's text into them.
 * equals matches only the same instance, and hashCode is the same for every instance.
 */
package ru.cymeza.newradio.ui.fragment.shows.items

import android.view.View
import android.widget.TextView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import ru.cymeza.newradio.R
import ru.cymeza.newradio.data.network.NewRadioApi

class ScheduleItems(private val schedule: NewRadioApi.ScheduleResponse) :
    AbstractFlexibleItem<ScheduleItems.ViewHolder>() {

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: ViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // Safe calls make binding a no-op when the holder is null.
        holder?.tvWeekDays?.text = schedule.weekDays
        // Every hyphen starts a new line, so "10:00-12:00" shows as "10:00" over "-12:00".
        holder?.tvTime?.text = schedule.times.replace("-", "\n-")
    }

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_schedule
    }

    class ViewHolder(view: View?, adapter: FlexibleAdapter<out IFlexible<*>>?) :
        FlexibleViewHolder(view, adapter) {

        val tvWeekDays: TextView = itemView.findViewById(R.id.tvWeekDays)
        val tvTime: TextView = itemView.findViewById(R.id.tvTime)
    }
}
