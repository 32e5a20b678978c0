/*
 * Binds purchase records to list rows. It picks a holder for the empty, load-more and record view
 * types that the base adapter reports, and it supplies the string resources for the empty and
 * error messages. Each record row builds an item view model and sets the price text, an
 * alternating background and a selected state.
 */
package com.nordatra.golf.activity.purchase_history.history

import android.view.ViewGroup
import com.nordatra.BaseConfig.BaseRecyclerAdapter
import com.nordatra.BaseConfig.BaseViewHolder
import com.nordatra.golf.R
import com.nordatra.golf.databinding.ItemPurchaseHistoryBinding
import com.nordatra.golf.domain.PurchaseHistoryRecord

class PurchaseHistoryAdapter : BaseRecyclerAdapter<PurchaseHistoryRecord>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewHoldeType: Int): BaseViewHolder<*> {
        return when (viewHoldeType) {
            // View type 0 gets the empty-message holder and type 2 gets the load-more holder.
            // Every other type is treated as a record row.
            0 -> EmptyHolder(parent)
            2 -> LoadMoreHolder(parent)
            else -> HistoryPurchaseViewHolder(parent)
        }
    }

    override val emptyMessageId: Int = R.string.history_purchase_empty
    override val errorMessageId: Int = R.string.history_purchase_error

    inner class HistoryPurchaseViewHolder(
        parent: ViewGroup
    ) : BaseViewHolder<ItemPurchaseHistoryBinding>(R.layout.item_purchase_history, parent) {
        override fun bind(position: Int) {
            val item = getItem(position)
            val viewModel = PurchaseHistoryItemViewModel(item)
            binding.viewModel = viewModel
            // A JPY code, matched case-insensitively, is replaced by the localized currency
            // string. Any other code is shown as it is.
            val currency = binding.root.context.getString(R.string.purchase_currency).takeIf { viewModel.currency?.equals("JPY", true) == true } ?: viewModel.currency
            binding.tvPrice.text = "${viewModel.amount} $currency"

            // Rows alternate by position, so position 3 gets color_59 and position 4 gets white.
            // isSelected is reset here because holders are reused for other rows.
            when (position % 2) {
                0 -> {
                    binding.root.isSelected = false
                    binding.root.setBackgroundResource(R.color.white)
                }
                1 -> {
                    binding.root.isSelected = false
                    binding.root.setBackgroundResource(R.color.color_59)
                }
            }

            // Only an expired value of exactly false marks the row selected. A null value leaves
            // it unselected.
            if (viewModel.expired == false) {
                binding.root.isSelected = true
            }
        }
    }
}
