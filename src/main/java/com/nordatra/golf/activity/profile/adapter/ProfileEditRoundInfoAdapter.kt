/*
 * RecyclerView adapter for the edit screen that lists rounds one row each. A row shows its 1-based
 * number, the club and course names, the formatted play date and the total shots. setData swaps in
 * a new list and redraws every row.
 */
package com.nordatra.golf.activity.profile.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.nordatra.golf.R
import com.nordatra.golf.databinding.ProfileEditRoundInfoItemBinding
import com.nordatra.golf.domain.Round
import com.nordatra.golf.utils.DateUtil

import java.text.SimpleDateFormat

class ProfileEditRoundInfoAdapter(context: Context, isEdit: Boolean) : RecyclerView.Adapter<ProfileEditRoundInfoAdapter.ProfileEditRoundInfoHolder>() {
    /**
     * Holds the caller's list by reference, so changes made to it outside setData are not shown
     * until a notify call.
     */
    private var data: List<Round> = mutableListOf()
    private var mContext: Context = context
    private var mIsEdit: Boolean = isEdit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileEditRoundInfoHolder {
        // Inflated with attachToParent false because RecyclerView attaches rows itself. The cast
        // requires the layout to produce this binding class.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.profile_edit_round_info_item, parent, false) as ProfileEditRoundInfoItemBinding
        return ProfileEditRoundInfoHolder(binding)
    }

    override fun onBindViewHolder(holder: ProfileEditRoundInfoHolder, position: Int) {
        val round = data[position]
        // Pattern comes from a string resource and is built again on every bind.
        @SuppressLint("SimpleDateFormat") val dateFormat = SimpleDateFormat(mContext.getString(R.string.date_format1))

        holder.binding.tvRoundInfoText.text = java.lang.String.format("%s %s", round.clubName, round.courseName)
        // Position 0 displays "1".
        holder.binding.tvRoundInfoNo.text = "" + (position + 1)
        // If parsing or formatting throws, the exception is swallowed and the date view keeps
        // whatever text it held before.
        try {
            holder.binding.tvDateText.text = dateFormat.format(DateUtil.pareStringToLog(round.playDate))
        } catch (e: Exception) {
        }

        holder.binding.tvScore.text = round.totalShot.toString()
    }

    fun setData(data: List<Round>) {
        this.data = data
        // Invalidates every row instead of the changed ones.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ProfileEditRoundInfoHolder(val binding: ProfileEditRoundInfoItemBinding) : RecyclerView.ViewHolder(binding.root)
}
