package com.quatetro.newradio.presentation.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding

/**
 * One view type: each row is inflated with inflate and bound by the holder viewHolder builds.
 */
open class BaseAdapter<T, B : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup) -> B,
    private val viewHolder: (B) -> BaseViewHolder<T, B>,
    itemCallback: DiffUtil.ItemCallback<T>,
    private val listeners: ClickListeners<T>? = null,
) : ListAdapter<T, BaseViewHolder<T, B>>(itemCallback) {

    /**
     * onItemClick is for the row, onElementClick for a control inside it.
     */
    class ClickListeners<T>(
        val onItemClick: ((T, Int) -> Unit)? = null,
        val onElementClick: ((T, Int) -> Unit)? = null,
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        viewHolder(inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: BaseViewHolder<T, B>, position: Int) =
        holder.bindView(getItem(position), position < itemCount - 1, listeners)
}
