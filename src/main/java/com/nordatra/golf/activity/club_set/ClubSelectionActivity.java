/*
 * Lets the user swap one club in a club set for another of the same category. The club to replace
 * arrives in the club_extra extra, and its category picks both the ClubUtil list that is shown and
 * the heading text. The list's distances are then refreshed from the server, and the adapter
 * tracks which row is chosen. On finish the chosen club takes the old club's category and
 * position, and both are returned with RESULT_OK under club_extra_new and club_extra_old.
 */
package com.nordatra.golf.activity.club_set;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.club_set.adapter.ClubsetAdapter;
import com.nordatra.golf.activity.club_set.adapter.SimpleClubSetAdapter;
import com.nordatra.golf.activity.club_set.object.ItemClubOb;
import com.nordatra.golf.domain.ClubsDistanceInfo;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.utils.YgoLog;

import java.util.ArrayList;

public class ClubSelectionActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = "ClubSelectionActivity";

    private RecyclerView rcClubSelection;
    private RecyclerView.LayoutManager layoutManager;
    private SimpleClubSetAdapter mAdapter;
    private TextView tvClubCateName;

    /**
     * Candidate clubs of the old club's category; empty when the category matches no branch, and
     * its items are changed in place when server distances arrive.
     */
    private ArrayList<ItemClubOb> arrayList;
    /**
     * The club being replaced, read from the club_extra extra; when it is null the list stays
     * empty and finish returns no result.
     */
    private ItemClubOb curentSelectClub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_club_selection);
        initialize();
    }

    private void initialize() {
        arrayList = new ArrayList<>();
        mAdapter = new SimpleClubSetAdapter(this);

        rcClubSelection = findViewById(R.id.rc_club_select);
        rcClubSelection.setAdapter(mAdapter);
        rcClubSelection.setLayoutManager(new LinearLayoutManager(this));
        tvClubCateName = findViewById(R.id.club_cate_name);



        findViewById(R.id.top_menu_layout).setBackgroundColor(getResources().getColor(R.color.white));

        // The shared header button is restyled as a back button and routed to onClick.
        final Button backButton = (Button) findViewById(R.id.btMenu);
        backButton.setOnClickListener(this);
        backButton.setBackground(getResources().getDrawable(R.drawable.bg_back));
        backButton.setTextColor(getResources().getColor(R.color.menu_golf_top));
        backButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        backButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

        TextView title = (TextView) findViewById(R.id.top_title);
        title.setTextColor(getResources().getColor(R.color.menu_golf_top));
        title.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        title.setText(R.string.club_selection_title);

        findViewById(R.id.top_edit).setVisibility(View.GONE);

        Intent intentCall = getIntent();
        curentSelectClub = (ItemClubOb) intentCall.getSerializableExtra("club_extra");

        // Without a club to replace there is nothing to list, so the distance request and adapter
        // setup are skipped.
        if (curentSelectClub == null) return;

        setClubName();

        // DRIVER and FAIRWAY share the wood list; the same category branches appear in setClubName
        // so the heading matches the list.
        if (curentSelectClub.getCate() == ClubsetAdapter.ClubCate.DRIVER ||
                curentSelectClub.getCate() == ClubsetAdapter.ClubCate.FAIRWAY) {
            arrayList = ClubUtil.getWoodClubs(this);
        } else if (curentSelectClub.getCate() == ClubsetAdapter.ClubCate.UTILITY) {
            arrayList = ClubUtil.getUtilityClubs(this);
        } else if (curentSelectClub.getCate() == ClubsetAdapter.ClubCate.IRON) {
            arrayList = ClubUtil.getIronClubs(this);
        } else if (curentSelectClub.getCate() == ClubsetAdapter.ClubCate.WEDGE) {
            arrayList = ClubUtil.getWedgeClubs(this);
        } else if (curentSelectClub.getCate() == ClubsetAdapter.ClubCate.PUTTER) {
            arrayList = ClubUtil.getPutterClubs(this);
        }

        // The request is started after arrayList is filled because its callback walks that list
        // and redraws the adapter when the response comes.
        setClubDistance();

        mAdapter.setSelectedClub(curentSelectClub);
        mAdapter.setData(arrayList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btMenu) {
            onBackPressed();
        }
    }

    private void setClubName() {
        if (curentSelectClub == null) return;
        if (curentSelectClub.getCate() == ClubsetAdapter.ClubCate.DRIVER ||
                curentSelectClub.getCate() == ClubsetAdapter.ClubCate.FAIRWAY) {
            tvClubCateName.setText(R.string.clubset_cat_drive_s);
        } else if (curentSelectClub.getCate() == ClubsetAdapter.ClubCate.UTILITY) {
            tvClubCateName.setText(R.string.clubset_cat_utility_s);
        } else if (curentSelectClub.getCate() == ClubsetAdapter.ClubCate.IRON) {
            tvClubCateName.setText(R.string.clubset_cat_iron_s);
        } else if (curentSelectClub.getCate() == ClubsetAdapter.ClubCate.WEDGE) {
            tvClubCateName.setText(R.string.clubset_cat_wedge_s);
        } else if (curentSelectClub.getCate() == ClubsetAdapter.ClubCate.PUTTER) {
            tvClubCateName.setText(R.string.clubset_cat_putter_s);
        }
    }

    @Override
    public void finish() {
        // With no old club no result is set, so the caller receives the default canceled result.
        if (curentSelectClub == null) {
            super.finish();
            return;
        }
        // The chosen club takes the old club's category and position so it lands in the same slot;
        // both clubs are returned so the caller can tell which one was swapped.
        ItemClubOb newSelectClub = mAdapter.getSelectedClub();
        newSelectClub.setCate(curentSelectClub.getCate());
        newSelectClub.setPosition(curentSelectClub.getPosition());

        Intent intent = new Intent();
        intent.putExtra("club_extra_new", newSelectClub);
        intent.putExtra("club_extra_old", curentSelectClub);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    private void setClubDistance(){
        // On success each candidate whose id the server lists gets the server's default distance.
        // getFlyingDistanceDefault returns -1 for unknown ids, which are skipped so their local
        // distance stays. On error the local distances are kept and only a log line is written.
        service.getClubsDistanceData(this, new ServiceListener<ClubsDistanceInfo>() {

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(ClubsDistanceInfo clubsDistanceInfo) {
                for (int i= 0; i<arrayList.size();i++){
                    ItemClubOb itemClubOb = arrayList.get(i);
                    int distanceDefault = ClubSetUtil.getFlyingDistanceDefault(itemClubOb.getClubId(), clubsDistanceInfo);
                    // For example, a candidate whose id the server lists at 145 shows 145, while
                    // an id the server lacks keeps the distance ClubUtil gave it.
                    if (distanceDefault >= 0){
                        itemClubOb.setClubDistance(distanceDefault);
                    }
                }
                mAdapter.notifyDataSetChanged();



            }

            @Override
            public void onError(Constant.ErrorServer error) {
                YgoLog.e("getClubsDistanceData err = " + error);
            }
        });

    }


}
