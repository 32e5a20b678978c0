/*
 * Shows one toggle button per golf club and saves each club's on/off state as a boolean in the
 * default SharedPreferences, under the key held in the button's layout tag. initControl collects
 * the buttons, initEvent loads each stored state and replaces the tag with a key/state pair, and
 * onClick flips that pair and saves it at once, allowing at most 14 clubs. When the extra named by
 * R.string.key_owner_club is true, each applied change is also recorded in the shared
 * CommonResources.lstCubNewRound list, which onCreate resets to empty. All clicks are ignored
 * unless GolfApplication.letClub is true.
 */
package com.nordatra.golf.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.score_input.FgHoleScoreNew;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.object.CommonResources;
import com.nordatra.golf.object.ObjectKeyPre;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.YgoLog;

import java.util.ArrayList;
import java.util.List;

public class ClubSettingAct extends GolfActivity implements View.OnClickListener {
    // MODEL
    List<String> lclub;

    // VIEW
    private ArrayList<Button> mBtnList;
    private Button mBtnOk;
    private Button mBtnCancel;
    /**
     * True when the extra named by R.string.key_owner_club is set; it turns on recording of
     * changes into CommonResources.lstCubNewRound.
     */
    boolean isSearchRoundStart = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_club);
        isSearchRoundStart = getIntent().getBooleanExtra(getResources().getString(R.string.key_owner_club), false);
        YgoLog.d("LIST_ARRAY_CLUB", String.valueOf(isSearchRoundStart));
        // initControl must run first, because initEvent walks mBtnList and wires mBtnOk and
        // mBtnCancel, which initControl fills.
        initControl();

        initEvent();

        // The OK button is hidden, so saving relies on each toggle committing its own change.
        mBtnOk.setVisibility(View.GONE);

        // Starts a fresh change list each time the screen opens, which also keeps it non-null for
        // setValueKeyBack.
        CommonResources.lstCubNewRound = new ArrayList<>();
    }

    private void initControl() {

        // Create Wooden Button
        mBtnList = new ArrayList<Button>();
        // The order of these additions is the order in which initEvent and the OK handler walk the
        // buttons. Every button needs a tag, because initEvent reads it as the preference key.
        mBtnList.add((Button) this.findViewById(R.id.btn1w));
        mBtnList.add((Button) this.findViewById(R.id.btn2w));
        mBtnList.add((Button) this.findViewById(R.id.btn3w));
        mBtnList.add((Button) this.findViewById(R.id.btn4w));
        mBtnList.add((Button) this.findViewById(R.id.btn5w));
        mBtnList.add((Button) this.findViewById(R.id.btn6w));
        mBtnList.add((Button) this.findViewById(R.id.btn7w));
        mBtnList.add((Button) this.findViewById(R.id.btn8w));
        mBtnList.add((Button) this.findViewById(R.id.btn9w));
        mBtnList.add((Button) this.findViewById(R.id.btn10w));
        mBtnList.add((Button) this.findViewById(R.id.btn11w));
        mBtnList.add((Button) this.findViewById(R.id.btn12w));
        mBtnList.add((Button) this.findViewById(R.id.btn13w));
        mBtnList.add((Button) this.findViewById(R.id.btn14w));
        mBtnList.add((Button) this.findViewById(R.id.btn15w));

        // Create Utility Button
        mBtnList.add((Button) this.findViewById(R.id.btnU1));
        mBtnList.add((Button) this.findViewById(R.id.btnU2));
        mBtnList.add((Button) this.findViewById(R.id.btnU3));
        mBtnList.add((Button) this.findViewById(R.id.btnU4));
        mBtnList.add((Button) this.findViewById(R.id.btnU5));
        mBtnList.add((Button) this.findViewById(R.id.btnU6));
        mBtnList.add((Button) this.findViewById(R.id.btnU7));
        mBtnList.add((Button) this.findViewById(R.id.btnU8));
        mBtnList.add((Button) this.findViewById(R.id.btnU9));

        // Create Iron Button
        mBtnList.add((Button) this.findViewById(R.id.btn1i));
        mBtnList.add((Button) this.findViewById(R.id.btn2i));
        mBtnList.add((Button) this.findViewById(R.id.btn3i));
        mBtnList.add((Button) this.findViewById(R.id.btn4i));
        mBtnList.add((Button) this.findViewById(R.id.btn5i));
        mBtnList.add((Button) this.findViewById(R.id.btn6i));
        mBtnList.add((Button) this.findViewById(R.id.btn7i));
        mBtnList.add((Button) this.findViewById(R.id.btn8i));
        mBtnList.add((Button) this.findViewById(R.id.btn9i));
        mBtnList.add((Button) this.findViewById(R.id.btn10i));
        mBtnList.add((Button) this.findViewById(R.id.btn11i));
        mBtnList.add((Button) this.findViewById(R.id.btn12i));

        // Create Wedge button
        mBtnList.add((Button) this.findViewById(R.id.btnPw));
        mBtnList.add((Button) this.findViewById(R.id.btnAw));
        mBtnList.add((Button) this.findViewById(R.id.btnSw));
        mBtnList.add((Button) this.findViewById(R.id.btnSw54));
        mBtnList.add((Button) this.findViewById(R.id.btnSw55));
        mBtnList.add((Button) this.findViewById(R.id.btnSw56));
        mBtnList.add((Button) this.findViewById(R.id.btnSw57));
        mBtnList.add((Button) this.findViewById(R.id.btnSw58));
        mBtnList.add((Button) this.findViewById(R.id.btnLw));
        mBtnList.add((Button) this.findViewById(R.id.btnLw60));

        mBtnList.add((Button) this.findViewById(R.id.btnLw61));
        mBtnList.add((Button) this.findViewById(R.id.btnLw62));
        mBtnList.add((Button) this.findViewById(R.id.btnLw63));

        mBtnList.add((Button) this.findViewById(R.id.btnDw));
        mBtnList.add((Button) this.findViewById(R.id.btnGw));

        // Putter
        mBtnList.add((Button) this.findViewById(R.id.btnPt));

        // OK and Cancel
        mBtnOk = (Button) this.findViewById(R.id.btnOk);
        mBtnCancel = (Button) this.findViewById(R.id.btnCancel);
    }

    private void initEvent() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        for (Button mBtn : mBtnList) {
            mBtn.setOnClickListener(this);

            // A club with no stored value counts as off. The tag becomes {key, state}, and
            // getTagStr and getTagBool depend on that shape, so initEvent must run before any
            // click.
            if (!sp.getBoolean(mBtn.getTag().toString(), false)) {
                mBtn.setBackgroundResource(R.drawable.toggle_off_selector);
                mBtn.setTag(new Object[]{mBtn.getTag(), false}); // key, on/off
            } else {
                mBtn.setBackgroundResource(R.drawable.toggle_on_selector);
                mBtn.setTag(new Object[]{mBtn.getTag(), true});
            }
        }

        mBtnOk.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // When letClub is false, every button here, Cancel included, does nothing.
        if (GolfApplication.letClub) {
            switch (v.getId()) {
                case R.id.btnOk: {
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
                    SharedPreferences.Editor editor = sp.edit();

                    for (Button mBtn : mBtnList) {
                        // Writes the current state of every club, changed or not.
                        editor.putBoolean(getTagStr(mBtn), getTagBool(mBtn));
                        editor.commit();
                    }
                    this.finish();
                    break;
                }
                case R.id.btnCancel:
                    if (getIntent() != null && getIntent().getExtras() != null){
                        // Only a caller that passed BFST equal to FgHoleScoreNew.BFST gets
                        // RESULT_OK on cancel; any other caller gets the default result.
                        if (getIntent().getExtras().getInt("BFST", -1) == FgHoleScoreNew.BFST)
                            setResult(Activity.RESULT_OK);
                    }
                    this.finish();
                    break;
                default:

                    Button S = (Button) v;

                    // Turn is the state this tap asks for: true means switching the club on.
                    Boolean Turn = !getTagBool(S); // Inverse current State


                    // Switching a club off is never limited and is saved to preferences
                    // immediately.
                    if (!Turn) { // If set to Off, just do it.
                        S.setBackgroundResource(R.drawable.toggle_off_selector);
                        S.setTag(new Object[]{getTagStr(S), false});
                        SharedPreferences sp = PreferenceManager
                                .getDefaultSharedPreferences(this);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putBoolean(getTagStr(S), getTagBool(S));
                        editor.commit();
                    } else { // If setting a set to On, then we need to check count.

                        // Switching on is allowed only while Distance.countClubSelected reports
                        // fewer than 14; otherwise the tag and background stay as they were and a
                        // message is shown. For example, with 13 clubs reported the tap turns this
                        // club on, and with 14 it is refused.
                        if (Distance.countClubSelected(this) < 14) {
                            S.setBackgroundResource(R.drawable.toggle_on_selector);
                            S.setTag(new Object[]{getTagStr(S), true});
                            SharedPreferences sp = PreferenceManager
                                    .getDefaultSharedPreferences(this);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putBoolean(getTagStr(S), getTagBool(S));
                            editor.commit();
                        } else {
                            notifyMessage(R.string.msg_max_14_clubs);
                        }
                    }

                    // This reads the tag after it is changed above, so the recorded entry carries
                    // the state chosen by this tap, and only when the change was applied.
                    if (isSearchRoundStart && Turn.equals(getTagBool(S))) {
                        setValueKeyBack(getTagStr(S), getTagBool(S));
                    } // Search Round Take
                    break;
            }
        }
    }

    private String getTagStr(Button S) {
        // Index 0 is the preference key set by initEvent, and index 1 is the Boolean state.
        return ((Object[]) S.getTag())[0].toString();
    }

    private Boolean getTagBool(Button S) {
        return (Boolean) ((Object[]) S.getTag())[1];
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Takes down the view tree before the activity's own teardown, then asks for a garbage
        // collection.
        CleanUpUtil.cleanupView(findViewById(R.id.club_setting_layout));
        super.onDestroy();
        System.gc();
    }
    // Search Round Take
    private void setValueKeyBack(String key, boolean value) {
        // Updates or inserts the club's state by key, stored as "true" or "false". Repeated taps
        // on one club therefore leave a single entry holding the last applied state; turning a
        // club on and then off leaves one entry with "false".
        boolean check = false;
        // The empty-list branch adds directly, while the non-empty branch first scans for the key
        // and appends only when no entry matches.
        if (CommonResources.lstCubNewRound != null && CommonResources.lstCubNewRound.size() > 0) {
            for (ObjectKeyPre keyPre : CommonResources.lstCubNewRound) {
                if (keyPre.getKey().equals(key)) {
                    keyPre.setmValue(String.valueOf(value));
                    check = true;
                    break;
                }
            }
            if (!check) {
                ObjectKeyPre objectKeyPre = new ObjectKeyPre(key, String.valueOf(value));
                CommonResources.lstCubNewRound.add(objectKeyPre);
            }
        } else {
            ObjectKeyPre objectKeyPre = new ObjectKeyPre(key, String.valueOf(value));
            CommonResources.lstCubNewRound.add(objectKeyPre);
        }
    }

}
