/*
 * Feeds PodcastItem rows to an AdapterView through the plain ListAdapter interface, listing
 * selected podcasts first and disabling them. setItems only swaps the list: the observer methods
 * are empty, so no observer is told of the change. getView inflates a new row on each call,
 * colours it by selection and sends its clicks to onItemClick.
 */
package com.quatetro.newradio.presentation.screen.podcast

import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter
import com.quatetro.newradio.R
import com.quatetro.newradio.databinding.ItemPodcastBinding
import com.quatetro.newradio.domen.model.PodcastItem
import com.quatetro.newradio.utils.getCompatColor

class PodcastItemsAdapter(private val onItemClick: (PodcastItem) -> Unit) :
    ListAdapter {
    private var _items = listOf<PodcastItem>()


    fun setItems(items: List<PodcastItem>) {
        // Selected items go first
        _items = items.sortedBy { !it.isSelected }
    }

    override fun areAllItemsEnabled(): Boolean {
        // True only when no item is selected; an empty list also gives true.
        return _items.all { !it.isSelected }
    }

    override fun isEnabled(position: Int): Boolean {
        return !_items[position].isSelected
    }

    override fun registerDataSetObserver(observer: DataSetObserver?) {}
    override fun unregisterDataSetObserver(observer: DataSetObserver?) {}

    override fun getCount(): Int = _items.size
    override fun getItem(position: Int): Any = _items[position]
    override fun getItemId(position: Int): Long = position.toLong()
    override fun hasStableIds(): Boolean = true
    override fun isEmpty() = _items.isEmpty()
    override fun getItemViewType(position: Int) = 0
    override fun getViewTypeCount() = 1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = ItemPodcastBinding.inflate(LayoutInflater.from(parent?.context), parent, false)

        binding.root.let {
            it.text = _items[position].name
            it.setTextColor(
                it.context.getCompatColor(if (_items[position].isSelected) R.color.gray_a0a0a0 else R.color.black)
            )
            it.setOnClickListener {
                onItemClick(_items[position])
            }
            return it
        }
    }
}
