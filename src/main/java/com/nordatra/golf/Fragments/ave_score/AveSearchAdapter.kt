/*
 * Shows a list of clubs from search or browsing history, followed by one footer row whose content
 * depends on the current tab and footer mode. The owner calls setFooterViewType and setData to
 * push state in, and assigns the three callback properties to receive taps. setData copies the
 * list and redraws every row. setFooterViewType only stores the mode, so it shows up the next time
 * the footer is bound. The item holder reads the shared clubs list at tap time, and the footer
 * holder reads searchTapType and footerViewType while binding.
 */
package com.nordatra.golf.Fragments.ave_score

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.nordatra.golf.R
import com.nordatra.golf.databinding.ItemFooterViewAveScoreBinding
import com.nordatra.golf.databinding.SearchCourseHistoryItemBinding
import com.nordatra.golf.domain.ClubObj

internal class AveSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_FOOTER = 1
    }
    /**
     * Owned copy of the data, refilled by setData. Positions 0 to size-1 are club rows, and
     * position size is the footer.
     */
    private val clubs: MutableList<ClubObj> = mutableListOf()
    private var searchTapType: FragmentAveScore.SearchTapType = FragmentAveScore.SearchTapType.HISTORY
    private var footerViewType: FragmentAveScore.FooterView = FragmentAveScore.FooterView.NO
    /**
     * Callbacks default to no-ops, so taps before the owner assigns them do nothing.
     */
    internal var onItemClicked: (data: ClubObj) -> Unit = {}
    internal var onLoadMoreClicked: () -> Unit = {}
    internal var onSendMailClicked: () -> Unit = {}

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // The viewType comes from getItemViewType, so item bindings are only inflated for
        // positions below clubs.size.
        if (viewType == TYPE_ITEM) {
            val binding = SearchCourseHistoryItemBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            holder = AveSearchItemViewHolder(
                itemView = binding.root
            )
        } else {
            val binding = ItemFooterViewAveScoreBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            // The parent group is kept so footer layouts can be inflated with its layout params
            // without being attached to it.
            holder = AveSearchItemFooterViewHolder(
                itemViewBinding = binding,
                viewGroup = viewGroup
            )
        }
        return holder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // This is the same test as position < clubs.size. With 3 clubs, positions 0–2 bind clubs
        // and position 3 binds the footer. The safe casts skip a holder of the other kind instead
        // of throwing.
        if (position <= clubs.size - 1) {
            (viewHolder as? AveSearchItemViewHolder)?.onBind(clubs[position])
        } else {
            (viewHolder as? AveSearchItemFooterViewHolder)?.onBind()
        }
    }

    override fun getItemCount(): Int {
        // add one view to variable for footer
        return clubs.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < clubs.size) {
            TYPE_ITEM
        } else {
            TYPE_FOOTER
        }
    }

    /**
     * No notify is called here, so call this before setData, whose full refresh rebinds the footer
     * with the new mode.
     */
    internal fun setFooterViewType(footerView: FragmentAveScore.FooterView) {
        footerViewType = footerView
    }

    internal fun setData(clubs: List<ClubObj>, searchTapType: FragmentAveScore.SearchTapType) {
        this.clubs.clear()
        this.clubs.addAll(clubs)
        this.searchTapType = searchTapType
        // A full refresh is used because both the rows and the footer may change.
        notifyDataSetChanged()
    }

    internal inner class AveSearchItemFooterViewHolder(
        private val itemViewBinding: ItemFooterViewAveScoreBinding,
        private val viewGroup: ViewGroup
    ): RecyclerView.ViewHolder(itemViewBinding.root) {

        private var btnSendMailRequest: Button? = null
        private var btnLoadMore: Button? = null

        /**
         * Each bind inflates fresh views and rebuilds the footer container, so a recycled footer
         * never keeps content from an earlier mode.
         */
        internal fun onBind() {
            with(itemView) {
                val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
                // The mail-request view is built on every bind but attached only in
                // SEARCH_LAST_PAGE or the SEARCH/NEAR_BY no-result case.
                val searchFooterView = li?.inflate(R.layout.mail_request_search, viewGroup, false)
                btnSendMailRequest = searchFooterView?.findViewById(R.id.btnRequestMail)
                // getDimension returns pixels as a float, and toInt truncates the value.
                val requestBtnHeight = context.resources.getDimension(R.dimen.ave_button_height).toInt()
                btnSendMailRequest?.layoutParams?.height = requestBtnHeight
                // Clearing the transformation method shows the button label as written, without
                // the button's default transformation.
                btnSendMailRequest?.transformationMethod = null
                btnSendMailRequest?.setOnClickListener {
                    onSendMailClicked()
                }
                val item: View?
                when (footerViewType) {
                    FragmentAveScore.FooterView.NO -> {
                        item = li?.inflate(android.R.layout.simple_list_item_1, viewGroup, false)
                    }
                    FragmentAveScore.FooterView.BROWSING_HISTORY -> {
                        item = li?.inflate(android.R.layout.simple_list_item_1, viewGroup, false)
                    }
                    FragmentAveScore.FooterView.SEARCH_LAST_PAGE -> {
                        item = searchFooterView
                    }
                    FragmentAveScore.FooterView.SEARCH_SHOW_MORE -> {
                        item = li?.inflate(R.layout.more_result_item, viewGroup, false)
                        btnLoadMore = item?.findViewById(R.id.btnMoreResult)
                        btnLoadMore?.layoutParams?.height = requestBtnHeight
                        btnLoadMore?.transformationMethod = null
                        btnLoadMore?.setOnClickListener {
                            onLoadMoreClicked()
                        }
                    }
                    else -> {
                        item = li?.inflate(android.R.layout.simple_list_item_1, viewGroup, false)
                        if (searchTapType != FragmentAveScore.SearchTapType.NEAR_BY) {
                            val tv = item?.findViewById<View>(android.R.id.text1) as? TextView
                            tv?.setTextColor(Color.BLACK)
                            tv?.textSize = 18f
                            if (searchTapType == FragmentAveScore.SearchTapType.HISTORY) {
                                tv?.text = context.resources.getString(R.string.search_ave_no_result)
                                tv?.setTypeface(null, Typeface.BOLD)
                                tv?.gravity = Gravity.CENTER
                            } else {
                                tv?.text = context.resources.getString(R.string.search_no_result)
                                tv?.setTypeface(null, Typeface.NORMAL)
                            }
                        }
                    }
                }

                if (footerViewType == FragmentAveScore.FooterView.NO &&
                    footerViewType == FragmentAveScore.FooterView.BROWSING_HISTORY) {
                    itemViewBinding.llFooterView.visibility = View.GONE
                }
                else {
                    itemViewBinding.llFooterView.visibility = View.VISIBLE
                    // Clearing is required because the container belongs to a recycled holder.
                    // Without it, children from each bind would pile up.
                    itemViewBinding.llFooterView.removeAllViews()
                    // A no-result footer on the SEARCH or NEAR_BY tab shows the message row with
                    // the mail-request button under it.
                    if ((searchTapType == FragmentAveScore.SearchTapType.SEARCH
                            || searchTapType == FragmentAveScore.SearchTapType.NEAR_BY)
                        && footerViewType == FragmentAveScore.FooterView.SEARCH_NO_RESULT) {
                        itemViewBinding.llFooterView.addView(item)
                        itemViewBinding.llFooterView.addView(searchFooterView)
                    } else {
                        itemViewBinding.llFooterView.addView(item)
                    }
                }
            }
        }
    }

    internal inner class AveSearchItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val courseNameView: TextView = itemView.findViewById(R.id.history_course_name)
        private val courseEtcView: TextView = itemView.findViewById(R.id.history_course_downloaded_date)
        private val lnPurchased: LinearLayout = itemView.findViewById(R.id.ln_purchased)

        /**
         * The listener is set once per holder and reads adapterPosition at tap time, so it follows
         * whatever club is bound now.
         */
        init {
            itemView.setOnClickListener {
                // NO_POSITION occurs while the row is being removed or laid out. clubs.size is the
                // footer position and has no club.
                if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition == clubs.size) return@setOnClickListener
                onItemClicked(clubs[adapterPosition])
            }
        }

        internal fun onBind(club: ClubObj) {
            val clubName = club.clubName
            val address = club.address
            // For example, address "" with country "Spain" gives "Spain". Address "Hill Rd" with
            // country "Spain" gives "Hill Rd, Spain". Address "Hill Rd" with country "" gives
            // "Hill Rd".
            val etc = when {
                address == "" -> {
                    if (club.country != "") club.country else ""
                }
                club.country != "" -> club.address + ", " + club.country
                else -> club.address
            }
            courseNameView.text = clubName
            // The typeface is reset because recycled holders may carry earlier styling.
            courseNameView.typeface = Typeface.DEFAULT

            courseEtcView.text = etc

            // Visibility is set on both branches so a recycled row never keeps a stale purchased
            // badge.
            if(club.isPurchased) {
                lnPurchased.visibility = View.VISIBLE
            }else{
                lnPurchased.visibility = View.GONE
            }
        }
    }
}
