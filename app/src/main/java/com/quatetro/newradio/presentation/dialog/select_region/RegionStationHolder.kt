/*
 * Binds one region station row, showing title and frequency in red when isSelected is set and
 * black otherwise. A tap anywhere on the row passes the station and its adapter position to
 * onItemClick, if one is set.
 */
package com.quatetro.newradio.presentation.dialog.select_region

import com.quatetro.newradio.R
import com.quatetro.newradio.databinding.ItemRegionStationBinding
import com.quatetro.newradio.domen.model.Station
import com.quatetro.newradio.presentation.base.BaseAdapter
import com.quatetro.newradio.presentation.base.BaseViewHolder
import com.quatetro.newradio.utils.getCompatColor

class RegionStationHolder(private val itemBinding: ItemRegionStationBinding) :
    BaseViewHolder<Station, ItemRegionStationBinding>(itemBinding) {

    override fun bindView(
        data: Station,
        isNotLastItem: Boolean,
        clickListeners: BaseAdapter.ClickListeners<Station>?
    ) = with(itemBinding) {
        cityView.text = data.title
        frequencyView.text = data.frequency
        // The selected region is red
        val color = root.context.getCompatColor(if (data.isSelected) R.color.red_f33022 else R.color.black)
        cityView.setTextColor(color)
        frequencyView.setTextColor(color)
        root.setOnClickListener {
            clickListeners?.onItemClick?.invoke(data, absoluteAdapterPosition)
        }
    }
}
