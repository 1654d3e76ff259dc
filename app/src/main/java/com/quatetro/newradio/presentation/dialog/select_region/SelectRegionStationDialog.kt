/*
 * Dialog listing region stations. The caller passes the selected station, the list and a callback.
 * initView marks the selected station by name for display and builds an adapter. A tap hands the
 * chosen station to the callback and closes the dialog.
 */
package com.quatetro.newradio.presentation.dialog.select_region

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.quatetro.newradio.databinding.DialogSelectRegionBinding
import com.quatetro.newradio.databinding.ItemRegionStationBinding
import com.quatetro.newradio.domen.model.Station
import com.quatetro.newradio.presentation.base.BaseAdapter
import com.quatetro.newradio.presentation.base.BaseDialog
import com.quatetro.newradio.presentation.screen.player.StationComparator

/**
 * Lists the region stations; choosing one hands it to onSelect and closes the dialog.
 */
class SelectRegionStationDialog : BaseDialog<DialogSelectRegionBinding>() {
    private var selected: Station? = null
    private var stations: List<Station> = emptyList()
    /**
     * Gets the chosen station.
     */
    private var onSelect: ((Station) -> Unit)? = null

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogSelectRegionBinding.inflate(inflater, container, false)

    override fun DialogSelectRegionBinding.initView() {
        frequencyLayout.frequencyView.text = selected?.frequency.orEmpty()
        frequencyLayout.cityView.text = selected?.title.orEmpty()
        closeButton.setOnClickListener { dismiss() }
        // A new adapter is built each time the view is set up, filled from the stored list.
        regionsView.adapter = BaseAdapter<Station, ItemRegionStationBinding>(
            { inflater, parent -> ItemRegionStationBinding.inflate(inflater, parent, false) },
            { RegionStationHolder(it) },
            StationComparator,
            BaseAdapter.ClickListeners({ station, _ ->
                onSelect?.invoke(station.copy(isSelected = false))
                // The callback gets a copy with isSelected cleared, so the flag added for display
                // stays inside this dialog.
                dismiss()
            }),
        ).apply {
            // Only the station whose name equals the selected one's is flagged; other fields are
            // not compared.
            submitList(stations.map { it.copy(isSelected = it.name == selected?.name) })
        }
    }

    companion object {
        /**
         * The arguments are kept only in fields, so a recreated dialog lists nothing.
         */
        fun show(fm: FragmentManager?, selected: Station?, stations: List<Station>, onSelect: (Station) -> Unit) =
            fm?.let {
                SelectRegionStationDialog().apply {
                    this.selected = selected
                    this.stations = stations
                    this.onSelect = onSelect
                }.show(it, SelectRegionStationDialog::class.java.name)
            }
    }
}
