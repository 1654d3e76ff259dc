/*
 * Lets a list diff match stations by name alone. A matched station is redrawn when any of its
 * fields differs.
 */
package com.quatetro.newradio.presentation.screen.player

import androidx.recyclerview.widget.DiffUtil
import com.quatetro.newradio.domen.model.Station

object StationComparator : DiffUtil.ItemCallback<Station>() {
    override fun areItemsTheSame(oldItem: Station, newItem: Station) = oldItem.name == newItem.name
    override fun areContentsTheSame(oldItem: Station, newItem: Station) = oldItem == newItem
}
