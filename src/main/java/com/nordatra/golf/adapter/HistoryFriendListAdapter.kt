/*
 * Feeds a RecyclerView with a flat list of PlayerObj rows. Each row's type field picks a header
 * layout or a player row, and only player rows are bound. Tapping a player row makes it the single
 * ticked row: the click handler records the position and asks for a rebind, and onBindViewHolder
 * then shows the checkbox and reports the change through Listener. selectedPosition, lastPosition
 * and isLoadFormSort are shared by the click handler and the bind pass. When
 * setIsLoadFromSort(true) is set, binding restores the tick by matching idServer against
 * listSelected instead of by position. First letters of player names also drive a SectionIndexer.
 */
package com.nordatra.golf.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SectionIndexer
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.nordatra.golf.R
import com.nordatra.golf.activity.profile.util.ProfileUtils
import com.nordatra.golf.databinding.HistoryFriendListItemBinding
import com.nordatra.golf.domain.PlayerObj

import java.util.Locale

class HistoryFriendListAdapter(private var mListener: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SectionIndexer {

    enum class TYPEVIEW {
        HEADER_REQUEST,
        HEADER_LIST,
        ITEM
    }

    class FriendSelectedViewHolder(val binding: HistoryFriendListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private var isSelectFriend = false

        private lateinit var mListener: Listener
        private var listSelected = ArrayList<PlayerObj>()
        /**
         * onBindViewHolder calls this on every bind, so the holder always holds the adapter's
         * current listener and a reference to its selection list, not a copy.
         */
        fun setData(listener: Listener, _listSelected: ArrayList<PlayerObj>) {
            this.mListener = listener
            this.listSelected = _listSelected
        }

        /**
         * Matches by idServer rather than object identity, so a player from a reloaded list still
         * counts as selected; returns false when the list is empty.
         */
        private fun checkContainPLayer(playerObj: PlayerObj): Boolean {
            if (listSelected.isNotEmpty()) {
                for (item in listSelected) {
                    if (item.idServer == playerObj.idServer) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Always hides iconFriendList and shows iconFriend; logo is shown only when realUser is
         * non-null and non-empty.
         */
        fun displayItem(player: PlayerObj, position: Int) {
            binding.playerName.text = player.name

            binding.iconFriendList.visibility = View.GONE
            binding.iconFriend.visibility = View.VISIBLE

            if (player.realUser != null && player.realUser.isNotEmpty()) {
                binding.logo.visibility = View.VISIBLE
            } else {
                binding.logo.visibility = View.GONE
            }
            // The last argument is true only when ownner_flag equals 1.
            ProfileUtils.displayAvatar(
                binding.iconFriend,
                player.avatar_path,
                player.nickName,
                player.lastName,
                player.firstName,
                player.name,
                player.gender,
                player.ownner_flag.toLong() == 1L
            )
        }
    }

    interface Listener {
        fun setOnCheckedChangeListener(playerObj: PlayerObj, isChecked: Boolean)
    }

    private var playerList: List<PlayerObj> = mutableListOf()
    private var listSelected = arrayListOf<PlayerObj>()
    private var selectedPosition = -1
    var lastPosition = -1
    private lateinit var context: Context
    private var isLoadFormSort = false

    /**
     * viewType is the enum ordinal returned by getItemViewType; any value other than the two
     * header ordinals, including -1, gets the player row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        if (viewType == TYPEVIEW.HEADER_REQUEST.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_friend_request_header, null)
            return ViewHeader(view)
        } else if (viewType == TYPEVIEW.HEADER_LIST.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_friend_list_header, null)
            return ViewHeader(view)
        } else {
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.history_friend_list_item, parent, false
            )
            return FriendSelectedViewHolder(binding as HistoryFriendListItemBinding)
        }

    }

    /**
     * Header rows and rows of unknown type fall through without binding, so headers keep the text
     * from their layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (playerList != null) {
            val playerObj = playerList!![position]
            if (playerObj != null && playerObj.type == TYPEVIEW.ITEM.ordinal) {
                val friendSelectedViewHolder = holder as FriendSelectedViewHolder
                friendSelectedViewHolder.setData(mListener, listSelected)
                friendSelectedViewHolder.displayItem(playerObj, position)

                // Tapping the row that is already ticked (lastPosition == position) hides the tick
                // directly, reports unchecked and resets both positions to -1 without a rebind.
                // Any other tap only sets selectedPosition and rebinds the new and old rows, and
                // the tick moves during those binds. Example: lastPosition 3, tap row 5 → rows 5
                // and 3 rebind; row 5 shows the tick, reports checked and sets lastPosition 5, and
                // row 3 no longer matches selectedPosition, so its tick is hidden.
                friendSelectedViewHolder.binding.itemContainer.setOnClickListener {
                    selectedPosition = position
                    isLoadFormSort = false
                    if (lastPosition == position) {
                        (holder as FriendSelectedViewHolder).binding.iconCheckbox.visibility = View.GONE
                        mListener.setOnCheckedChangeListener(playerObj, false)
                        lastPosition = -1
                        selectedPosition = -1
                    } else {
                        notifyItemChanged(position)
                        if (lastPosition > -1) {
                            notifyItemChanged(lastPosition)
                        }
                    }
                }

                if (!isLoadFormSort) {
                    // The selected row reports checked each time it binds, so scrolling it back
                    // into view calls the listener with true again.
                    if (selectedPosition == position) {
                        if (lastPosition == position && lastPosition != selectedPosition) {
                            friendSelectedViewHolder.binding.iconCheckbox.visibility = View.GONE
                            mListener.setOnCheckedChangeListener(playerObj, false)
                            lastPosition = -1
                        } else {
                            friendSelectedViewHolder.binding.iconCheckbox.visibility = View.VISIBLE
                            mListener.setOnCheckedChangeListener(playerObj, true)
                            lastPosition = position
                        }

                    } else {
                        friendSelectedViewHolder.binding.iconCheckbox.visibility = View.GONE
                    }
                } else {
                    // Restore the selection after the list has been re-sorted
                    if (listSelected.size == 1) {
                        // Restoration handles only a one-entry selection list. Matching by
                        // idServer moves both positions to the row's new index. Example: the
                        // player moves from index 2 to 7 after a sort; binding row 7 sets
                        // lastPosition and selectedPosition to 7.
                        if (playerObj.idServer == listSelected[0].idServer) {
                            friendSelectedViewHolder.binding.iconCheckbox.visibility = View.VISIBLE
                            mListener.setOnCheckedChangeListener(playerObj, true)
                            lastPosition = position
                            selectedPosition = position
                        } else {
                            friendSelectedViewHolder.binding.iconCheckbox.visibility = View.GONE
                        }
                        // Sort mode ends only when the last index is bound, so until that row is
                        // shown, later binds keep using this restore path.
                        if (position == playerList!!.size - 1) {
                            isLoadFormSort = false
                        }
                    } else if (listSelected.size == 0) {
                        friendSelectedViewHolder.binding.iconCheckbox.visibility = View.GONE
                        if (position == playerList!!.size - 1) {
                            isLoadFormSort = false
                        }
                    }

                }
            }
        }
    }

    /**
     * Returns the ordinal that matches the row's type, or -1 for a negative position or any other
     * type.
     */
    override fun getItemViewType(position: Int): Int {
        if (playerList != null && position >= 0) {
            val playerObj = playerList!![position]
            if (playerObj != null) {
                if (playerObj.type == TYPEVIEW.ITEM.ordinal)
                    return TYPEVIEW.ITEM.ordinal
                else if (playerObj.type == TYPEVIEW.HEADER_LIST.ordinal) {
                    return TYPEVIEW.HEADER_LIST.ordinal
                } else if (playerObj.type == TYPEVIEW.HEADER_REQUEST.ordinal) {
                    return TYPEVIEW.HEADER_REQUEST.ordinal
                }
            }
        }
        return -1
    }

    override fun getItemCount(): Int {
        return if (playerList != null) {
            playerList!!.size
        } else {
            0
        }
    }

    fun setIsLoadFromSort(isLoad: Boolean) {
        isLoadFormSort = isLoad
    }

    /**
     * Replaces the list reference and redraws every row. selectedPosition and lastPosition are not
     * reset, so they keep pointing at old indices unless sort mode is on.
     */
    fun setPLayerList(playerList: List<PlayerObj>) {
        this.playerList = playerList
        notifyDataSetChanged()
    }

    /**
     * Only stores the reference and triggers no redraw, so it takes effect on the next bind, such
     * as the one from setPLayerList.
     */
    fun setListSelected(listSelected: ArrayList<PlayerObj>) {
        this.listSelected = listSelected
    }

    /**
     * Filled by getSections, so getPositionForSection called before getSections throws because the
     * property is not yet initialised.
     */
    private lateinit var mSectionPositions: ArrayList<Int>

    // One section per distinct upper-cased first letter of the item names
    override fun getSections(): Array<String> {
        val sections = ArrayList<String>(26)
        mSectionPositions = ArrayList(26)
        var i = 0
        val size = playerList.size
        while (i < size) {
            if (playerList[i].type == TYPEVIEW.ITEM.ordinal) {
                // Header rows are skipped, but the recorded positions are list indices that count
                // headers. Example: [header, "anna", "Bob", "alex"] → sections "A","B" with
                // positions 1 and 2.
                val section = playerList[i].name[0].toString().uppercase(Locale.getDefault())
                if (!sections.contains(section)) {
                    sections.add(section)
                    mSectionPositions.add(i)
                }
            }
            i++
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

    /**
     * The view looks up tv_section once at creation, so both header layouts need that id;
     * setBackgroundColor looks up container on every call.
     */
    class ViewHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val txt: TextView

        init {
            txt = itemView.findViewById<View>(R.id.tv_section) as TextView
        }

        fun setHeaderText(text: String) {
            txt.setText(text)
        }

        fun setBackgroundColor(color: Int) {
            itemView.findViewById<View>(R.id.container).setBackgroundColor(color)
        }
    }
}
