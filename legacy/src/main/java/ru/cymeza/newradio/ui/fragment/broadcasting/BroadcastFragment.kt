/*
 * Shows a list of ScheduleFullResponse entries, read from the fragment's arguments, as
 * BroadcastScheduleItem rows in a FlexibleAdapter; BroadcastTabFragment creates one of these
 * fragments per tab.
 */
package ru.cymeza.newradio.ui.fragment.broadcasting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import ru.cymeza.newradio.R
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.databinding.FragmentBroadcastBinding
import ru.cymeza.newradio.presentation.broadcasting.item.BroadcastScheduleItem

/**
 * One day of the schedule, handed over in the arguments.
 */
class BroadcastFragment : Fragment() {

    companion object {
        private const val ARG_SCHEDULE = "schedule"

        /**
         * Keeping the list in the arguments lets the FragmentManager recreate the fragment with
         * its schedule, which a constructor parameter would not allow.
         */
        fun newInstance(schedule: ArrayList<NewRadioApi.ScheduleFullResponse>) = BroadcastFragment().apply {
            arguments = Bundle().apply { putParcelableArrayList(ARG_SCHEDULE, schedule) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_broadcast, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = FlexibleAdapter<IFlexible<*>>(ArrayList())
        // A missing list leaves the adapter empty; otherwise the rows follow the list's order.
        requireArguments().getParcelableArrayList<NewRadioApi.ScheduleFullResponse>(ARG_SCHEDULE)?.forEach {
            adapter.addItem(BroadcastScheduleItem(it))
        }
        FragmentBroadcastBinding.bind(view).rvSchedule.apply {
            layoutManager = LinearLayoutManager(context)
            // The explicit this targets the RecyclerView's adapter, while the bare name resolves
            // to the local val.
            this.adapter = adapter
        }
    }
}
