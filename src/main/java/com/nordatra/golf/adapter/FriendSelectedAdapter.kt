/*
 * Shows the players already picked as a strip of avatar and name rows, each able to ask for its
 * own removal. The caller owns the list and pushes a whole new one through setPLayerList, which
 * rebinds every row. Removal is only reported through Listener; this adapter never edits the list
 * itself.
 */
package com.nordatra.golf.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.nordatra.golf.R
import com.nordatra.golf.activity.profile.util.ProfileUtils
import com.nordatra.golf.databinding.FriendItemBinding
import com.nordatra.golf.domain.PlayerObj

class FriendSelectedAdapter(private var mListener: Listener) :
    RecyclerView.Adapter<FriendSelectedAdapter.FriendSelectedViewHolder>() {
    private var playerList: List<PlayerObj> = ArrayList()
    interface Listener{
        fun onButtonDeleteClick(playerObj: PlayerObj)
    }
    @SuppressLint("SetTextI18n")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendSelectedViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: FriendItemBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.friend_item, parent, false
        )
        return FriendSelectedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FriendSelectedViewHolder, position: Int) {
        val player = playerList[position]
        holder.binding.playerName.text = player.name
        ProfileUtils.displayAvatar(holder.binding.iconFriend, player.avatar_path, player.nickName,
            player.lastName, player.firstName, player.name, player.gender, player.ownner_flag == 1L)

        // Tapping either the delete button or anywhere on the row reports the same removal, so
        // both targets behave alike.
        holder.binding.btnDelete.setOnClickListener {
            mListener.onButtonDeleteClick(player)
        }
        holder.binding.selectedItemLayout.setOnClickListener {
            mListener.onButtonDeleteClick(player)
        }
    }

    override fun getItemCount(): Int {
        return playerList.size
    }

    /**
     * Stores the given list without copying and redraws all rows; callers pass a new list after
     * each change.
     */
    fun setPLayerList(playerList: List<PlayerObj>) {
        this.playerList = playerList
        notifyDataSetChanged()
    }

    class FriendSelectedViewHolder(val binding: FriendItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
