/*
 * Binds one EpisodeItem to a rounded card whose colours follow its selection: selected episodes
 * get a red background with white text, others white with black text. The publish date is
 * formatted with DateFormats.SIMPLE. A tap is passed to the adapter's click listener with the
 * holder's current position.
 */
package com.quatetro.newradio.presentation.screen.podcast

import com.quatetro.newradio.R
import com.quatetro.newradio.databinding.ItemEpisodeBinding
import com.quatetro.newradio.domen.model.EpisodeItem
import com.quatetro.newradio.presentation.base.BaseAdapter
import com.quatetro.newradio.presentation.base.BaseViewHolder
import com.quatetro.newradio.utils.DateFormats
import com.quatetro.newradio.utils.dpToPx
import com.quatetro.newradio.utils.getCompatColor
import com.quatetro.newradio.utils.setCornerRadius
import com.quatetro.newradio.utils.toText

class EpisodeItemHolder(private val itemBinding: ItemEpisodeBinding) :
    BaseViewHolder<EpisodeItem, ItemEpisodeBinding>(itemBinding) {

    override fun bindView(
        data: EpisodeItem,
        isNotLastItem: Boolean,
        clickListeners: BaseAdapter.ClickListeners<EpisodeItem>?
    ) = with(itemBinding) {
        // The 8 dp radius is converted to pixels through the row's own context on each bind.
        root.setCornerRadius(root.context.dpToPx(8))
        root.setBackgroundColor(
            root.context.getCompatColor(if (data.isSelected) R.color.red_f33022 else R.color.white)
        )

        episodeNameView.text = data.name
        episodeNameView.setTextColor(
            root.context.getCompatColor(if (data.isSelected) R.color.white else R.color.black)
        )
        // A null publishDate writes an empty string, so a recycled row never shows the previous
        // episode's date.
        episodeDateView.text = data.publishDate?.toText(DateFormats.SIMPLE) ?: ""

        root.setOnClickListener {
            clickListeners?.onItemClick?.invoke(data, absoluteAdapterPosition)
        }
    }
}
