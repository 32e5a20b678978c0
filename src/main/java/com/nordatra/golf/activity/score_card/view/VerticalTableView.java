/*
 * Displays a golf score card as a vertical table: a RecyclerView lists each hole entry, and a
 * header shows up to four player avatars and a tee name. Player data arrives through
 * updateListData. Each player's holes then get ad entries spliced in at fixed positions, and the
 * adapter draws ad rows and hole rows by type. removeAds and injectAds later strip or re-add those
 * entries in the same players list. The header avatars are also filled from that list.
 */
package com.nordatra.golf.activity.score_card.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.DFPAds.DFPConfig;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.util.ProfileUtils;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;
import com.nordatra.golf.activity.score_card.object.HoleObject;
import com.nordatra.golf.activity.score_card.object.PlayerObject;

import java.util.ArrayList;
import java.util.List;

public class VerticalTableView extends LinearLayout {
    public static final int HOLE_ID = 1;
    /**
     * Equals the four avatar slots that updateFriendPlayerNameHeader fills.
     */
    public static final int MAX_PLAYER = 4;
    public int mHoleColumn;
    public boolean mPlayNine;
    public int mTableColumn;
    private String TAG = "VerticalTableView" + "-golf";
    TextView tvTeeName;
    RecyclerView rvContacts;
    /**
     * This list is handed to the adapter once in init and is afterwards cleared and refilled,
     * never reassigned.
     */
    ArrayList<PlayerObject> players = new ArrayList<>();
    TableAdapter adapter;
    private Context context;

    public VerticalTableView(Context context) {
        super(context);
        init(context, null);
    }

    public VerticalTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VerticalTableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Inflates the layout into this view, then wires the RecyclerView and adapter. All of the
     * wiring sits inside the null check on the styled attributes.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        LayoutInflater.from(context)
                .inflate(R.layout.score_card_table_view_vertical, this);
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.VerticalTableView);

        if (a != null) {
            // Styleable attributes are read by position: index 0 into ynLeftMode, index 1 as the
            // flag that hides the ads container.
            boolean ynLeftMode = a.getBoolean(0, false);
            boolean hideAds = a.getBoolean(1, false);
            tvTeeName = (TextView) findViewById(R.id.tvTeeName);

            rvContacts = (RecyclerView) findViewById(R.id.rvContacts);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            rvContacts.setLayoutManager(linearLayoutManager);

            // Nested scrolling is turned off, so the list does not take part in nested scrolling
            // with an enclosing scrolling view.
            rvContacts.setNestedScrollingEnabled(false);

            RecyclerView.ItemDecoration itemDecoration = new SimpleDividerItemDecoration(context, R.color.gray, 1);
            rvContacts.addItemDecoration(itemDecoration);

            // The adapter starts with the still-empty players list; rows appear only after
            // updateListData notifies it.
            adapter = new TableAdapter(context, players);
            // Attach the adapter to the recyclerview to populate items
            rvContacts.setAdapter(adapter);

            if (hideAds) {
                FrameLayout framelayoutAds = findViewById(R.id.ads_view);
                framelayoutAds.setVisibility(GONE);
            }
            invalidate();
        }
    }

    /**
     * A null or empty list is ignored, so the table keeps its previous rows. Otherwise the players
     * are replaced, ads are injected into every player's holes, and the header avatars are
     * refreshed. The click listener and stable flag are set before notifyDataSetChanged, so the
     * rebinding uses them.
     */
    public void updateListData(ArrayList<PlayerObject> datas, boolean isStable, TableAdapter.OnItemClickListener onClick) {
        if (datas == null || datas.size() == 0) return;
        if (players != null && players.size() > 0) {
            players.clear();
        }
        players.addAll(datas);

        for (int i = 0; i < players.size(); i++) {
            players.get(i).setHoles(injectAdsViewForGrid(players.get(i).getHoles()));
        }

        updateFriendPlayerNameHeader();

        adapter.setOnClickItem(onClick);
        adapter.setStable(isStable);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds one sample player with 20 item holes and injects ads. With 20 holes there is a top ad
     * at index 10, no middle ad because 20 is not above 23, and a bottom ad appended, for 22
     * entries.
     */
    private void initTestData() {
        HoleObject holeObject = HoleObject.newBuilder()
                .setType(TableAdapter.TYPEVIEW.ITEM.ordinal())
                .setYard(16)
                .build();

        PlayerObject.newBuilder()
                .withName("sont")
                .addHoleObject(holeObject)
                .build();


        PlayerObject.Builder playerObjectBuilder = PlayerObject.newBuilder()
                .withName("sonnt")
                .withHcdp(1000);


        for (int i = 0; i < 20; i++) {
            playerObjectBuilder.addHole()
                    .setType(TableAdapter.TYPEVIEW.ITEM.ordinal())
                    .setYard(16)
                    .done();
        }
        players.add(playerObjectBuilder.build());
        players.get(0).setHoles(injectAdsViewForGrid(players.get(0).getHoles()));

    }

    /**
     * Example: 27 entries with ads at 10, 21 and 26 are removed in the order 26, 21, 10, leaving
     * 24.
     */
    public void removeAds() {
        if (players == null || players.size() <= 0) return;
        // Walks backwards so removing an entry never shifts indices that are still to be visited.
        // Player 0's holes drive the row notifications; the other players' holes follow it.
        for (int i = players.get(0).getHoles().size() - 1; i >= 0; i--) {
            if (players.get(0).getHoles().get(i).getType() == TableAdapter.TYPEVIEW.ADs.ordinal()) {
                players.get(0).getHoles().remove(i);
                adapter.notifyItemRemoved(i);
                // The payload passed here is the new hole count of player 0.
                adapter.notifyItemChanged(i, players.get(0).getHoles().size());
            }
        }
        // Other players' ad entries are dropped without any adapter notification.
        for (int p = 1; p < players.size(); p++) {
            for (int i = players.get(p).getHoles().size() - 1; i >= 0; i--) {
                if (players.get(p).getHoles().get(i).getType() == TableAdapter.TYPEVIEW.ADs.ordinal()) {
                    players.get(p).getHoles().remove(i);
                }
            }
        }
    }

    /**
     * Ad entries are added to whatever holes are present, with no check for ad entries already
     * there.
     */
    public void injectAds() {
        if (players == null || players.size() <= 0) return;
        for (int p = 0; p < players.size(); p++) {
            players.get(p).setHoles(injectAdsViewForGrid(players.get(p).getHoles()));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Works on a copy of the given holes. It inserts a top ad at index 10 and, when there are more
     * than 23 holes, a second ad at index 21, then appends a bottom ad. Ad keys come from indexes
     * 0, 2 and 1 of the portrait key array.
     */
    private ArrayList<HoleObject> injectAdsViewForGrid(List<HoleObject> listHoles) {
        ArrayList<HoleObject> holeObjectList = new ArrayList<>();
        if (listHoles != null && listHoles.size() > 0) {
            holeObjectList.addAll(listHoles);
        }

        DFPConfig.DFPAdKey[] listAdKey = DFPConfig.getDFPScoreCardPortraitListKey();
        DFPConfig.DFPAdKey keyInTopAd = listAdKey[0];

        //add banner ads at position 11
        holeObjectList.add(10, HoleObject.newBuilder()
                .setAdKey(keyInTopAd.getKey())
                .setAdSize(keyInTopAd.getAdSize(context))
                .setType(TableAdapter.TYPEVIEW.ADs.ordinal())
                .build());

        // Example: with 24 holes, the top ad makes 25 entries, the ad at 21 makes 26, and the
        // bottom ad makes 27.
        if (listHoles.size() > 23) {
            DFPConfig.DFPAdKey keyInAd = listAdKey[2];
            holeObjectList.add(21, HoleObject.newBuilder()
                    .setAdKey(keyInAd.getKey())
                    .setAdSize(keyInAd.getAdSize(context))
                    .setType(TableAdapter.TYPEVIEW.ADs.ordinal())
                    .build());
        }

        DFPConfig.DFPAdKey keyInBottomAd = listAdKey[1];
        holeObjectList.add(HoleObject.newBuilder()
                .setAdKey(keyInBottomAd.getKey())
                .setAdSize(keyInBottomAd.getAdSize(context))
                .setType(TableAdapter.TYPEVIEW.ADs.ordinal())
                .build());
        return holeObjectList;
    }

    public static final int IN_POS = 20;
    public static final int OUT_POS = 10;

    /**
     * A text shorter than two characters gets text size 22, and the parent's top margin is set to
     * -2. The parent must be a LinearLayout whose layout params are LinearLayout.LayoutParams.
     */
    private void setSizeInOutView(String nine, TextView tvInOut) {
        if (nine.length() < 2) {
            tvInOut.setTextSize(22);
            if (tvInOut.getParent() != null) {
                LinearLayout.LayoutParams layoutParams = (LayoutParams) ((LinearLayout) tvInOut.getParent()).getLayoutParams();
                layoutParams.topMargin = -2;
            }
        }
    }

    /**
     * Same as the String overload, keyed on the value being below 10; for example, 9 shrinks the
     * view and 10 leaves it alone.
     */
    private void setSizeInOutView(int nine, TextView tvInOut) {
        if (nine < 10) {
            tvInOut.setTextSize(22);
            if (tvInOut.getParent() != null) {
                LinearLayout.LayoutParams layoutParams = (LayoutParams) ((LinearLayout) tvInOut.getParent()).getLayoutParams();
                layoutParams.topMargin = -2;
            }
        }
    }


    /**
     * Switches between the players header and the detail header and sets the matching adapter
     * detail type. It then rebinds every row so the cells follow that type.
     */
    public void showHideOtherPlayers(boolean isShowOtherPlayers) {
        LinearLayout headerPlayers = (LinearLayout) findViewById(R.id.sc_header_players);
        LinearLayout headerDetail = (LinearLayout) findViewById(R.id.sc_header_detail);
        updateFriendPlayerNameHeader();
        if (isShowOtherPlayers) {
            headerPlayers.setVisibility(View.VISIBLE);
            headerDetail.setVisibility(GONE);
            adapter.setDetailType(TableAdapter.TYPEDETAIL.PLAYERS.ordinal());
        } else {
            headerPlayers.setVisibility(View.GONE);
            headerDetail.setVisibility(View.VISIBLE);
            adapter.setDetailType(TableAdapter.TYPEDETAIL.ME.ordinal());
        }
        rvContacts.invalidate();
        adapter.notifyDataSetChanged();
    }

    /**
     * Only indexes 0 to 3 are drawn. The first player is passed true and the rest false. Avatars
     * for missing players are never hidden here, so they keep whatever visibility they already
     * had.
     */
    private void updateFriendPlayerNameHeader() {
        AvatarImageLayout txtPlayer1 = (AvatarImageLayout) findViewById(R.id.player1_avatar);
        AvatarImageLayout txtPlayer2 = (AvatarImageLayout) findViewById(R.id.player2_avatar);
        AvatarImageLayout txtPlayer3 = (AvatarImageLayout) findViewById(R.id.player3_avatar);
        AvatarImageLayout txtPlayer4 = (AvatarImageLayout) findViewById(R.id.player4_avatar);

        for (int i = 0; i < players.size(); i++) {
            PlayerObject player = players.get(i);
            if (i == 0) {
                ProfileUtils.displayAvatar(txtPlayer1, player.getAvatar(), player.getNickName(), player.getLastName(), player.getFirstName(), player.getName(), player.getGender(), true);
                txtPlayer1.setVisibility(View.VISIBLE);
            }
            if (i == 1) {
                ProfileUtils.displayAvatar(txtPlayer2, player.getAvatar(), player.getNickName(), player.getLastName(), player.getFirstName(), player.getName(), player.getGender(), false);
                txtPlayer2.setVisibility(View.VISIBLE);
            }
            if (i == 2) {
                ProfileUtils.displayAvatar(txtPlayer3, player.getAvatar(), player.getNickName(), player.getLastName(), player.getFirstName(), player.getName(), player.getGender(), false);
                txtPlayer3.setVisibility(View.VISIBLE);
            }
            if (i == 3) {
                ProfileUtils.displayAvatar(txtPlayer4, player.getAvatar(), player.getNickName(), player.getLastName(), player.getFirstName(), player.getName(), player.getGender(), false);
                txtPlayer4.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * tvTeeName is assigned only inside init's attribute check.
     */
    public void setTeeName(String tee) {
        tvTeeName.setText(tee);
    }
}
