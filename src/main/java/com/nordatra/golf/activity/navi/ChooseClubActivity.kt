/*
 * Shows the club list from NaviUtils with one club pre-marked as chosen, and returns the tapped
 * club to the calling screen. onCreate reads two intent extras and builds a fresh list through
 * initDummyData. It then hands that list and a distance-unit label to
 * ChooseClubRecyclerViewAdapter, whose click callback sets the activity result and closes the
 * screen. The tapped club and the popup id reach the caller only when a popup id was passed in.
 */
package com.nordatra.golf.activity.navi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.nordatra.golf.R
import com.nordatra.golf.activity.navi.adapter.ChooseClubRecyclerViewAdapter
import com.nordatra.golf.activity.navi.model.ClubItem
import com.nordatra.golf.databinding.ActivityChooseClubBinding
import com.nordatra.golf.utils.NaviUtils

class ChooseClubActivity : AppCompatActivity() {
    private lateinit var binding: ActivityChooseClubBinding
    /**
     * Holds new ClubItem copies, so setting isChoose here leaves the entries in NaviUtils.listClub
     * unchanged.
     */
    private val listClub: MutableList<ClubItem> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseClubBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // -1 marks that the caller sent no popup id, and it decides whether the click handler adds
        // extras to the result.
        val idPopupRecommend = intent.getIntExtra("id_popup_recommend", -1)
        val idChooseClub = intent.getStringExtra("id_choose_club")
        // Without id_choose_club the list stays empty and the adapter shows no clubs.
        if (idChooseClub != null) {
            initDummyData(idChooseClub)
        }
        binding.rvChooseClub.layoutManager = LinearLayoutManager(this)

        binding.rvChooseClub.adapter = ChooseClubRecyclerViewAdapter(
            naviUnit = if (NaviUtils.currentUnit == NaviUtils.NaviUnit.YARD) {
                getString(R.string.navi_screen_choose_club_distance_yard)
            }else{
                getString(R.string.navi_screen_choose_club_distance_meter)
            },
            listClub,
            onClickClubItem = {
                val returnIntent = Intent()
                if (idPopupRecommend != -1) {
                    // Reached only when a popup id was passed in; otherwise the caller gets
                    // RESULT_OK with an intent that carries no extras.
                    returnIntent.putExtra("club_item", it)
                    returnIntent.putExtra("id_popup_recommend", idPopupRecommend)
                }
                setResult(RESULT_OK, returnIntent)
                finish()
            }
        )
        // Finishing without setResult leaves the caller with RESULT_CANCELED.
        binding.tvCancel.setOnClickListener {
            finish()
        }
    }


    private fun initDummyData(idChooseClub: String) {
        listClub.clear()
        for (item in NaviUtils.listClub) {
            listClub.add(
                ClubItem(
                    item.id,
                    item.icon,
                    item.type,
                    item.distance,
                    false
                )
            )
        }
        // find takes the first club whose id matches. An id that is absent from NaviUtils.listClub
        // shows the list with nothing chosen.
        val item = listClub.find { it.id == idChooseClub }
        item?.isChoose = true
    }
}
