/*
 * Lets the user give each of up to four players an honor order, where 0 means unassigned and
 * assigned players hold 1, 2, 3 and so on, and returns the list through ListenerRequestDialogHonor
 * when Done is tapped. The constructor inflates the layout and binds every view; setPlayers must
 * then load the players before the dialog is shown with showDialog. Player taps, the random button
 * and reset all change honor orders in listPlayers. Each then redraws through updatePlayerLayout
 * or resetHonor, and both of these end in updateLayout, which switches the Reset and Done buttons
 * and the status icon.
 */
package com.nordatra.golf.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfSettings;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.profile.util.ProfileUtils;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.utils.YgoLog;

import io.repro.android.Repro;

import java.util.ArrayList;
import java.util.Random;

public class DialogHonorSetting extends Dialog implements View.OnClickListener {
    private Context mContext;
    /**
     * Read only by getPlayerOwner.
     */
    private GolfDatabase mDb;

    private TextView tvReset;
    private TextView tvCancel;
    private TextView tvDone;
    private AvatarImageLayout imgAvatar1, imgAvatar2, imgAvatar3, imgAvatar4;
    private TextView tvPlayer1, tvPlayer2, tvPlayer3, tvPlayer4;
    private TextView tvHonorPlayer1, tvHonorPlayer2, tvHonorPlayer3, tvHonorPlayer4;
    private ImageView imgHonorStatus;
    private TextView tvRandom;
    private TextView tvHonorStatus;

    /**
     * Tapping this area resets honors, the same as the Reset button.
     */
    private RelativeLayout layoutHonorStatus;

    /**
     * updatePlayerLayout only ever sets these to VISIBLE, one for each of the first four players.
     */
    private LinearLayout player1Layout;
    private LinearLayout player2Layout;
    private LinearLayout player3Layout;
    private LinearLayout player4Layout;

    /**
     * Working copies of the players, where indices 0 to 3 map to rows 1 to 4; honor orders are
     * edited here, not in the caller's list.
     */
    private ArrayList<PlayerObj> listPlayers;

    /**
     * Must not be null, since the Done tap calls it directly.
     */
    private ListenerRequestDialogHonor listenerRequestDialogHonor;

    public DialogHonorSetting(Context m_context, ListenerRequestDialogHonor listenerRequestDialogHonor) {
        super(m_context, R.style.DialogTheme);

        // Must come before setContentView, because window features can't be requested once content
        // has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Taller screens than 16:9 get the long layout
        float ratioDeviceScreen = (float)GolfTop.heightOfScreen / (float)GolfTop.widthOfScreen;
        if (ratioDeviceScreen > (float)16/9) {
            this.setContentView(R.layout.dialog_honor_selection_long);
        } else {
            this.setContentView(R.layout.dialog_honor_selection);
        }
        // A fully transparent window background, so only the inflated layout's own drawing is
        // seen.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Outside taps don't close it; the Cancel and Done buttons call dismiss.
        this.setCanceledOnTouchOutside(false);

        mContext = m_context;
        mDb = GolfDatabase.getInstance(mContext);
        this.listenerRequestDialogHonor = listenerRequestDialogHonor;

        // Views must exist before setPlayers, which writes into them, so binding happens here.
        initialize();

    }

    /**
     * Builds an Intent for GolfSettings carrying DialogCustomRequestSignIn.GUEST_USER_REQUEST set
     * to true.
     */
    public static Intent createNewIntentStartLoginScreen(Context context) {
        Intent intent = new Intent(context, GolfSettings.class);
        intent.putExtra(DialogCustomRequestSignIn.GUEST_USER_REQUEST, true);
        return intent;
    }

    /**
     * Guards against calling show on an already visible dialog.
     */
    public void showDialog() {
        if(!this.isShowing())
            this.show();
    }

    /**
     * Every control uses this dialog as its click listener, and onClick sorts them by view id.
     */
    private void initialize() {
        tvCancel = (TextView) findViewById(R.id.tv_honor_cancel);
        tvReset = (TextView) findViewById(R.id.tv_reset_honor);
        tvDone = (TextView) findViewById(R.id.tv_honor_done);
        tvRandom = (TextView) findViewById(R.id.tvRandomHonor);
        tvHonorStatus = (TextView) findViewById(R.id.tvHonorStatus);
        layoutHonorStatus = (RelativeLayout) findViewById(R.id.honor_status_layout);
        imgHonorStatus = (ImageView) findViewById(R.id.imgHonorStatus);

        tvCancel.setOnClickListener(this);
        tvDone.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        layoutHonorStatus.setOnClickListener(this);
        tvRandom.setOnClickListener(this);

        imgAvatar1 = (AvatarImageLayout) findViewById(R.id.imgAvatar1);
        imgAvatar2 = (AvatarImageLayout) findViewById(R.id.imgAvatar2);
        imgAvatar3 = (AvatarImageLayout) findViewById(R.id.imgAvatar3);
        imgAvatar4 = (AvatarImageLayout) findViewById(R.id.imgAvatar4);

        tvPlayer1 = (TextView) findViewById(R.id.player1);
        tvPlayer2 = (TextView) findViewById(R.id.player2);
        tvPlayer3 = (TextView) findViewById(R.id.player3);
        tvPlayer4 = (TextView) findViewById(R.id.player4);

        tvHonorPlayer1 = (TextView) findViewById(R.id.tvHonorPlayer1);
        tvHonorPlayer2 = (TextView) findViewById(R.id.tvHonorPlayer2);
        tvHonorPlayer3 = (TextView) findViewById(R.id.tvHonorPlayer3);
        tvHonorPlayer4 = (TextView) findViewById(R.id.tvHonorPlayer4);

        player1Layout = (LinearLayout) findViewById(R.id.player1Layout);
        player2Layout = (LinearLayout) findViewById(R.id.player2Layout);
        player3Layout = (LinearLayout) findViewById(R.id.player3Layout);
        player4Layout = (LinearLayout) findViewById(R.id.player4Layout);

        player1Layout.setOnClickListener(this);
        player2Layout.setOnClickListener(this);
        player3Layout.setOnClickListener(this);
        player4Layout.setOnClickListener(this);

        listPlayers = new ArrayList<PlayerObj>();

    }

    /**
     * Appends a new PlayerObj built from each entry, so a second call adds to the players already
     * loaded rather than replacing them. Honor orders already on the entries are kept and drawn:
     * two players with orders 0 and 2 give row 1 no badge and row 2 a badge showing 2.
     */
    public void setPlayers(ArrayList<PlayerObj> listSelected){
        for (PlayerObj player : listSelected) {
            PlayerObj obj = new PlayerObj(player);
            listPlayers.add(obj);
        }
        if(listPlayers!=null){
            updatePlayerLayout();
        }
    }

    /**
     * Sets every player back to 0 and clears all four badges explicitly, because
     * updatePlayerLayout only draws badges for nonzero orders and would leave old numbers in
     * place.
     */
    private void resetHonor(){
        for(PlayerObj player : listPlayers){
            player.setHonorOrder(0);
        }
        tvHonorPlayer1.setText("");
        tvHonorPlayer1.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_border_gray_no_fill));
        tvHonorPlayer2.setText("");
        tvHonorPlayer2.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_border_gray_no_fill));
        tvHonorPlayer3.setText("");
        tvHonorPlayer3.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_border_gray_no_fill));
        tvHonorPlayer4.setText("");
        tvHonorPlayer4.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_border_gray_no_fill));
        updateLayout();
    }

    /**
     * Looks the owner up with getOwner and falls back to getOwnerByID when that gives no rows. The
     * name comes from GolfTop.getProfileName when the cursor has rows and stays "me" otherwise;
     * the returned PlayerObj is built from the cursor and then given that name.
     */
    private PlayerObj getPlayerOwner() {

        PlayerCursor ownerCursor = mDb.getOwner();
        if (ownerCursor == null || ownerCursor.getCount() <= 0) {
            ownerCursor = mDb.getOwnerByID();
        }
        String ownerName = "me";
        if (ownerCursor != null && ownerCursor.getCount() > 0) {
            ownerName = GolfTop.getProfileName(mContext, ownerCursor.getId(), ownerCursor.getName());
        }
        PlayerObj ownerObj = ownerCursor.getPlayerOb(ownerCursor);
        ownerObj.setName(ownerName);
        return ownerObj;
    }

    /**
     * Draws rows for list indices 0 to 3 only, so any further players stay in the list but get no
     * row. For each shown player it sets the avatar, the name and, when the honor order isn't 0, a
     * green badge with the number. A badge already drawn is never cleared here, so returning a
     * player to 0 is left to resetHonor.
     */
    private void updatePlayerLayout(){
        for (int i = 0; i< listPlayers.size(); i++){
            PlayerObj player = listPlayers.get(i);
            if(i==0){
                player1Layout.setVisibility(View.VISIBLE);
                if(player != null){
                    ProfileUtils.displayAvatar(imgAvatar1, player.getAvatar_path(), player.getNickName(), player.getLastName(), player.getFirstName(), player.getName(), player.getGender(), player.getOwnner_flag() == 1);
                }
                tvPlayer1.setText(player.getName());
                if(player.getHonorOrder() != 0){
                    tvHonorPlayer1.setText(player.getHonorOrder() + "");
                    tvHonorPlayer1.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_border_green));
                }
            }else if(i==1){
                player2Layout.setVisibility(View.VISIBLE);
                if(player != null){
                    ProfileUtils.displayAvatar(imgAvatar2, player.getAvatar_path(), player.getNickName(), player.getLastName(), player.getFirstName(), player.getName(), player.getGender(), player.getOwnner_flag() == 1);
                }
                tvPlayer2.setText(player.getName());
                if(player.getHonorOrder() != 0){
                    tvHonorPlayer2.setText(player.getHonorOrder() + "");
                    tvHonorPlayer2.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_border_green));
                }
            }else if(i==2){
                player3Layout.setVisibility(View.VISIBLE);
                if(player != null){
                    ProfileUtils.displayAvatar(imgAvatar3, player.getAvatar_path(), player.getNickName(), player.getLastName(), player.getFirstName(), player.getName(), player.getGender(), player.getOwnner_flag() == 1);
                }
                tvPlayer3.setText(player.getName());
                if(player.getHonorOrder() != 0){
                    tvHonorPlayer3.setText(player.getHonorOrder() + "");
                    tvHonorPlayer3.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_border_green));
                }
            }else if(i==3){
                player4Layout.setVisibility(View.VISIBLE);
                if(player != null){
                    ProfileUtils.displayAvatar(imgAvatar4, player.getAvatar_path(), player.getNickName(), player.getLastName(), player.getFirstName(), player.getName(), player.getGender(), player.getOwnner_flag() == 1);
                }
                tvPlayer4.setText(player.getName());
                if(player.getHonorOrder() != 0){
                    tvHonorPlayer4.setText(player.getHonorOrder() + "");
                    tvHonorPlayer4.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_border_green));
                }
            }
        }
        updateLayout();
    }

    @Override
    public void onClick(View v) {
        // Dispatch by view id; the four row ids map to list positions 0 to 3.
        switch (v.getId()) {
            case R.id.tv_honor_cancel:
                dismiss();
                break;
            case R.id.tv_honor_done:
                Repro.track("Tap_HonorSetting_Done");
                // The listener gets the dialog's own list, carrying the honor orders as set here.
                listenerRequestDialogHonor.honerOrderPosition(listPlayers);
                dismiss();
                break;
            case R.id.player1Layout:
                togglePlayerHonor(0);
                break;
            case R.id.player2Layout:
                togglePlayerHonor(1);
                break;
            case R.id.player3Layout:
                togglePlayerHonor(2);
                break;
            case R.id.player4Layout:
                togglePlayerHonor(3);
                break;
            case R.id.tv_reset_honor:
            case R.id.honor_status_layout:
                resetHonor();
                break;
            case R.id.tvRandomHonor:
                // With one player or none there is nothing to shuffle, so the tap does nothing.
                if(listPlayers.size() > 1){
                    ArrayList<Integer> listHonor = randomHonor(listPlayers.size());
                    int i = 0;
                    for(PlayerObj player : listPlayers){
                        // Player i takes the i-th value: for three players a draw of [2, 3, 1]
                        // makes the first player second, the second third and the third first.
                        player.setHonorOrder(listHonor.get(i));
                        i++;
                    }
                    // No reset is needed first: every player gets a nonzero order, so every shown
                    // badge is overwritten.
                    updatePlayerLayout();
                }
                break;
            default:
                break;
        }
    }

    // Random permutation of 1..size
    private ArrayList<Integer> randomHonor(int size){
        // Draws until every value is collected: nextInt(size) yields 0 to size-1, the increment
        // shifts that to 1 to size, and repeats are skipped. For size 3, draws 2, 2, 0, 1 become
        // 3, 3, 1, 2 and give [3, 1, 2]. The loop ends only once all values have come up, and size
        // must be at least 1 because nextInt rejects 0.
        Random random = new Random();
        ArrayList<Integer> arrayList = new ArrayList<>();


        while (arrayList.size() < size) {
            int r = random.nextInt(size);
            r ++;
            // Logs each draw, including repeats that get skipped.
            YgoLog.e("random="+ r);
            if (!arrayList.contains(r)) {
                arrayList.add(r);
            }
        }
        return arrayList;
    }

    /**
     * Only an unassigned player changes, and it gets one more than the highest order held. With
     * orders [2, 0, 1, 0], tapping position 1 finds 2 and sets 3. Tapping a player that already
     * has an order does nothing, and only resetHonor puts orders back to 0.
     */
    private void togglePlayerHonor(int position){
        PlayerObj playerOb = listPlayers.get(position);
        if(playerOb.getHonorOrder() == 0){
            int currentHonorOrder = 0;
            for(PlayerObj player : listPlayers){
                if(player.getHonorOrder() != 0){
                    if(currentHonorOrder < player.getHonorOrder()){
                        currentHonorOrder = player.getHonorOrder();
                    }
                }
            }
            currentHonorOrder ++;
            playerOb.setHonorOrder(currentHonorOrder);
            updatePlayerLayout();
        }
    }

    /**
     * Picks one of three button states from the two flags: hasHonor is set by any player at 0, and
     * hasNoHonor by any player holding an order.
     */
    private void updateLayout(){
        boolean hasHonor = false; //not all players have honor order
        boolean hasNoHonor = false; //not all players have no honor order
        for(PlayerObj playerObj : listPlayers){
            if(playerObj.getHonorOrder() == 0){
                hasHonor = true;
            }else{
                hasNoHonor = true;
            }
        }
        // Some but not all players are assigned: Reset is enabled and Done is disabled, so a
        // half-finished order can't be sent.
        if(hasHonor && hasNoHonor){
            tvReset.setBackground(mContext.getResources().getDrawable(R.drawable.honor_enable_button));
            tvReset.setClickable(true);
            tvDone.setBackground(mContext.getResources().getDrawable(R.drawable.honor_disable_button));
            tvDone.setClickable(false);
            tvHonorStatus.setTextColor(mContext.getResources().getColor(R.color.black));
            imgHonorStatus.setVisibility(View.INVISIBLE);
        }else if(hasNoHonor && !hasHonor){
            tvReset.setBackground(mContext.getResources().getDrawable(R.drawable.honor_enable_button));
            tvReset.setClickable(true);
            tvDone.setBackground(mContext.getResources().getDrawable(R.drawable.honor_enable_button));
            tvDone.setClickable(true);
            tvHonorStatus.setTextColor(mContext.getResources().getColor(R.color.black));
            imgHonorStatus.setVisibility(View.INVISIBLE);
        }else{
            tvReset.setBackground(mContext.getResources().getDrawable(R.drawable.honor_disable_button));
            tvReset.setClickable(false);
            tvDone.setBackground(mContext.getResources().getDrawable(R.drawable.honor_enable_button));
            tvDone.setClickable(true);
            tvHonorStatus.setTextColor(mContext.getResources().getColor(R.color.menu_golf_top));
            imgHonorStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callback for Done; the argument is the dialog's working list.
     */
    public interface ListenerRequestDialogHonor {
        void honerOrderPosition(ArrayList<PlayerObj> players);
    }
}
