/*
 * Feeds a list of ItemScoreCardModel cells into a RecyclerView. It inflates one data-bound item
 * view per cell and hands each model, with its position, to UploadScoreCardViewHolder, which does
 * all the formatting and colouring.
 */
package com.nordatra.golf.dialog_upload_score_finish

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.nordatra.golf.R
import com.nordatra.golf.databinding.ItemUploadScoreCardBinding

class UploadScoreCardAdapter(val dataListItem: ArrayList<ItemScoreCardModel>) :
    RecyclerView.Adapter<UploadScoreCardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UploadScoreCardViewHolder {
        val binding : ItemUploadScoreCardBinding? = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.item_upload_score_card, null, false)
        return UploadScoreCardViewHolder(binding!!)
    }

    override fun getItemCount(): Int {
        return dataListItem.size
    }

    override fun onBindViewHolder(holder: UploadScoreCardViewHolder, position: Int) {
        val model = dataListItem[position]
        // The position is passed on because the holder picks the row background from whether it is
        // even or odd.
        holder.bind(model, position)
    }

}
