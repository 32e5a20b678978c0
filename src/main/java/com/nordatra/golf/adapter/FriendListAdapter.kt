/*
 * Renders one flat list of PlayerObj rows in which each row's type field, compared with TYPEVIEW
 * ordinals, picks a coloured section header (requests or friends) or a player row. The caller's
 * list passed to setPLayerList decides row order, headers included; getItemViewType and
 * onBindViewHolder both read the type from that same list, so header and item holders line up by
 * position. When not opened from settings, rows run in selection mode: a checkbox is shown and
 * checks are reported through Listener, with the shared listSelected list capping picks at three.
 * It also works as a SectionIndexer, mapping first letters of player names to row positions.
 */
package com.nordatra.golf.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.nordatra.golf.R
import com.nordatra.golf.activity.profile.util.ProfileUtils
import com.nordatra.golf.databinding.FriendListItemBinding
import com.nordatra.golf.domain.PlayerObj
import com.nordatra.golf.utils.Utils
import java.util.Locale

/**
 * fromSetting only sets isSelectFriend once at construction, so every holder this adapter binds
 * stays in one mode for its whole life.
 */
class FriendListAdapter(fromSetting: Boolean, private var mListener: Listener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    SectionIndexer {
    private var playerList: List<PlayerObj> = ArrayList()
    /**
     * Captured in onCreateViewHolder and read in onBindViewHolder to resolve header strings, so a
     * bind always follows at least one create.
     */
    private lateinit var context: Context
    private var playerRequestList: List<PlayerObj> = ArrayList()
    private var isSelectFriend: Boolean = false
    /**
     * Filled only by getSections, so getPositionForSection must not run before getSections has
     * been called.
     */
    private lateinit var mSectionPositions: ArrayList<Int>
    /**
     * Kept as the caller's own list object and handed to every item holder, so the three-pick
     * limit is checked against its contents at click time.
     */
    private var listSelected:ArrayList<PlayerObj> = ArrayList()

    init {
        isSelectFriend = !fromSetting
    }

    interface Listener {
        fun setOnCheckedChangeListener(playerObj: PlayerObj, isChecked: Boolean)
        fun onItemClick(playerObj: PlayerObj)
    }

    /**
     * Header layouts are inflated without a parent; any other view type, including the -1 from
     * getItemViewType, gets a player row.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        if(viewType == TYPEVIEW.HEADER_REQUEST.ordinal){
            val view : View = LayoutInflater.from(parent.context).inflate(R.layout.item_friend_request_header, null)
            return ViewHeader(view)
        }

        if(viewType == TYPEVIEW.HEADER_LIST.ordinal){
            val view : View = LayoutInflater.from(parent.context).inflate(R.layout.item_friend_list_header, null)
            return ViewHeader(view)
        }

        val binding: FriendListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.friend_list_item, parent, false
        )
        return FriendSelectedViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder was created for this position's type, so the casts below match as long as the
        // list has not changed between create and bind.
        val playerObj = playerList[position]
        if (playerObj.type == TYPEVIEW.ITEM.ordinal) {
            val friendHolder: FriendSelectedViewHolder = holder as FriendSelectedViewHolder
            friendHolder.setData(mListener, isSelectFriend, listSelected)
            friendHolder.displayItem(playerObj)

        }else{
            // Header
            if(playerObj.type == TYPEVIEW.HEADER_REQUEST.ordinal){
                // Both headers share ViewHeader; only the text and background colour set here tell
                // them apart.
                val headerRequest = holder as ViewHeader
                headerRequest.setHeaderText(context.getString(R.string.friend_request_section_title))
                headerRequest.setBackgroundColor(Utils.getColor(R.color.friend_request_header))
            }else if (playerObj.type == TYPEVIEW.HEADER_LIST.ordinal){
                val headerList = holder as ViewHeader
                headerList.setHeaderText(context.getString(R.string.friend_list_section_title))
                headerList.setBackgroundColor(Utils.getColor(R.color.friend_list_header))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A type value matching none of the three ordinals falls through to -1.
        if(position >= 0){
            val playerObj = playerList[position]
            if (playerObj.type == TYPEVIEW.ITEM.ordinal) {
                return TYPEVIEW.ITEM.ordinal
            }else if (playerObj.type == TYPEVIEW.HEADER_LIST.ordinal){
                return TYPEVIEW.HEADER_LIST.ordinal
            }else if (playerObj.type == TYPEVIEW.HEADER_REQUEST.ordinal){
                return TYPEVIEW.HEADER_REQUEST.ordinal
            }
        }
        return -1
    }

    override fun getItemCount(): Int {
        return playerList.size
    }

    /**
     * Replaces the list reference without copying and rebinds every row, headers included.
     */
    fun setPLayerList(playerList: List<PlayerObj>) {
        this.playerList = playerList
        notifyDataSetChanged()
    }

    /**
     * Does not refresh rows; checkbox states update on the next bind.
     */
    fun setListSelected(listSelected: ArrayList<PlayerObj>){
        this.listSelected = listSelected
    }

    /**
     * Declaration order matters: ordinals 0, 1 and 2 are the values stored in PlayerObj.type and
     * returned as view types.
     */
    enum class TYPEVIEW{
        HEADER_REQUEST, HEADER_LIST, ITEM
    }

    /**
     * Header rows are skipped, and each first letter, uppercased with the default locale, is
     * recorded once at its first row. For example items Anna at 1, Ben at 2 and bob at 4 give
     * sections A and B with positions 1 and 2. Each item name must be non-empty since its first
     * character is read.
     */
    override fun getSections(): Array<out String> {
        // 26 is only the starting capacity; more distinct letters still fit.
        val sections = ArrayList<String>(26)
        mSectionPositions = ArrayList(26)
        for (i in 0 until playerList.size) {
            if (playerList[i].type != TYPEVIEW.ITEM.ordinal) continue
            val section = playerList[i].name[0].toString().uppercase(Locale.getDefault())
            if (!sections.contains(section)) {
                sections.add(section)
                mSectionPositions.add(i)
            }
        }
        return sections.toTypedArray()
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        return mSectionPositions[sectionIndex]
    }

    /**
     * Every position maps to the first section.
     */
    override fun getSectionForPosition(position: Int): Int {
       return 0
    }

    class ViewHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val txt: TextView
        init {
            txt = itemView.findViewById<View>(R.id.tv_section) as TextView
        }
        fun setHeaderText(text: String) {
            txt.text = text
        }

        fun setBackgroundColor(color: Int){
            itemView.findViewById<View>(R.id.container).setBackgroundColor(color)
        }
    }

    /**
     * Receives listener, mode and selection list through setData, which must run before
     * displayItem.
     */
    class FriendSelectedViewHolder(val binding: FriendListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private lateinit var mListener:Listener
        private var isSelectFriend:Boolean = false
        private var listSelected:ArrayList<PlayerObj> = ArrayList()
        fun setData(listener: Listener, isSelectFriend: Boolean, listSelected:ArrayList<PlayerObj>) {
            mListener = listener
            this.isSelectFriend = isSelectFriend
            this.listSelected = listSelected
        }

        /**
         * Matches by idServer, so a different PlayerObj instance for the same server player still
         * counts as selected.
         */
        private fun checkContainPLayer(playerObj: PlayerObj):Boolean{
            if(listSelected.isNotEmpty()){
                for (player in listSelected){
                    if(player.idServer == playerObj.idServer){
                        return true
                    }
                }
            }
            return false
        }

        fun displayItem(player: PlayerObj) {
            binding.playerName.text = player.name
            if (isSelectFriend) {
                binding.iconFriendList.visibility = View.GONE
                binding.iconFriend.visibility = View.VISIBLE
                binding.checkboxSelected.visibility = View.VISIBLE
                binding.checkboxSelectedLayout.visibility = View.VISIBLE
                // The logo shows only for a non-null, non-empty realUser.
                if(player.realUser != null && player.realUser.isNotEmpty()){
                    binding.logo.visibility = View.VISIBLE
                }else{
                    binding.logo.visibility = View.GONE
                }
                ProfileUtils.displayAvatar(binding.iconFriend, player.avatar_path, player.nickName,
                    player.lastName, player.firstName, player.name, player.gender, player.ownner_flag == 1L)

                // With three already picked, checking a fourth player snaps the box back to
                // unchecked without telling the listener, while unchecking one of the three is
                // passed on because that player is in the list.
                binding.checkboxSelected.setOnCheckedChangeListener { _, isChecked ->
                    // At most three friends can be selected
                    if(listSelected.size >= 3 && !checkContainPLayer(player)){
                        binding.checkboxSelected.isChecked = false
                    }else{
                        mListener.setOnCheckedChangeListener(player, isChecked)
                    }

                }
            } else {
                binding.iconFriend.visibility = View.GONE
                binding.iconFriendList.visibility = View.VISIBLE
                binding.checkboxSelected.visibility = View.GONE
                binding.checkboxSelectedLayout.visibility = View.GONE
                if(player.realUser != null && player.realUser.isNotEmpty()){
                    binding.logo.visibility = View.VISIBLE
                }else{
                    binding.logo.visibility = View.GONE
                }
                // Outside selection mode the row takes a layout weight of 5 and fills its parent.
                val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 5F)
                binding.friendListItem.layoutParams = param
                ProfileUtils.displayAvatar(binding.iconFriendList, player.avatar_path, player.nickName,
                    player.lastName, player.firstName, player.name, player.gender, player.ownner_flag == 1L)

                // Pending requests get the request tint; other rows are reset to white because
                // holders are recycled.
                if(player.isRequest){
                    binding.itemContainer.setBackgroundColor(Utils.getColor(R.color.friend_request_item))
                }else{
                    binding.itemContainer.setBackgroundColor(Color.WHITE)
                }
            }

            // The larger area around the checkbox toggles it only in selection mode; the toggle
            // runs through the checked listener and its limit.
            binding.checkboxSelectedLayout.setOnClickListener {
                if(isSelectFriend){
                    binding.checkboxSelected.isChecked = !binding.checkboxSelected.isChecked
                }
            }

            binding.friendListItem.setOnClickListener {
                mListener.onItemClick(player)
            }
            // Restores the checked state from listSelected each time the row is bound.
            binding.checkboxSelected.isChecked = checkContainPLayer(player)
        }
    }
}
