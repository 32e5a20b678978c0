/*
 * A strip of player tabs for score input: the selected tab widens and shows its player's name,
 * while the others collapse to a centered avatar. setUpLayout must run first. It captures the
 * existing child views into arrays, tags each with its index, hides it and wires its click
 * handler. loadPlayerList then shows one tab per player and fills in its name, avatar and honor
 * badge. It also records the player count that sets the selected tab's weight, and it clicks the
 * requested tab. A click first asks beforeChangeListener, which can refuse the change, then
 * collapses the previous tab, expands the new one and reports the new index to the registered
 * listener.
 */
package com.nordatra.golf.activity.score_input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.util.ProfileUtils;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;
import com.nordatra.golf.models.PlayerScore;
import com.nordatra.golf.utils.YgoLog;

import java.util.List;

public class YgoPlayerTab extends LinearLayout {
    public YgoPlayerTab(Context context) {
        super(context);
    }

    public YgoPlayerTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The currently selected tab, or null until the first selection; its tag holds its index as a
     * string.
     */
    View currentView;

    /**
     * Returning false from change() cancels a tab switch before any view is touched.
     */
    public interface changeTabOrNot {
        boolean change();
    }

    public interface YgoPlayerTabChanged {
        void onTabChangePlayer(int playerInd);
    }

    private YgoPlayerTabChanged _listener;

    /**
     * Both arrays are filled by setUpLayout with one entry per child, in child order; an avatar
     * entry is null when that child has no view tagged "avatar_container".
     */
    View[] arrTabView;
    View[] arrAvatarView;

    public void setOnPlayerTabChanged(YgoPlayerTabChanged listener) {
        this._listener = listener;
    }

    public changeTabOrNot beforeChangeListener;

    public int getSelectedIndex() {
        // Parses the index tag that setUpLayout put on the tab, so a tab must have been selected
        // first.
        return Integer.parseInt(this.currentView.getTag().toString());
    }

    private OnClickListener onTabItemClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onTabClick(v);
        }
    };

    /**
     * The player count from the last loadPlayerList; setWeightFocus uses it to size the selected
     * tab, and it is 1 before any list is loaded.
     */
    int NUMBER_ITEM  = 1;

    public void onTabClick(View v) {
        // The veto is checked before anything changes, so a refused click leaves the old tab fully
        // selected.
        boolean beforeChanged = beforeChangeListener.change();
        if (!beforeChanged) {
            return;
        }

        // Clicking the tab that is already selected collapses it here and then expands it again
        // below.
        if (this.currentView != null) {
            setWeight((LinearLayout) this.currentView);
            this.currentView.setSelected(false);
            setAvatarSelected(this.currentView, false);
        }

        v.setSelected(true);
        this.currentView = v;
        setWeightFocus((LinearLayout) v);
        // If the tag does not parse, index 0 is reported and the avatar highlight is not switched
        // on for this tab.
        int playerInd = 0;
        try {
            playerInd = Integer.parseInt(v.getTag().toString());
            setAvatarSelected(this.currentView, true);
        } catch (Exception e) {
            playerInd = 0;
        }

        if (this._listener != null) {
            this._listener.onTabChangePlayer(playerInd);
        }
    }

    /**
     * Collapsed (unselected) layout of a tab: small weight, centered content, name hidden.
     */
    private void setWeight(LinearLayout v){
        YgoLog.e("setWeight");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)v.getLayoutParams();
        layoutParams.weight = 1.5f;
        layoutParams.topMargin = 10;
        v.setLayoutParams(layoutParams);
        // Each tab is expected to contain a LinearLayout tagged "partner_child"; the name view is
        // optional.
        LinearLayout lnOthersPlayerInfo = v.findViewWithTag("partner_child");
        lnOthersPlayerInfo.setGravity(Gravity.CENTER);
        TextView tvPlayerName = v.findViewWithTag("playername");
        if(tvPlayerName != null){
            tvPlayerName.setVisibility(GONE);
        }
    }

    /**
     * Expanded (selected) layout of a tab; the weight depends on the number of players.
     */
    private void setWeightFocus(LinearLayout v){
        YgoLog.e("setWeightFocus");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)v.getLayoutParams();
        // The selected tab drops the 10 top margin that collapsed tabs get, so it sits higher than
        // its neighbours.
        layoutParams.topMargin = 0;

        //change layoutParams
        if (NUMBER_ITEM < 2) { // items = 1
            layoutParams.weight = 10.5f;
 
        // items = 2
        } else if(NUMBER_ITEM < 3){ 
            layoutParams.weight = 8.68f;
        
        } else if (NUMBER_ITEM < 4) { // items = 3
            layoutParams.weight = 7.1f;
        } else { // items >= 4
            // Collapsed tabs weigh 1.5 each, and that includes still-invisible ones, since
            // INVISIBLE keeps their space. With four children and four players, the selected tab
            // gets 5.5 of 5.5 + 3 × 1.5 = 10, which is 55% of the weighted width.
            layoutParams.weight = 5.5f;
        }

        v.setLayoutParams(layoutParams);
        LinearLayout lnOthersPlayerInfo = v.findViewWithTag("partner_child");
        lnOthersPlayerInfo.setGravity(Gravity.LEFT);
        TextView tvPlayerName = v.findViewWithTag("playername");
        if(tvPlayerName != null){
            tvPlayerName.setVisibility(VISIBLE);
        }
    }

    public void setUpLayout() {
        YgoLog.e("setUpLayout");
        // The arrays are sized to the child count at this call, so children added later are not
        // tracked.
        arrTabView = new View[getChildCount()];
        arrAvatarView = new View[getChildCount()];
        for (int i = 0; i < getChildCount(); i++) {
            arrTabView[i] = getChildAt(i);
            // Tabs stay hidden until loadPlayerList shows one for each player; surplus tabs stay
            // invisible but still take up layout space.
            arrTabView[i].setVisibility(View.INVISIBLE);
            // The index string set here is what getSelectedIndex and onTabClick read back.
            arrTabView[i].setTag(i + "");
            setAvatarSelected(arrTabView[i], false);
            arrTabView[i].setOnClickListener(onTabItemClick);
            View viewCodeInPlayer = arrTabView[i];
            View avatar = viewCodeInPlayer.findViewWithTag("avatar_container");
            arrAvatarView[i] = avatar;
            //set weight
            setWeight((LinearLayout) arrTabView[i]);
        }
    }

    public void loadPlayerList(List<PlayerScore> lstPlayer, int playerInd) {
        YgoLog.e("loadPlayerList");
        //change number items
        NUMBER_ITEM = lstPlayer.size();

        // The list may hold at most as many players as there are tab children, since index i goes
        // straight into arrTabView.
        for (int i = 0; i < lstPlayer.size(); i++) {
            arrTabView[i].setVisibility(View.VISIBLE);
            setWeight((LinearLayout) arrTabView[i]);
            // The two branches differ only in the name: the first player's comes from
            // getPlayerName(context), the others' from the playerName field.
            if(i == 0){
                PlayerScore userDetail = lstPlayer.get(i).getPlayerInfoScoreById(getContext(), lstPlayer.get(i).playerId);
                setPlayerName(i, lstPlayer.get(i).getPlayerName(getContext()));
                setPlayerAvatar(i, userDetail);
                updateHonorUI(lstPlayer.get(i).getHonorOrder(), i);
            }else{
                PlayerScore userDetail = lstPlayer.get(i).getPlayerInfoScoreById(getContext(), lstPlayer.get(i).playerId);
                setPlayerName(i, lstPlayer.get(i).playerName);
                setPlayerAvatar(i, userDetail);
                updateHonorUI(lstPlayer.get(i).getHonorOrder(), i);
            }
        }
        // Selection goes through the click listener, so the veto and the change callback both run
        // here.
        if (playerInd < arrTabView.length) {
            arrTabView[playerInd].callOnClick();
        }
    }

    public void setPlayerName(int index, String name) {
        YgoLog.e("setPlayerName");
        TextView tvPlayerName = arrTabView[index].findViewWithTag("playername");
        if(tvPlayerName != null){
            tvPlayerName.setText(name);
        }
    }

    public void setPlayerAvatar(int index, PlayerScore userInfo) {
        YgoLog.e("setPlayerAvatar");
        // The avatar view is looked up by resource name. For index 2 the name is
        // "partner_player_image2", so each tab must contain the id matching its position.
        String resName = "partner_player_image" + index;
        int idAvatar = getResources().getIdentifier(resName, "id", getContext().getPackageName());
        ProfileUtils.displayAndReloadAvatar((AvatarImageLayout)arrTabView[index].findViewById(idAvatar),
                userInfo.playerAvatar, userInfo.nickName, userInfo.lastName,
                userInfo.firstName, userInfo.playerName, userInfo.gender, userInfo.isOwner);
    }

    /**
     * Works on the cached avatar container rather than searching the whole tab.
     */
    private void setAvatarSelected(int index, boolean selected) {
        View avatar = this.arrAvatarView[index];
        if (avatar != null) {
            View avatarOn = avatar.findViewWithTag("avatar_on");
            View avatarOff = avatar.findViewWithTag("avatar_off");
            if (selected) {
                if(avatarOn != null){
                    avatarOn.setVisibility(View.VISIBLE);
                }
                if(avatarOff != null){
                    avatarOff.setVisibility(View.GONE);
                }
            } else {
                if (avatarOn != null) {
                    avatarOn.setVisibility(View.GONE);
                }
                if(avatarOff != null){
                    avatarOff.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Searches the whole tab view for the on and off avatar views; a missing one is simply
     * skipped.
     */
    private void setAvatarSelected(View playerView, boolean selected) {
        YgoLog.e("setAvatarSelected");
        if (playerView != null) {
            View avatarOn = playerView.findViewWithTag("avatar_on");
            View avatarOff = playerView.findViewWithTag("avatar_off");
            if (selected) {
                if(avatarOn != null){
                    avatarOn.setVisibility(View.VISIBLE);
                }
                if(avatarOff != null){
                    avatarOff.setVisibility(View.GONE);
                }
            } else {
                if (avatarOn != null) {
                    avatarOn.setVisibility(View.GONE);
                }
                if(avatarOff != null){
                    avatarOff.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * A range-checked selection that calls onTabClick directly, so the veto still applies.
     */
    public void setTabSelect(int pos) {
        if (arrTabView != null && pos < arrTabView.length && pos >= 0) {
            onTabClick(arrTabView[pos]);
        }
    }

    private void updateHonorUI(int honorOrder, int index) {
        YgoLog.e("updateHonorUI");
        // Badge ids are 1-based, so tab index 0 uses tv_honor_input_1.
        int viewTvHonorResId = getResources().getIdentifier("tv_honor_input_" + (index + 1), "id", getContext().getPackageName());
        TextView viewTvHonor = arrTabView[index].findViewById(viewTvHonorResId);
        viewTvHonor.setVisibility(View.VISIBLE);

        // Orders 1 to 4 show a label, and only order 1 uses the first-place background; any other
        // value, including 0, hides the badge.
        if (honorOrder == 1) {
            viewTvHonor.setText(viewTvHonor.getContext().getText(R.string.honor_order_1_input));
            viewTvHonor.setBackground(getResources().getDrawable(R.drawable.sel_tab_honor_first));
        } else if (honorOrder == 2) {
            viewTvHonor.setText(viewTvHonor.getContext().getText(R.string.honor_order_2_input));
            viewTvHonor.setBackground(getResources().getDrawable(R.drawable.sel_tab_honor_normal));
        } else if (honorOrder == 3) {
            viewTvHonor.setText(viewTvHonor.getContext().getText(R.string.honor_order_3_input));
            viewTvHonor.setBackground(getResources().getDrawable(R.drawable.sel_tab_honor_normal));
        } else if (honorOrder == 4) {
            viewTvHonor.setText(viewTvHonor.getContext().getText(R.string.honor_order_4_input));
            viewTvHonor.setBackground(getResources().getDrawable(R.drawable.sel_tab_honor_normal));
        } else {
            viewTvHonor.setVisibility(View.GONE);
        }
    }
}
