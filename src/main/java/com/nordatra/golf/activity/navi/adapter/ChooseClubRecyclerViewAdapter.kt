/*
 * Lists clubs as rows with an icon, a type and a formatted distance, and keeps one row marked as
 * chosen. A tap finds the row that is chosen now, moves the mark to the tapped row by changing the
 * shared ClubItem objects, redraws both rows and then passes the tapped item to the callback.
 */
package com.nordatra.golf.activity.navi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nordatra.golf.activity.navi.model.ClubItem
import com.nordatra.golf.databinding.ItemClubBinding

class ChooseClubRecyclerViewAdapter(private val naviUnit: String, private val list: List<ClubItem>, private val onClickClubItem: (item: ClubItem) -> Unit
) : RecyclerView.Adapter<ChooseClubRecyclerViewAdapter.ChooseClubViewHolder>() {
    /**
     * Holds the index of the last chosen row found by a scan; it starts at 0 and keeps its old
     * value when no row is chosen.
     */
    private var itemClubOldPosition: Int = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseClubViewHolder =
            ChooseClubViewHolder(ItemClubBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ChooseClubViewHolder, position: Int) {
        holder.onBind(list[position], position)
    }

    inner class ChooseClubViewHolder(private val itemBinding: ItemClubBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        init {
            itemBinding.root.setOnClickListener {
                // A tap can arrive while the row is being removed or rebound, and NO_POSITION
                // would make the list lookups below fail.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The filter runs for its side effect: each chosen item overwrites the index, so
                // with several chosen rows the last one wins.
                val chosenClubList = list.filterIndexed { index, clubItem -> if (clubItem.isChoose) itemClubOldPosition = index; clubItem.isChoose }
                if (itemClubOldPosition == -1) return@setOnClickListener
                // The old row is cleared first, so a tap on the row already chosen keeps it chosen.
                list[itemClubOldPosition].isChoose = false
                list[adapterPosition].isChoose = true
                // Both rows are redrawn so that the check mark moves.
                notifyItemChanged(adapterPosition)
                notifyItemChanged(itemClubOldPosition)
                onClickClubItem(list[adapterPosition])
            }
        }
        fun onBind(item: ClubItem, position: Int) {
            itemBinding.imgClub.setImageResource(item.icon)
            itemBinding.tvTypeClub.text = item.type
            // naviUnit is the format pattern for the distance, so it must hold a placeholder that
            // matches the distance's type.
            itemBinding.tvClubDistance.text = String.format(naviUnit, item.distance)
            itemBinding.imgClubChoose.visibility = if (item.isChoose) View.VISIBLE else View.GONE
            // The bottom view shows only on the last row.
            itemBinding.viewBottom.visibility =
                    if (position != list.size - 1) View.GONE else View.VISIBLE
        }
    }
}
