/*
 * Base holder that by default inflates its layout with data binding, detached from the parent, and
 * gives subclasses the binding.
 */
package com.nordatra.BaseConfig

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T : ViewDataBinding>(
    @LayoutRes layoutId: Int,
    parent: ViewGroup,
    protected val binding: T = DataBindingUtil.inflate(
        LayoutInflater.from(parent.context), layoutId, parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Subclasses fill the binding here for the given adapter position.
     */
    abstract fun bind(position: Int)
}
