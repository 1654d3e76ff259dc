/*
 * BroadcastingPresenter loads the schedule once the view is created and hands it to initView as a
 * map from tab title to that tab's entries. initView builds a ViewPagerAdapter with one
 * BroadcastFragment per entry and sets it on the pager that the TabLayout follows.
 */
package ru.cymeza.newradio.ui.fragment.broadcasting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import ru.cymeza.newradio.NewRadioApp
import ru.cymeza.newradio.R
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.databinding.FragmentTabBroadcastBinding
import ru.cymeza.newradio.presentation.broadcasting.BroadcastingPresenter
import ru.cymeza.newradio.presentation.broadcasting.BroadcastingView
import ru.cymeza.newradio.ui.activity.MainActivity
import ru.cymeza.newradio.ui.adapters.ViewPagerAdapter
import ru.cymeza.newradio.ui.fragment.NewRadioMvpFragment

/**
 * Broadcast schedule: one tab per key of the schedule, in the server's order.
 */
class BroadcastTabFragment : NewRadioMvpFragment(), BroadcastingView {

    @InjectPresenter
    lateinit var presenter: BroadcastingPresenter

    @ProvidePresenter
    fun providePresenter(): BroadcastingPresenter = NewRadioApp.component.provideBroadcastingPresenter()

    companion object {
        fun newInstance() = BroadcastTabFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_tab_broadcast, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentTabBroadcastBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        // Connectivity is checked once, when the view is created, and the cast requires
        // MainActivity as the host.
        binding.layoutNoInternet.root.visibility = if ((activity as MainActivity).isOnline()) View.GONE else View.VISIBLE
        // Linked before any adapter exists; the TabLayout fills its tabs from getPageTitle when
        // initView later sets the adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        presenter.getSchedule()
    }

    override fun initView(map: Map<String, ArrayList<NewRadioApi.ScheduleFullResponse>>) {
        // Uses the child fragment manager because the pages live inside this fragment; a new
        // adapter is built on every call.
        val adapter = ViewPagerAdapter(childFragmentManager)
        map.forEach { (day, schedule) -> adapter.addFragment(BroadcastFragment.newInstance(schedule), day) }
        // Binds the existing view again to reach the pager; requireView throws if the view has
        // already been destroyed.
        FragmentTabBroadcastBinding.bind(requireView()).viewPager.adapter = adapter
    }
}
