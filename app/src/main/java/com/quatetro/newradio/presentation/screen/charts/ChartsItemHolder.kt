/*
 * Renders one chart entry into a list row and wires its clicks back to the adapter. A selected
 * entry gets a red background with white text, while the others get black text on white. The like
 * icon is picked from the selection state and the liked state. Taps on the like button and on the
 * whole row go to separate adapter callbacks, each with the item and its position.
 */
package com.quatetro.newradio.presentation.screen.charts

import com.quatetro.newradio.R
import com.quatetro.newradio.databinding.ItemChartBinding
import com.quatetro.newradio.domen.model.ChartItem
import com.quatetro.newradio.presentation.base.BaseAdapter
import com.quatetro.newradio.presentation.base.BaseViewHolder
import com.quatetro.newradio.utils.getCompatColor

class ChartsItemHolder(private val itemBinding: ItemChartBinding) :
    BaseViewHolder<ChartItem, ItemChartBinding>(itemBinding) {
    override fun bindView(
        data: ChartItem,
        isNotLastItem: Boolean,
        clickListeners: BaseAdapter.ClickListeners<ChartItem>?
    ) {
        itemBinding.root.setBackgroundColor(
            itemBinding.root.context.getCompatColor(if (data.isSelected) R.color.red_f33022 else R.color.white)
        )
        itemBinding.chartName.text = data.name
        itemBinding.chartName.setTextColor(
            itemBinding.root.context.getCompatColor(
                if (data.isSelected) R.color.white else R.color.black
            )
        )
        itemBinding.chartArtist.text = data.artist
        itemBinding.chartArtist.setTextColor(
            itemBinding.root.context.getCompatColor(
                if (data.isSelected) R.color.white else R.color.black
            )
        )
        // The rank comes from the holder's layout position, not from the item, and is shown
        // one-based: position 0 displays "1".
        itemBinding.chartPosition.text = (layoutPosition + 1).toString()
        itemBinding.chartPosition.setTextColor(
            itemBinding.root.context.getCompatColor(
                if (data.isSelected) R.color.white else R.color.black
            )
        )
        // Selection wins over the liked state, so a selected item always shows the selected icon
        // whether or not it is liked.
        if (data.isSelected) {
            itemBinding.likeBtn.setImageResource(R.drawable.ic_like_button_selected)
        } else if (data.liked) {
            itemBinding.likeBtn.setImageResource(R.drawable.ic_like_btn_fill)
        } else {
            itemBinding.likeBtn.setImageResource(R.drawable.ic_like_btn_empty)
        }
        // Listeners are reset on every bind so they capture the current item, and the position is
        // read when the tap happens. With null listeners, taps do nothing.
        itemBinding.likeBtn.setOnClickListener {
            clickListeners?.let { it.onElementClick?.invoke(data, absoluteAdapterPosition) }
        }
        itemBinding.root.setOnClickListener {
            clickListeners?.let { it.onItemClick?.invoke(data, absoluteAdapterPosition) }
        }
    }
}
