/*
 * Shows a flat list of ListObject entries in a RecyclerView, each tagged as either a round row or
 * the footer. getItemViewType turns the tag into the enum ordinal, and onCreateViewHolder uses it
 * to inflate the footer layout or a data-bound round row. onBindViewHolder fills in the round's
 * names, date and click handler. Pages arrive through setPLayerList, which drops a trailing footer
 * before appending; tapping the footer button asks the listener for more.
 */
package com.nordatra.golf.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.nordatra.golf.R
import com.nordatra.golf.databinding.FriendHistoryItemBinding
import com.nordatra.golf.domain.Round
import com.nordatra.golf.utils.DateUtil
import java.text.SimpleDateFormat

/**
 * Adapter displaying a friend's round history with a "load more" footer
 */
class FriendHistoryAdapter(private val mContext: Context, private var mListener: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val listItem = ArrayList<ListObject>()

    /**
     * Callback interface for item clicks and loading more rounds.
     */
    interface Listener {
        fun onLoadMore()
        fun onItemClick(playerObj: Round)
    }

    /**
     * The ordinals serve as view type ints: FOOTER is 0 and ITEM_LIST is 1.
     */
    enum class VIEW_TYPE_ROUND {
        FOOTER,
        ITEM_LIST
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any other view type, including -1, gets a round row.
        if (viewType == VIEW_TYPE_ROUND.FOOTER.ordinal) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.footer_friend_detail, parent, false)
            return FooterViewHolder(view)
        }
        val binding: FriendHistoryItemBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.context), R.layout.friend_history_item, parent, false)
        return FriendSelectedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (listItem.size > 0) {
            val listRoundObject = listItem[position]
            if (listRoundObject.viewTypeRound === VIEW_TYPE_ROUND.FOOTER) {
                val footerViewHolder = holder as FooterViewHolder
                footerViewHolder.onBindingView()
            } else if (listRoundObject.viewTypeRound === VIEW_TYPE_ROUND.ITEM_LIST) {
                val roundObj = listRoundObject.itemRound
                val selectedViewHolder = holder as FriendSelectedViewHolder
                // Shows the club and course names joined by one space.
                selectedViewHolder.binding.courseName.text = String.format("%s %s", roundObj.clubName, roundObj.courseName)
                // A date that fails to parse or format lands in the empty catch, so this bind
                // leaves the date text untouched.
                try {
                    val formatter = SimpleDateFormat(mContext.getString(R.string.date_format1))
                    selectedViewHolder.binding.date.text = formatter.format(DateUtil.pareStringToLog(roundObj.playDate))
                } catch (e: Exception) {
                }
                // The listener is replaced on every bind, so a recycled holder reports the round
                // it now shows.
                selectedViewHolder.binding.friendHistoryItem.setOnClickListener(View.OnClickListener {
                    mListener.onItemClick(roundObj)
                })
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val listRoundObject = listItem[position]
        return if (listRoundObject.viewTypeRound === VIEW_TYPE_ROUND.FOOTER) {
            VIEW_TYPE_ROUND.FOOTER.ordinal
        } else if (listRoundObject.viewTypeRound === VIEW_TYPE_ROUND.ITEM_LIST) {
            VIEW_TYPE_ROUND.ITEM_LIST.ordinal
        } else -1
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    /**
     * Given [10 rounds, footer] and an incoming [10 rounds, footer], the result is [20 rounds,
     * footer]; only a footer in the last slot is dropped.
     */
    fun setPLayerList(playerList: ArrayList<ListObject>) {
        // Drop the trailing footer before appending the next page
        if (listItem.size > 0) {
            if (listItem[listItem.size - 1].viewTypeRound === VIEW_TYPE_ROUND.FOOTER) {
                listItem.remove(listItem[listItem.size - 1])
            }
        }
        listItem.addAll(playerList)
        // A full refresh is used because one call can both remove and append.
        notifyDataSetChanged()
    }

    /**
     * This is an inner class so its click handler can reach mListener. The button listener is
     * attached once, in init, when the holder is created.
     */
    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var btnExpand: TextView

        fun onBindingView() {}
        override fun onClick(v: View) {
            if (v.id == R.id.loadMoreRound) {
                mListener.onLoadMore()
            }
        }

        init {
            btnExpand = itemView.findViewById<View>(R.id.loadMoreRound) as TextView
            btnExpand.setOnClickListener(this)
        }
    }

    class FriendSelectedViewHolder(val binding: FriendHistoryItemBinding) : RecyclerView.ViewHolder(binding.root)

}
