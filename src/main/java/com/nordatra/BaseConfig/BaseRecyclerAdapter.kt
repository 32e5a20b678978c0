/*
 * Adapts a list of items to a RecyclerView, showing one placeholder row when the list is empty and
 * a load-more row wherever an item is null. Callers push data through setData and report paging
 * through setLoading and setLoaded. The loading and loadError flags these set decide what the
 * empty and load-more holders show the next time they are bound. Subclasses may override the two
 * message resources.
 */
package com.nordatra.BaseConfig

import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.nordatra.golf.R
import com.nordatra.golf.databinding.ItemEmptyBinding
import com.nordatra.golf.databinding.ItemLoadingMoreBinding

abstract class BaseRecyclerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<*>>(),
    BindableAdapter<T> {
    private var items: List<T> = emptyList()
    /**
     * Starts true, so the empty row shows a spinner until the first setLoaded call.
     */
    private var loading: Boolean = true
    private var loadError: Boolean = false

    @StringRes
    open val errorMessageId: Int = R.string.error_reserve_empty

    @StringRes
    open val emptyMessageId: Int = R.string.list_all_empty

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        // An empty list still reports one row so the placeholder can appear: 0 items gives 1, and
        // 3 items give 3.
        return if (items.isEmpty()) 1 else items.size
    }

    // A null item marks the load-more row.
    override fun getItemViewType(position: Int): Int {
        // Emptiness is checked first, since position 0 of an empty list has no item to read.
        return when {
            items.isEmpty() -> VIEW_EMPTY
            items[position] == null -> VIEW_LOADING_MORE
            else -> VIEW_ITEM
        }
    }

    override fun getItem(position: Int): T {
        return items[position]
    }

    override fun setData(data: List<T>) {
        items = data
        notifyDataSetChanged()
    }

    override fun setLoading() {
        // Only sets the flag; nothing is redrawn until a later notify call rebinds the holders.
        this.loading = true
    }

    override fun setLoaded(positionStart: Int, count: Int, error: Boolean) {
        this.loading = false
        this.loadError = error
        // A page starting at 0 replaces the whole list, so every row is redrawn. Later pages only
        // announce their inserted range; for example, a second page gives 25 and 25 after a first
        // page of 25.
        if (positionStart == 0) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(positionStart, count)
        }
    }

    inner class EmptyHolder(parent: ViewGroup) :
        BaseViewHolder<ItemEmptyBinding>(R.layout.item_empty, parent) {

        override fun bind(position: Int) {
            // While loading, only the spinner shows; afterwards, the text shows the error or empty
            // message, depending on loadError.
            if (loading) {
                binding.vLoading.visibility = View.VISIBLE
                binding.tvInfo.visibility = View.GONE
            } else {
                binding.vLoading.visibility = View.GONE
                binding.tvInfo.visibility = View.VISIBLE

                binding.tvInfo.text = binding.root.context.getString(
                    if (loadError) errorMessageId else emptyMessageId
                )
            }
        }
    }

    inner class LoadMoreHolder(parent: ViewGroup) :
        BaseViewHolder<ItemLoadingMoreBinding>(R.layout.item_loading_more, parent) {

        override fun bind(position: Int) {
            // Shows either the error text or the spinner, never both, depending on loadError.
            binding.vErrorLoadMore.text = binding.root.context.getString(errorMessageId)
            binding.vErrorLoadMore.visibility = if (loadError) View.VISIBLE else View.GONE
            binding.vLoading.visibility = if (loadError) View.GONE else View.VISIBLE
        }
    }

    companion object {
        const val VIEW_ITEM = 1
        const val VIEW_EMPTY = 0
        const val VIEW_LOADING_MORE = 2
    }
}
