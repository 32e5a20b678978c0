package com.nordatra.golf.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.navi.NaviActivity;
import com.nordatra.golf.activity.navi.model.ClubItem;
import com.nordatra.golf.activity.navi.model.NaviHoleData;
import com.nordatra.golf.activity.score_card.ScoreCard;
import com.nordatra.golf.activity.score_card.ScoreCardVertical;
import com.nordatra.golf.activity.score_input.util.DownloadNaviTask;
import com.nordatra.golf.activity.score_input.viewmodel.InputScoreViewModel;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.domain.RoundClubSetInfo;
import com.nordatra.golf.models.HoleScoreModel;
import com.nordatra.golf.task.SendLiveScoreTask;
import com.nordatra.golf.utils.NaviUtils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.InputScoreTabView;
import com.nordatra.golf.view.KeypadView;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ScoreEntryGroup_St3 extends GolfActivity implements View.OnClickListener, KeypadView.KeypadListener {
    private InputScoreViewModel inputScoreViewModel;
    private int selectedPoint1 = 0;
    private int selectedPoint2 = 0;
    private int selectedPoint3 = 0;
    /**
     * -1 marks a player with no score entered. Indexes follow the order of mPlayerIds and views,
     * and the save loop runs over mPlayerIds.length.
     */
    private int[] scoreList = new int[] {
            -1, -1, -1, -1
    };
    /**
     * -1 marks a player with no putts entered. Outside Puma builds it can be saved as it is,
     * beside a real score.
     */
    private int[] puttList = new int[] {
            -1, -1, -1, -1
    };
    /**
     * Per-player flag passed unchanged to saveData with the score and putts.
     */
    private boolean[] puttDisabledList = new boolean[] {
            false,
            false,
            false,
            false
    };
    private long[] mPlayerIds;
    private long mHoleId, mTeeId, mTeeExtras9Id, mRoundId, mCourseId, mCourseIdExtra9;
    private int HOLE_START;
    /**
     * Hole count of the round, passed to navi as an int.
     */
    private long HOLE_NUME;

    private ProgressDialog mpPrDialog;
    private String holeNumber = "";
    private GolfDatabase mDb;
    private boolean isCLick = false;
    private boolean active = false;
    public String extType;

    private ArrayList<InputScoreTabView> views;

    public String roundServerId = "";
    Intent intentNavi;

    private enum SAVE_TYPE {
        NEXT_HOLE, CLOSE_SCREEN, OPEN_SCORE_CARD, OPEN_NAVI
    }

    private class GridAdapter extends BaseAdapter {
        /**
         * The grid always has 28 cells. Cells at or beyond mAvailableItemNumber stay in place but
         * their ball is hidden.
         */
        private static final int NUMBER_ITEM = 28;

        private Context mContext;

        private int mAvailableItemNumber;

        public GridAdapter(Context c, int number) {
            super();
            mContext = c;
            mAvailableItemNumber = number;
        }

        public void setItemNumber(int number) {
            mAvailableItemNumber = number;
            // Invalidating makes every cell redraw against the new count.
            this.notifyDataSetInvalidated();
        }

        @Override
        public int getCount() {
            return NUMBER_ITEM;
        }

        @Override
        public Objects getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            // No cell can be selected or clicked.
            return false;
        }

        // Shows a ball for each available item; the last cell gets the large ball
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.counter_grid_item_layout, null);
            }

            ImageView imageView;
            if (position < mAvailableItemNumber) {
                imageView = (ImageView) convertView.findViewById((R.id.ivBall));
                imageView.setVisibility(View.VISIBLE);
                // Position 27 is the last of the 28 cells. With 30 available items, cells 0 to 26
                // show white balls and cell 27 the large one. With 27 available, cell 27 is
                // hidden.
                if ((position == 27) && (mAvailableItemNumber >= 28)) {
                    imageView.setImageResource((R.drawable.ball_large));
                } else {
                    imageView.setImageResource((R.drawable.ball_white));
                }
            } else {
                convertView.findViewById((R.id.ivBall)).setVisibility(View.GONE);
            }

            return convertView;
        }
    }


    private class Item implements View.OnClickListener {
        private int mNo;
        private int mPickerType;
        private View.OnClickListener mListener;

        public Item(int no, int pickerType) {
            mNo = no;
            mPickerType = pickerType;
        }

        public void setOnClickListener(View.OnClickListener listener) {
            mListener = listener;
        }

        public int getNo() {
            return mNo;
        }

        public int getPickerType() {
            return mPickerType;
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onClick(v);
            }
        }
    }

    private class PointAdapter1 extends ArrayAdapter<Item> {
        LayoutInflater mInflater;

        public PointAdapter1(Context context, List<Item> objects) {
            super(context, 0, objects);
            mInflater = LayoutInflater.from(context);
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.score_entry_group_putts_item, null);
            }
            Item item = this.getItem(position);
            // The view's id is its list position and its tag is the picker type, so the shared
            // click listener can tell which value and which picker were tapped.
            convertView.setId(position);
            convertView.setTag(item.getPickerType());
            TextView txtNo = (TextView) convertView.findViewById(R.id.score_entry_group_item2);
            txtNo.setText(item.getNo() + "");

            // selectedPoint1 holds a list position, not the number shown. The matching cell is
            // highlighted.
            if (selectedPoint1 == position) {
                convertView.setBackgroundResource(R.drawable.gradation_lightyellow);
                txtNo.setTextColor(getResources().getColor(R.color.black2));
            } else {
                convertView.setBackgroundResource(R.drawable.gradation_yellowgreen);
                txtNo.setTextColor(getResources().getColor(R.color.black));
            }

            convertView.setOnClickListener(item);
            return convertView;
        }
    }

    private class PointAdapter2 extends ArrayAdapter<Item> {
        LayoutInflater mInflater;

        public PointAdapter2(Context context, List<Item> objects) {
            super(context, 0, objects);
            mInflater = LayoutInflater.from(context);
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.score_entry_group_putts_item, null);
            }
            Item item = this.getItem(position);
            convertView.setId(position);
            convertView.setTag(item.getPickerType());
            TextView txtNo = (TextView) convertView.findViewById(R.id.score_entry_group_item2);
            txtNo.setText(item.getNo() + "");

            // Same as PointAdapter1, but the highlight follows selectedPoint2.
            if (selectedPoint2 == position) {
                convertView.setBackgroundResource(R.drawable.gradation_lightyellow);
                txtNo.setTextColor(getResources().getColor(R.color.black2));
            } else {
                convertView.setBackgroundResource(R.drawable.gradation_yellowgreen);
                txtNo.setTextColor(getResources().getColor(R.color.black));
            }

            convertView.setOnClickListener(item);
            return convertView;
        }
    }

    private class PointAdapter3 extends ArrayAdapter<Item> {
        LayoutInflater mInflater;

        public PointAdapter3(Context context, List<Item> objects) {
            super(context, 0, objects);
            mInflater = LayoutInflater.from(context);
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.score_entry_group_putts_item, null);
            }
            Item item = this.getItem(position);
            convertView.setId(position);
            convertView.setTag(item.getPickerType());
            TextView txtNo = (TextView) convertView.findViewById(R.id.score_entry_group_item2);
            txtNo.setText(item.getNo() + "");

            // Same as PointAdapter1, but the highlight follows selectedPoint3.
            if (selectedPoint3 == position) {
                convertView.setBackgroundResource(R.drawable.gradation_lightyellow);
                txtNo.setTextColor(getResources().getColor(R.color.black2));
            } else {
                convertView.setBackgroundResource(R.drawable.gradation_yellowgreen);
                txtNo.setTextColor(getResources().getColor(R.color.black));
            }

            convertView.setOnClickListener(item);
            return convertView;
        }
    }

    // Lists the values 58..120; the index is the value minus 58
    private class EditGoalAdapter extends BaseAdapter {
        /**
         * The default index 41 stands for the value 99 (41 + 58). An index of -1 highlights
         * nothing.
         */
        private int selectedIndex = 41;

	        public void setSelectedIndex(int index) {
	            selectedIndex = index;
	            this.notifyDataSetInvalidated();
	        }

	        public int getSelectedIndex() {
	            return selectedIndex;
	        }
	
	        public void setSelectedValue(int value) {
	            // For example, a value of 100 gives index 42. A value below 58 or above 120 gives
	            // an index outside 0..62, so no row is highlighted.
	            selectedIndex = value - 58;
	            this.notifyDataSetInvalidated();
	        }
	
	        public int getSelectedValue() {
	            return selectedIndex + 58;
	        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public int getCount() {
            return 63;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so every call inflates a new row.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hdcp_item, null);

            TextView itemTextview = (TextView) view.findViewById(R.id.hdcp);
            itemTextview.setText(String.valueOf(position + 58));

            if (selectedIndex != -1 && selectedIndex == position) {
                view.setBackgroundResource(R.drawable.gradation_lightyellow);
            } else {
                view.setBackgroundResource(R.drawable.gradation_yellowgreen);
            }

            return view;
        }
    }

    private class CustomPager extends PagerAdapter {
        @Override
        public int getCount() {
            // One page per player.
            return mPlayerIds.length;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            Object view = container;

            // Each player's tab is added at index 0 and returned as the page key. destroyItem and
            // isViewFromObject cast that key to InputScoreTabView.
            if (views != null && views.size() > position) {
                ((ViewPager) container).addView(views.get(position), 0);
                view = views.get(position);
            }

            return view;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            InputScoreTabView tabView = (InputScoreTabView) object;
            ((ViewPager) container).removeView(tabView);
        }

        @Override
        public boolean isViewFromObject(View v, Object object) {
            return v == ((InputScoreTabView) object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
        }
    }

    protected class CallHoleEditTask extends AsyncTask<String, Object, Integer> {

        private Context ctx;
        private SAVE_TYPE saveType = SAVE_TYPE.CLOSE_SCREEN;

        public CallHoleEditTask(Context ctx, SAVE_TYPE saveType) {
            this.ctx = ctx;
            this.saveType = saveType;
        }

        @Override
        protected Integer doInBackground(String... str) {
            // Puma builds save a player only when both score and putts are entered; other builds
            // need only a score, so -1 putts can reach saveData.
            if (GolfApplication.isPuma()) {
                for (int i = 0; i < mPlayerIds.length; i++) {
                    if (scoreList[i] != -1 && puttList[i] != -1) {
                        saveData(views.get(i).playerId, scoreList[i], puttList[i], puttDisabledList[i]);
                    }
                }
            } else {
                for (int i = 0; i < mPlayerIds.length; i++) {
                    if (scoreList[i] != -1) {
                        saveData(views.get(i).playerId, scoreList[i], puttList[i], puttDisabledList[i]);
                    }
                }
            }

            if (saveType == SAVE_TYPE.OPEN_SCORE_CARD) {
                Intent intent = new Intent(ScoreEntryGroup_St3.this, ScoreCardVertical.class);
                // Portrait is the default, giving ScoreCardVertical. ScoreCard is used only when
                // the setting is explicitly off.
                boolean isPortSetting = PreferenceManager.getDefaultSharedPreferences(ScoreEntryGroup_St3.this)
                        .getBoolean(getString(R.string.score_card_portrait), true);

                if (!isPortSetting) {
                    intent = new Intent(ScoreEntryGroup_St3.this, ScoreCard.class);
                }

                intent.putExtra("playing_round_id", mRoundId);
                intent.putExtra("playing_course_id", mCourseId);
                intent.putExtra("playing_course_id_extras9", mCourseIdExtra9);
                intent.putExtra("player_ids", mPlayerIds);
                intent.putExtra("playing_tee_id", mTeeId);
                intent.putExtra("playing_tee_id_extras9", mTeeExtras9Id);
                // Always sent as true.
                final boolean hdcp = true;
                intent.putExtra("flag_hdcp", hdcp);
                intent.putExtra("round_id", mDb.getRoundWithId(mRoundId).getYourGolfId());
                intent.putExtra("request_save_memo", "request_save_memo");
                intent.putExtra("yourgolf", extType);

                final HoleCursor holeCursor = mDb.getTeeHoles(mTeeId, 0, 0);
                // The cursor row count decides nine-hole play. For example, 9 rows gives true and
                // 18 rows gives false.
                if (holeCursor.getCount() <= 9) {
                    intent.putExtra("play_nine", true);
                } else {
                    intent.putExtra("play_nine", false);
                }

                holeCursor.close();
                startActivityForResult(intent, 10);
            }
            return 1;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is shown only while the activity is active and not finishing. Showing it
            // on a closing window would fail.
            if (!isFinishing() && !mpPrDialog.isShowing() && active) {
                mpPrDialog.show();
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            // Cleared after every save, whatever the save type and before any navigation.
            isCLick = false;

            // NEXT_HOLE leaves the dialog showing, because ProcessNextHoleTask runs straight
            // after. Any exception from dismissing, such as the window already being gone, is
            // ignored.
            if (saveType != SAVE_TYPE.NEXT_HOLE) {
                try {
                    if (mpPrDialog.isShowing())
                        mpPrDialog.dismiss();
                } catch (Exception ex) {
                }
            }

            // Live scores are sent only when the screen was opened with the request_golf_from_live
            // extra, and only after the local save has finished.
            if (getIntent().getStringExtra("request_golf_from_live") != null) {
                SendLiveScoreTask sendTask = new SendLiveScoreTask(ScoreEntryGroup_St3.this);
                sendTask.setHoleId(mHoleId);
                sendTask.setPlayerId(mPlayerIds);
                sendTask.setRoundId(mRoundId);
                sendTask.sendLive();
            }
            if (saveType == SAVE_TYPE.NEXT_HOLE) {
                new ProcessNextHoleTask(ScoreEntryGroup_St3.this).execute();
            } else if (saveType == SAVE_TYPE.CLOSE_SCREEN) {
                backPage();
            } else if (saveType == SAVE_TYPE.OPEN_NAVI) {
                // OPEN_SCORE_CARD needs nothing here, because its activity was started in
                // doInBackground.
                inputScoreViewModel.checkPurchase();
            }

        }

    }

    List<HoleScoreModel> _holeScores = new ArrayList<HoleScoreModel>();

    protected RoundClubSetInfo roundClubSet;

    private int adHeight = 50;

    private class BuildIntentToNaviTask extends AsyncTask<Void, Void, Intent> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            YgoLog.d("[Navi]", "Build intent: start");
        }

        @Override
        protected Intent doInBackground(Void... voids) {
            try {
                Intent intent = new Intent(ScoreEntryGroup_St3.this, NaviActivity.class);
                intent.putExtra("playing_round_id", mRoundId);
                intent.putExtra("SERVER_ROUND_ID", roundServerId);
                intent.putExtra("current_hole_id_navi", mHoleId);
                intent.putExtra("hole_start_at", HOLE_START);
                // The hole position, start hole and hole count let the navi screen place the
                // current hole. HOLE_NUME is cast to int here.
                intent.putExtra("current_hole_index", getCurHoleIndex());
                intent.putExtra("hole_count", (int) HOLE_NUME);
                // The first player id is sent as the owner. An empty player list throws, is caught
                // below, and no navi screen opens.
                intent.putExtra("owner_player_i", mPlayerIds[0]);
                // A height of 0 falls back to 50.
                intent.putExtra("ad_height", adHeight != 0 ? adHeight : 50);
                intent.putExtra("player_ids", mPlayerIds);
                intent.putExtra("playing_tee_id", mTeeId);
                intent.putExtra("playing_tee_id_extras9", mTeeExtras9Id);

                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ScoreEntryGroup_St3.this);
                // Only the stored string "yard", which is also the default, selects yards. Any
                // other value selects meters.
                String currentUnit = settings.getString(getString(R.string.key_owner_measure_unit), "yard");
                if ("yard".equals(currentUnit)) {
                    NaviUtils.INSTANCE.setCurrentUnit(NaviUtils.NaviUnit.YARD);
                } else {
                    NaviUtils.INSTANCE.setCurrentUnit(NaviUtils.NaviUnit.METER);
                }

                ArrayList<ClubItem> listUseClub = new ArrayList<>();
                // A round synced with the server uses its own club set, otherwise the last saved one
                addClubItemToNavi(roundServerId != null && !roundServerId.isEmpty()
                        ? roundClubSet : GolfApplication.getLastSavedClubSet(), listUseClub);
                intent.putParcelableArrayListExtra("list_use_club", listUseClub);

                ArrayList<NaviHoleData> holeScore = new ArrayList<>();
                HoleCursor holeCursor;

                // One NaviHoleData per recorded hole score. Extra-nine holes are read from the
                // extras tee with flag 1, the others from the main tee with flag 0.
                for (int i = 0; i < _holeScores.size(); i++) {
                    int holeNum = _holeScores.get(i).holeNumber;

                    if (_holeScores.get(i).isExtras) {
                        holeCursor = mDb.getTeeHoles(mTeeExtras9Id, holeNum, 1);
                    } else {
                        holeCursor = mDb.getTeeHoles(mTeeId, holeNum, 0);
                    }

                    holeScore.add(new NaviHoleData(holeCursor.getId(), holeNum, holeCursor.getPar(), holeCursor.getYard(), _holeScores.get(i).isExtras));

                    // Each cursor is closed inside the loop, so only one is open at a time.
                    holeCursor.close();
                }

                intent.putParcelableArrayListExtra("hole_score_this_round", holeScore);

                return intent;
            } catch (Exception ex) {
                YgoLog.e(ex);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Intent intent) {
            super.onPostExecute(intent);
            if (intent != null) {
                YgoLog.d("[Navi]", "Build intent done: start anim");
                // The built intent is kept in intentNavi and the navi screen is started with
                // request code 1200.
                intentNavi = intent;
                startActivityForResult(intentNavi, 1200);
            }
        }
    }

    private class DownloadNaviMapRetry extends DownloadNaviTask {

        private ProgressDialog loading;

        DownloadNaviMapRetry(Context context) {
            super(context);
            YgoLog.d("[Navi]", "Start download by retry");
            // The dialog is built in the constructor so onPreExecute can show it at once. It spins
            // without progress and ignores taps outside it.
            loading = new ProgressDialog(context);
            loading.setIndeterminate(true);
            loading.setCanceledOnTouchOutside(false);
            loading.setMessage(context.getString(R.string.msg_now_loading));
        }

        @Override
        protected void onPreExecute() {
            YgoLog.d("[Navi]", "Start download by retry");
            loading.show();
        }

        @Override
        protected void onPostExecute(List<Bitmap> result) {
            loading.dismiss();
            // The navi feature starts after every retry, whatever the result list holds.
            startNaviFeature();
            YgoLog.d("[Navi]", "End download by retry");
        }
    }

}
