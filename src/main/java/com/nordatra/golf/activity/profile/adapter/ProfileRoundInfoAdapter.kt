/*
 * RecyclerView adapter that renders one row per round. Each row has the list index counted from
 * one, the club and course names joined by a space, a play date reformatted through a resource
 * pattern, and the shot total. The list is supplied only through setData.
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
import com.nordatra.golf.databinding.ProfileRoundInfoItemBinding
import com.nordatra.golf.domain.Round
import com.nordatra.golf.utils.DateUtil

import java.text.SimpleDateFormat

class ProfileRoundInfoAdapter(context: Context, isEdit: Boolean) : RecyclerView.Adapter<ProfileRoundInfoAdapter.ProfileRoundInfoHolder>() {
    /**
     * Replaced as a whole by setData and never copied.
     */
    private var data: List<Round> = mutableListOf()
    private var mContext: Context = context
    private var mIsEdit: Boolean = isEdit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileRoundInfoHolder {
        // attachToParent is false here since RecyclerView adds each row itself. The cast fails if
        // the layout yields another binding type.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.profile_round_info_item, parent, false) as ProfileRoundInfoItemBinding
        return ProfileRoundInfoHolder(binding)
    }

    override fun onBindViewHolder(holder: ProfileRoundInfoHolder, position: Int) {
        val round = data[position]
        // SimpleDateFormat is built per bind using the date pattern held in resources.
        @SuppressLint("SimpleDateFormat") val dateFormat = SimpleDateFormat(mContext.getString(R.string.date_format1))

        holder.binding.tvRoundInfoText.text = java.lang.String.format("%s %s", round.clubName, round.courseName)
        // Display number is position + 1, so the third row reads "3".
        holder.binding.tvRoundInfoNo.text = "" + (position + 1)
        // Any exception from parsing or formatting the date is ignored, and the date text is then
        // left unchanged.
        try {
            holder.binding.tvDateText.text = dateFormat.format(DateUtil.pareStringToLog(round.playDate))
        } catch (e: Exception) {
        }

        holder.binding.tvScore.text = round.totalShot.toString()
    }

    fun setData(data: List<Round>) {
        this.data = data
        // Refreshes all rows after the list swap.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ProfileRoundInfoHolder(val binding: ProfileRoundInfoItemBinding) : RecyclerView.ViewHolder(binding.root)
}
