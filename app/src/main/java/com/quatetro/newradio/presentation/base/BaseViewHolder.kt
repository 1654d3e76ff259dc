/*
 * Base row holder whose view is the binding root; bindView fills one row and is told whether
 * another row follows it.
 */
package com.quatetro.newradio.presentation.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder<T, B : ViewBinding>(binding: B) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bindView(data: T, isNotLastItem: Boolean, clickListeners: BaseAdapter.ClickListeners<T>?)
}
