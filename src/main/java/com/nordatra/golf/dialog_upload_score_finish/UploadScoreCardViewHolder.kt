/*
 * Renders one scorecard cell. The label goes into the number view, and getGeneralMarkString turns
 * score and par into the mark text. Cells whose label is numeric are then coloured by setColorCell
 * from score minus par and the row position; any other cell gets black text. Finally, an empty
 * mark gives the cell a fixed background that depends on whether the label is numeric.
 */
package com.nordatra.golf.dialog_upload_score_finish

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.nordatra.golf.GolfApplication
import com.nordatra.golf.R
import com.nordatra.golf.databinding.ItemUploadScoreCardBinding
import com.nordatra.golf.utils.Utils

class UploadScoreCardViewHolder(val binding: ItemUploadScoreCardBinding) : RecyclerView.ViewHolder(binding.root) {

    protected val mContext: Context = itemView.context

    fun bind(scoreCardModel : ItemScoreCardModel, position: Int) {
        binding.tvNumberScoreUpload.text = scoreCardModel.number
        binding.tvValueScoreUpload.text =
            getGeneralMarkString(scoreCardModel.value, scoreCardModel.par)

        // Only a label that parses as an integer, e.g. "7", is coloured by score; any other label
        // skips setColorCell entirely.
        if (scoreCardModel.number.toIntOrNull() != null) {
            setColorCell(
                scoreCardModel.value,
                scoreCardModel.par,
                binding.tvValueScoreUpload,
                position
            )
        } else {
            binding.tvValueScoreUpload.setTextColor(
                ColorStateList.valueOf(Color.BLACK)
            )
        }

        // An empty mark means the score is 0. This step runs after setColorCell, so for a numeric
        // label the white set here replaces the background chosen there.
        if (getGeneralMarkString(
                scoreCardModel.value,
                scoreCardModel.par
            ) == ""
        ) {
            if (scoreCardModel.number.toIntOrNull() == null) {
                binding.tvValueScoreUpload.setBackgroundColor(Utils.getColor(R.color.gray8))
            } else {
                binding.tvValueScoreUpload.setBackgroundColor(Color.WHITE)
            }
        }
    }

    /**
     * Chooses a background from score - par: below -2 gives the gold drawable, each difference
     * from -2 to 2 gets its own fixed colour, and above 2 gets another; e.g. score 3 on par 4 is
     * -1. A score of 0 means no score yet and only applies the striped row colour, one resource
     * for even positions and the other for odd, or nothing when GolfApplication.isPuma() is true.
     */
    fun setColorCell(score: Int, par: Int, view: View, position: Int){
        var colorBgNonPlayer = R.color.scorecard_non_bg_player
        if ((position % 2) == 0) {
            colorBgNonPlayer = R.color.scorecard_non_bg_player
        } else {
            colorBgNonPlayer = R.color.scorecard_bg_player
        }
        if (score == 0) {
            if (!GolfApplication.isPuma())
                view.setBackgroundColor(Utils.getColor(colorBgNonPlayer))
            return
        } else if (score - par < -2) {
            view.setBackgroundResource(R.drawable.gold)
        } else {
            when (score - par) {
                -2 -> {
                    view.setBackgroundColor(Color.parseColor("#FC1A3A"))
                }
                -1 -> {
                    view.setBackgroundColor(Color.parseColor("#F7931E"))
                }
                0 -> {
                    view.setBackgroundColor(Color.parseColor("#05A2D3"))
                }
                1 -> {
                    view.setBackgroundColor(Color.parseColor("#043377"))
                }
                2 -> {
                    view.setBackgroundColor(Color.parseColor("#215605"))
                }
                else -> {
                    if (score - par > 2) {
                        view.setBackgroundColor(Color.parseColor("#3A3A3A"))
                    }
                }
            }
        }
    }

    /**
     * Score 0 gives an empty string, and a difference from par of -2 to 2 gives one fixed symbol
     * each. Any other difference is written as its number, e.g. score 7 on par 4 gives "3" and
     * score 1 on par 4 gives "-3".
     */
    fun getGeneralMarkString(score: Int, par: Int): String {
        return if (score == 0) {
            ""
        } else {
            when (score - par) {
                -2 -> return "\u25CE"
                -1 -> return "\u25EF"
                0 -> return "\u2212"
                1 -> return "\u25B3"
                2 -> return "\u25A1"
                else -> {
                    return (score - par).toString()
                }
            }
        }
    }

}
