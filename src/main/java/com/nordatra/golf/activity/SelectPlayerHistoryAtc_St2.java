/*
 * Shows a list of players fetched through GetSelectPlayerHistoryAPI_St2, leaving out those whose
 * server ids arrive in the "player_ids" extra, and returns the tapped player as "player_selected"
 * with RESULT_OK. onCreate builds the views, records the excluded ids and installs an empty
 * adapter, then starts the load. The callback fills the shared list field, which the search
 * watcher filters by name prefix, replacing the adapter each time. The add button opens
 * AddNewPlayer_St2 and passes its OK result straight back; back and the cancel button return
 * RESULT_CANCELED.
 */
package com.nordatra.golf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.util.ProfileUtils;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.web.GetSelectPlayerHistoryAPI_St2;
import com.nordatra.golf.web.NewPlayerUploadAPI_St2;

import java.util.ArrayList;
import java.util.List;

public class SelectPlayerHistoryAtc_St2 extends GolfActivity implements View.OnClickListener {
    private Button mBtnEdit;
    private Button mBtnCancel;
    private ListView mLvHistoryName;
    private HistoryAdapter mHistoryAdapter;
    /**
     * Row taps return a player only while this is false.
     */
    private boolean mIsEditHistory = false;
    private EditText mEdtSearch;
    /**
     * Keeps the divider footer from being added more than once across load callbacks.
     */
    private boolean isExistFooter = false;
    /**
     * Server ids the caller already selected, filled once in onCreate and checked against each
     * fetched player.
     */
    private List<String> mPlayerIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_history_st2);
        initControl();
        initEvent();
        mLvHistoryName.setCacheColorHint(0);
        if(!GolfApplication.isPuma()) {
            mLvHistoryName.setDividerHeight(1);
        } else {
            mLvHistoryName.setDivider(null);
        }
        // The extras and the array must be present, since setListPlayerId loops over it without a
        // null check.
        setListPlayerId(getIntent().getExtras().getStringArray("player_ids"));
        // An empty adapter lets the list exist before the asynchronous load answers.
        mHistoryAdapter = new HistoryAdapter(this, new ArrayList<PlayerObj>());
        mLvHistoryName.setAdapter(mHistoryAdapter);
        loadHistoryPlayer();
    }

    private void initControl() {
        this.mLvHistoryName = (ListView) findViewById(R.id.lvHistoryName);
        this.mBtnEdit = (Button) findViewById(R.id.top_edit);
        this.mBtnCancel = (Button) findViewById(R.id.btMenu);
        Distance.SetHeader(this, true, true, getString(R.string.title_friends_layer));
        mBtnCancel.setText(R.string.back);
        this.mBtnEdit.setText(R.string.btn_add_player_selectplayerhistory);
        mEdtSearch = (EditText) findViewById(R.id.yourgolf_keyword);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void initEvent() {
        this.mBtnEdit.setOnClickListener(this);
        this.mBtnCancel.setOnClickListener(this);
        this.mEdtSearch.addTextChangedListener(textWatcher);
        this.mLvHistoryName.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
                if (!mIsEditHistory) {
                    PlayerObj player = (PlayerObj) adapterView.getItemAtPosition(position);
                    if (player != null) {
                        Intent data = new Intent();
                        // putExtra accepts the player only as Serializable or Parcelable, and the
                        // caller reads it back under this key.
                        data.putExtra("player_selected", player);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Caches a row's child views in its tag so recycled rows skip findViewById.
     */
    static class PlayerListViewHolder {
        TextView playerNameView;
        ImageView playerYGfriend;
        AvatarImageLayout iconFriend;
    }

    /**
     * Runs only after a load, not after search filtering, so a search with no match shows an empty
     * list rather than the tvNoPlayer warning.
     */
    private void checkDisplayListPlayer() {
        if (mHistoryAdapter.getCount() <= 0) {
            mLvHistoryName.setVisibility(View.GONE);
            TextView mTvWarning = (TextView) findViewById(R.id.tvNoPlayer);
            mTvWarning.setVisibility(View.VISIBLE);
        } else {
            mLvHistoryName.setVisibility(View.VISIBLE);
            TextView mTvWarning = (TextView) findViewById(R.id.tvNoPlayer);
            mTvWarning.setVisibility(View.GONE);
        }
    }

    private void setListPlayerId(String[] listPlayerId) {
        for (int i = 0; i < listPlayerId.length; i++) {
            mPlayerIds.add(listPlayerId[i]);
        }
    }

    /**
     * Unfiltered players from the last load, the base that the search filters; empty until the
     * callback runs.
     */
    private ArrayList<PlayerObj> list = new ArrayList<>();

    private void loadHistoryPlayer() {
        GetSelectPlayerHistoryAPI_St2 send = new GetSelectPlayerHistoryAPI_St2(this);
        send.setCallback(getCallback());
        send.execute();
    }

    private NewPlayerUploadAPI_St2.TaskResultCallback<ArrayList<PlayerObj>> getCallback() {
        return new NewPlayerUploadAPI_St2.TaskResultCallback<ArrayList<PlayerObj>>() {
            @Override
            public void onCallback(ArrayList<PlayerObj> playerObjs, String errorMessage) {
                // On a null result the list is cleared and nothing else changes; errorMessage is
                // not read.
                list.clear();
                if (playerObjs != null) {
                    // Skip players that are already selected
                    for (PlayerObj playerObj : playerObjs) {
                        // Compares ids with equals; for example, excluded ids "12" and "40"
                        // against fetched 12, 33 and 40 leave only 33.
                        if (!mPlayerIds.contains(playerObj.getIdServer())) {
                            list.add(playerObj);
                        }
                    }
                    // The footer is added only when at least one player remains and none was added
                    // before.
                    if (!list.isEmpty() && !isExistFooter) {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View v = inflater.inflate(R.layout.divider_line, mLvHistoryName, false);
                        // On Puma builds no footer is added and the flag stays false, so the
                        // divider is inflated again on every callback.
                        if(!GolfApplication.isPuma()) {
                            mLvHistoryName.addFooterView(v);
                            isExistFooter = true;
                        }
                    }
                    // The adapter wraps the list field itself rather than a copy, so it shows
                    // whatever list holds.
                    mHistoryAdapter = new HistoryAdapter(SelectPlayerHistoryAtc_St2.this, list);
                    mLvHistoryName.setAdapter(mHistoryAdapter);
                    checkDisplayListPlayer();
                }
            }
        };
    }

    private class HistoryAdapter extends ArrayAdapter<PlayerObj> {
        private final LayoutInflater mInflater;

        public HistoryAdapter(Context context, List<PlayerObj> objects) {
            // Resource 0 is passed because getView inflates its own row layout.
            super(context, 0, objects);
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            PlayerListViewHolder holder;
            View view = convertView;

            if (convertView == null) {

                holder = new PlayerListViewHolder();
                view = mInflater.inflate(R.layout.player_history_item_st2, parent, false);
                holder.playerNameView = (TextView) view.findViewById(R.id.history_player_name);
                holder.playerYGfriend = (ImageView) view.findViewById(R.id.iv_yg);
                holder.iconFriend = (AvatarImageLayout) view.findViewById(R.id.icon_friend);
                view.setTag(holder);

            } else {
                holder = (PlayerListViewHolder) view.getTag();
            }

            PlayerObj playerObj = getItem(position);
            String playerName = playerObj.getName();
            holder.playerNameView.setText(playerName);
            // An empty real-user value hides the iv_yg badge and any other value shows it; a null
            // value would throw here.
            if (playerObj.getRealUser().equals("")) {
                holder.playerYGfriend.setVisibility(View.GONE);
            } else {
                holder.playerYGfriend.setVisibility(View.VISIBLE);
            }
            // Setting a click listener makes the badge clickable, so taps on it go to this empty
            // handler rather than selecting the row.
            holder.playerYGfriend.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });

            // The final argument is true only when the owner flag equals 1.
            ProfileUtils.displayAvatar(holder.iconFriend,
                    playerObj.getAvatar_path(),
                    playerObj.getNickName(),
                    playerObj.getLastName(),
                    playerObj.getFirstName(),
                    playerObj.getName(),
                    playerObj.getGender(),
                    playerObj.getOwnner_flag() == 1);

            return view;
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field's current text, which matches s.
            String strKey = mEdtSearch.getText().toString();
            int lengthkey = strKey.length();
            // list is initialised at declaration, so in practice only the key length decides the
            // branch.
            if (lengthkey > 0 && list != null) {
                // Keep players whose name starts with the typed text, ignoring case
                List<PlayerObj> listSearch = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // The length check keeps subSequence in range; key "ta" matches "Tanaka"
                    // because "Ta" equals it ignoring case, while key "tanakas" is skipped as
                    // longer than the name.
                    if (lengthkey <= list.get(i).getName().length()) {
                        if (strKey.equalsIgnoreCase(list.get(i).getName().subSequence(0, lengthkey) + "")) {
                            listSearch.add(list.get(i));
                        }
                    }
                }
                // A fresh adapter is built on every keystroke; the footer view stays on the
                // ListView.
                mHistoryAdapter = new HistoryAdapter(SelectPlayerHistoryAtc_St2.this, listSearch);
                mLvHistoryName.setAdapter(mHistoryAdapter);
            } else {
                // Clearing the search text restores the full loaded list.
                mHistoryAdapter = new HistoryAdapter(SelectPlayerHistoryAtc_St2.this, list);
                mLvHistoryName.setAdapter(mHistoryAdapter);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btMenu:
                setResult(RESULT_CANCELED);
                finish();
                break;

            case R.id.top_edit:
                // Request code 0 is not checked in onActivityResult, so any result from this
                // launch is handled there.
                startActivityForResult(new Intent(SelectPlayerHistoryAtc_St2.this, AddNewPlayer_St2.class), 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result is forwarded with its data unchanged and this screen closes; a cancelled
        // result leaves the list open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The view tree is cleaned up before super.onDestroy runs.
        CleanUpUtil.cleanupView(this.findViewById(R.id.player_history_st2));
        super.onDestroy();
        // System.gc only suggests a collection; the runtime may ignore it.
        System.gc();
    }
}
