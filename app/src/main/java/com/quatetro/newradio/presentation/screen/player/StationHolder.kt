/*
 * Binds one Station to an item row: its cover is loaded into imageView, desaturated unless the
 * station is selected, and a tap on the row is passed to the adapter's click listener with the
 * holder's position.
 */
package com.quatetro.newradio.presentation.screen.player

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import com.quatetro.newradio.R
import com.quatetro.newradio.databinding.ItemStationBinding
import com.quatetro.newradio.domen.model.Station
import com.quatetro.newradio.presentation.base.BaseAdapter
import com.quatetro.newradio.presentation.base.BaseViewHolder
import com.quatetro.newradio.utils.loadImage

class StationHolder(private val itemBinding: ItemStationBinding) :
    BaseViewHolder<Station, ItemStationBinding>(itemBinding) {

    override fun bindView(
        data: Station,
        isNotLastItem: Boolean,
        clickListeners: BaseAdapter.ClickListeners<Station>?
    ) = itemBinding.run {
        imageView.loadImage(
            data.cover,
            R.drawable.ic_launcher,
            false,
        )
        // Unselected stations are shown in grayscale
        imageView.colorFilter =
            ColorMatrixColorFilter(ColorMatrix().apply {
                // A new matrix and filter are set on every bind, so a recycled view never keeps
                // the previous station's saturation.
                setSaturation(if (data.isSelected) 1f else 0f)
            })

        root.setOnClickListener {
            // The position is read when the tap happens; a null listener or onItemClick ignores
            // the tap.
            clickListeners?.onItemClick?.invoke(data, absoluteAdapterPosition)
        }
    }
}
