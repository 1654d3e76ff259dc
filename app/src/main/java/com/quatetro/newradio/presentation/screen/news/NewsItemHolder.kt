/*
 * Shows one news entry as a list row by loading the entry's enclosure image and passing row taps,
 * with the item and its position, to the adapter's optional click listeners.
 */
package com.quatetro.newradio.presentation.screen.news

import coil.load

import com.quatetro.newradio.data.dto.NewsItem
import com.quatetro.newradio.databinding.ItemNewsBinding
import com.quatetro.newradio.presentation.base.BaseAdapter
import com.quatetro.newradio.presentation.base.BaseViewHolder

class NewsItemHolder(private val itemBinding: ItemNewsBinding) :
    BaseViewHolder<NewsItem, ItemNewsBinding>(itemBinding) {

    override fun bindView(
        data: NewsItem,
        isNotLastItem: Boolean,
        clickListeners: BaseAdapter.ClickListeners<NewsItem>?
    ) {
        itemBinding.apply {
            newsImageView.load(data.enclosure?.url)
            root.setOnClickListener {
                // The position is read when the tap happens, not at bind time, so it matches the
                // row's current place in the adapter.
                clickListeners?.onItemClick?.invoke(data, absoluteAdapterPosition)
            }
        }
    }

}
