/*
 * Shows the score cards that one sender has gifted to the signed-in user, lets the user choose
 * which ones to accept, and sends the chosen card ids to the server. onCreate reads the sender id
 * and name from the launching intent and builds the list with a header and a footer.
 * InitReceiveScoreCard then fetches the cards in the background, fills the shared gifts list and
 * the parallel giftsChecked array, and installs GiftAdapter. Tapping a row's check area flips its
 * giftsChecked entry and updates countChecked, which enables or greys the receive button; tapping
 * the row body opens that card through CallGiftCardTask. ReceiveTask sends every checked card id,
 * and any RESULT_OK from a screen launched here closes this one with RESULT_OK too.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.Fragments.FragmentPlayHistory;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.score_card.ScoreCardGiftNew;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.domain.ScoreGiftObj;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.view.CustomDFPView;
import com.nordatra.golf.web.ReceiveScoreCardApi;
import com.nordatra.golf.web.ReceiveScoreCardApi.UploadStatus12;
import com.nordatra.golf.web.ScoreGiftAPIJson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ReceiveScorecard extends GolfActivity implements View.OnClickListener {

    private ListView lviewGift;
    private Button btnReceive, mBtnBack;
    /**
     * Fetched card list, assigned on InitReceiveScoreCard's background thread and read by
     * GiftAdapter and ReceiveTask; onDestroy clears and drops it.
     */
    private ReceiveScoreCardApi.Gift gifts;
    private CustomDFPView mPublisherAdView;
    private String mSender, mSenderName;
    /**
     * Parallel to gifts.listgift by index; a true entry means ReceiveTask will send that card's
     * id.
     */
    private boolean[] giftsChecked;
    /**
     * Number of true entries in giftsChecked, set by the preselection loop and changed by
     * selectedItem; the receive button only changes state when this crosses between 0 and 1.
     */
    private int countChecked;
    private String TAG = ReceiveScorecard.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.receive_score_card);

        Distance.SetHeader(this, true, false, getString(R.string.yourgolf_score_card_title));

        // mSender is posted as sender_id when loading cards; mSenderName replaces the SENDER token
        // in the header text.
        mSender = getIntent().getStringExtra("sender_id");
        mSenderName = getIntent().getStringExtra("sender_name");

        // Must run before the loading task starts, because that task's onPostExecute sets the
        // adapter on lviewGift and changes btnReceive.
        initControls();

        new InitReceiveScoreCard().execute();

        loadAdViews();
    }

    private void loadAdViews() {
    	// When isJcomDevice returns true the ad view is hidden and mPublisherAdView stays null, so
    	// onResume, onPause and onDestroy skip all ad calls.
    	if(Distance.isJcomDevice()) {
    		findViewById(R.id.adView).setVisibility(View.GONE);
    	} else {
    		mPublisherAdView = (CustomDFPView) findViewById(R.id.adView);
    	}
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ReceiveScorecard.this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPublisherAdView != null) {
            mPublisherAdView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPublisherAdView != null) {
            mPublisherAdView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (mPublisherAdView != null) {
            mPublisherAdView.destroy();
        }
        // Releases the view tree, then drops the list and selection state; once gifts is null the
        // adapter's getCount returns 0.
        CleanUpUtil.cleanupView(findViewById(R.id.layout_receive_score_card));
        if (gifts != null) {
            gifts.listgift.clear();
            gifts.listgift = null;
            gifts = null;
        }
        if (giftsChecked != null) {
            giftsChecked = null;
        }
        super.onDestroy();
        System.gc();
    }

    private void initControls() {
        lviewGift = (ListView) findViewById(R.id.list_gift);
        // Lets the focusable check areas inside rows take focus, not only whole rows.
        lviewGift.setItemsCanFocus(true);

        mBtnBack = (Button) findViewById(R.id.btMenu);

        mBtnBack.setOnClickListener(this);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View header = inflater.inflate(R.layout.receive_score_card_header,
                lviewGift, false);
        View footer = inflater.inflate(R.layout.receive_score_card_footer, lviewGift, false);

        ((TextView) header.findViewById(R.id.modify_txt)).setText(getString(
        		R.string.yourgolf_score_card_content).replace("SENDER", mSenderName));
        // The receive button sits in the list footer and starts out unclickable until loading has
        // counted the preselected cards.
        btnReceive = (Button) footer.findViewById(R.id.receive_btn);
        btnReceive.setOnClickListener(this);
        btnReceive.setClickable(false);
        btnReceive.setFocusable(false);

        // Header and footer are added here, before the adapter is set in the loader's
        // onPostExecute.
        lviewGift.addHeaderView(header);
        lviewGift.addFooterView(footer);
    }

    /**
     * The only button sets RESULT_CANCELED and closes the screen, so every error that shows this
     * dialog ends the activity.
     */
    private Dialog createDialogNotNetwork() {

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.network_unavailable_title)
                .setMessage(R.string.network_erro_or_not_connet)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        try {
                            ReceiveScorecard.this.setResult(RESULT_CANCELED);
                            ReceiveScorecard.this.finish();
                        } catch (Exception e) {
                        }
                    }

                }).create();

        return dialog;
    }

    @Override
    public void onClick(View v) {

        // Three sources share this listener: the footer button, each row's check area (wired in
        // getView) and the header back button.
        switch (v.getId()) {
            case R.id.receive_btn:
                receiveClick();
                break;
            case R.id.inner_layout_check:
                try {
                    // The check area's parent is taken to be the row root, whose tag holds its
                    // HolderGift; if the cast or lookup fails the exception is swallowed and the
                    // tap does nothing.
                    View parentview = (View) v.getParent();
                    selectedItem(parentview);
                } catch (Exception e) {
                }
                break;
            case R.id.btMenu:
                onBackPressed();
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ScoreCardGiftNew and AddFriends_St2 are both started with request code 0, so the code is
        // not checked; RESULT_OK from either closes this screen with RESULT_OK.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            ReceiveScorecard.this.finish();
        }
    }

    /**
     * Flips one card's selection. Example: countChecked is 0 and an unchecked row is tapped, so
     * its entry becomes true, the count becomes 1 and the button is enabled; going from 1 to 2
     * leaves the button as it is; tapping the same row again takes the count back toward 0, which
     * greys the button.
     */
    private void selectedItem(View layout_item) {
        try {
            HolderGift holder = (HolderGift) layout_item.getTag();

            if (giftsChecked[holder.item_index] == false) {
                holder.img_check.setVisibility(View.VISIBLE);
                giftsChecked[holder.item_index] = true;
                countChecked++;

                if (countChecked == 1) {
                    setEnableReceiveButton(true);
                }
            } else {
                holder.img_check.setVisibility(View.INVISIBLE);
                giftsChecked[holder.item_index] = false;
                countChecked--;

                if (countChecked == 0) {
                    setEnableReceiveButton(false);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Toggles the clickable and focusable flags and the text colour instead of calling setEnabled;
     * white text means active and grey means inactive.
     */
    private void setEnableReceiveButton(boolean enable) {
        if (enable) {
            btnReceive.setClickable(true);
            btnReceive.setFocusable(true);
            btnReceive.setTextColor(Color.WHITE);
        } else {
            btnReceive.setClickable(false);
            btnReceive.setFocusable(false);
            btnReceive.setTextColor(Color.GRAY);
        }
    }

    /**
     * The item is a data position in gifts.listgift. No request is made when either the sender id
     * or the card id is empty; when offline, the no-network dialog closes the screen.
     */
    private void selectedGiftCard(int item) {
        try {
            if (isNetworkAvailable()) {
                String senderId = gifts.senderId;
                String cardId = gifts.listgift.get(item).cardId;
                if (!TextUtils.isEmpty(cardId) && !TextUtils.isEmpty(senderId)) {
                    new CallGiftCardTask(this).execute(senderId, cardId);
                }
            } else {
                createDialogNotNetwork().show();
            }
        } catch (Exception e) {
        }
    }

    private void receiveClick() {

        // When offline only a message is shown and the screen stays open, unlike the loader and
        // card-detail paths.
        if (isNetworkAvailable()) {

            new ReceiveTask().execute();
        } else {

            try {
                notifyMessage(R.string.network_erro_or_not_connet);
            } catch (Exception e) {
            }
        }

    }

    /**
     * Loads the sender's cards once per onCreate, showing an indeterminate progress dialog, and
     * decides whether the list or an error is shown.
     */
    private class InitReceiveScoreCard extends AsyncTask<Void, Void, ErrorServer> {

        private ProgressDialog mDialog;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();

            mDialog = new ProgressDialog(ReceiveScorecard.this);
            mDialog.setIndeterminate(true);
            mDialog.setMessage(getString(R.string.msg_now_loading));

            // Skips showing the dialog while the activity is finishing, to avoid attaching a
            // window to a closing activity.
            if (!isFinishing()) {
                mDialog.show();
            }
        }

        @Override
        protected ErrorServer doInBackground(Void... params) {

            if (!isNetworkAvailable()) {

                // Returns without contacting the server when offline; onPostExecute maps this
                // value to the no-network dialog.
                return ErrorServer.ERROR_CONNECT_TIMEOUT;
            }

            HashMap<String, String> params_post = new HashMap<String, String>();

            params_post.put("auth_token", Distance.getAuthTokenLogin(ReceiveScorecard.this));
            // The app parameter is the literal prefix android followed directly by the
            // application's version name.
            params_post.put("app", "androidVERSION_NAME".replace("VERSION_NAME",
                    GolfApplication.getVersionName()));
            params_post.put("sender_id", mSender);

            ReceiveScoreCardApi receiveScoreCardApi = new ReceiveScoreCardApi();

			// The error status is read from the same API object after getCards returns, so gifts
			// and errorServer describe the same call.
			gifts = receiveScoreCardApi.getCards(params_post);
			ErrorServer errorServer = receiveScoreCardApi.getmResult();

            // The selection array is built whenever a list came back, but only an ErrorServer.NONE
            // result installs the adapter.
            if (gifts != null) {
                giftsChecked = new boolean[gifts.listgift.size()];

                // cards not already received are preselected
                int giftsize = gifts.listgift.size();
                // Example: three cards where only the second is duplicated give giftsChecked of
                // true, false, true and add 2 to countChecked.
                for (int i = 0; i < giftsize; i++) {
                    if (!gifts.listgift.get(i).duplicated) {
                        giftsChecked[i] = true;
                        countChecked++;
                    }
                }
            }

            return errorServer;
        }

        @Override
        protected void onPostExecute(ErrorServer result) {

            super.onPostExecute(result);

            // Dismissed before branching, so every outcome, including errors, removes the spinner.
            mDialog.dismiss();

            // The button state follows the preselection count: at least one non-duplicated card
            // enables it, while a list made up only of duplicates leaves it greyed.
            if (result == ErrorServer.NONE) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                GiftAdapter adapter = new GiftAdapter(inflater);
                lviewGift.setAdapter(adapter);
                if (countChecked > 0) {
                    ReceiveScorecard.this.setEnableReceiveButton(true);
                } else {
                    ReceiveScorecard.this.setEnableReceiveButton(false);
                }
            } else if (result == ErrorServer.ERROR_CONNECT_TIMEOUT) {
                // Connect timeout, socket timeout and internal file-not-found all show the same
                // dialog, which ends the screen.
                createDialogNotNetwork().show();
            } else if (result == ErrorServer.ERROR_SOCKET_TIMEOUT) {
                createDialogNotNetwork().show();
            } else if (result == ErrorServer.ERROR_FILE_NOT_FOUND_INTERNAL) {
                createDialogNotNetwork().show();
            } else if (result == ErrorServer.ERROR_E0105) {
                // E0105 and E0112 get specific messages; any other status falls through to the
                // generic send-error message.
                notifyMessage(R.string.yourgolf_account_auth_token_key);
            } else if (result == ErrorServer.ERROR_E0112) {
                notifyMessage(R.string.yourgolf_sender_id_not_found);
            } else {
                notifyMessage(R.string.status_send_error);
            }

        }
    }

    /**
     * Binds rows straight from the activity's gifts and giftsChecked rather than holding its own
     * copy; getItem and getItemId return placeholders, so clicks are handled by per-row listeners.
     */
    private class GiftAdapter extends BaseAdapter {

        LayoutInflater inflater;

        public GiftAdapter(LayoutInflater layout_inflater) {
            inflater = layout_inflater;
        }

        @Override
        public int getCount() {
            if (gifts == null)
                return 0;

            return gifts.listgift.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            HolderGift holder;
            View inner_layout_check = null;

            // A new row gets its check-area listener once, when it is inflated; a recycled row
            // reuses its holder, so every field below is rebound because the row may have shown
            // another position before.
            if (convertView == null) {
                holder = new HolderGift();
                convertView = inflater.inflate(R.layout.receive_score_card_item, null);
                holder.date = (TextView) convertView.findViewById(R.id.txtplaydate);
                holder.sender_name = (TextView) convertView.findViewById(R.id.tvClubName);
                holder.img_check = (ImageView) convertView.findViewById(R.id.imgCheck2);

                inner_layout_check = convertView.findViewById(R.id.inner_layout_check);
                inner_layout_check.setOnClickListener(ReceiveScorecard.this);

                convertView.setTag(holder);
            } else {

                inner_layout_check = convertView.findViewById(R.id.inner_layout_check);
                holder = (HolderGift) convertView.getTag();
            }

            // playDate is parsed to a Date and reformatted with the date_format1 pattern for
            // display.
            Date date = DateUtil.pareStringToDate(gifts.listgift.get(position).playDate);

            holder.date.setText(DateUtil.pareDateToString(date, parent.getContext().getString(R.string.date_format1)));
            // Duplicated cards are forced unchecked, and their check area is made unclickable and
            // unfocusable so they cannot be selected; they also get a different background.
            if (gifts.listgift.get(position).duplicated) {
                if (giftsChecked[position] == true) {
                    giftsChecked[position] = false;
                }

                inner_layout_check.setClickable(false);
                inner_layout_check.setFocusable(false);
                convertView.setBackgroundResource(R.drawable.shape_item_receive_sender_duplicated);
            } else {
                inner_layout_check.setClickable(true);
                inner_layout_check.setFocusable(true);
                convertView.setBackgroundResource(R.drawable.shape_item_receive_sender);

                // set tab to checkbox. do not change focus when click down or left right key
                convertView.setNextFocusLeftId(R.id.inner_layout_check);
                // Points left and right focus, and the check area's arrow-key targets, at the
                // check area or row layout ids so D-pad movement stays inside the row.
                convertView.setNextFocusRightId(R.id.layout_receive_scorecard_item);
                inner_layout_check.setNextFocusLeftId(R.id.inner_layout_check);
                inner_layout_check.setNextFocusRightId(R.id.layout_receive_scorecard_item);
                inner_layout_check.setNextFocusUpId(R.id.layout_receive_scorecard_item);
                inner_layout_check.setNextFocusDownId(R.id.layout_receive_scorecard_item);
            }

            holder.sender_name.setText(gifts.listgift.get(position).clubName);

            // Records the data position that selectedItem uses to index giftsChecked; it must be
            // rewritten on every bind because rows are recycled.
            holder.item_index = position;
            // The check image is always set either way, so a recycled row never keeps the previous
            // position's mark.
            if (giftsChecked[position]) {
                holder.img_check.setVisibility(View.VISIBLE);
            } else {
                holder.img_check.setVisibility(View.INVISIBLE);
            }

            convertView.setClickable(true);
            // A new listener on each bind captures the current position; tapping the row body
            // opens the card's detail, while the check area handles selection.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectedGiftCard(position);
                }
            });
            return convertView;
        }
    }

    /**
     * Per-row view cache stored as the row's tag; item_index links the row back to its slot in
     * giftsChecked.
     */
    class HolderGift {
        TextView sender_name, date;
        ImageView img_check;
        int item_index;
    }

    /**
     * Sends the ids of all checked cards with the login token, then routes the user based on the
     * returned status.
     */
    class ReceiveTask extends AsyncTask<Void, Void, UploadStatus12> {

        private ProgressDialog mDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            mDialog = new ProgressDialog(ReceiveScorecard.this);
            mDialog.setIndeterminate(true);
            mDialog.setMessage(getString(R.string.msg_now_loading));

            if (!isFinishing()) {
                mDialog.show();
            }
        }

        @Override
        protected UploadStatus12 doInBackground(Void... params) {

            ArrayList<String> cardids = new ArrayList<String>();
            // Index i of giftsChecked matches card i of the list; with true, false, true, the ids
            // of cards 0 and 2 are sent in that order.
            int size = giftsChecked.length;

            for (int i = 0; i < size; i++) {
                if (giftsChecked[i] == true) {
                    cardids.add(gifts.listgift.get(i).cardId);
                }
            }

            ReceiveScoreCardApi receiveScoreCardApi = new ReceiveScoreCardApi();

            // The app value is built the same way as in the loader: android followed by the
            // version name.
            return receiveScoreCardApi.AcceptGift(cardids, Distance
                    .getAuthTokenLogin(ReceiveScorecard.this), "androidVERSION_NAME".replace(
                    "VERSION_NAME", GolfApplication.getVersionName()));
        }

        @Override
        protected void onPostExecute(UploadStatus12 result) {
            super.onPostExecute(result);
            mDialog.dismiss();

            // An empty-card status is reported and returns early, before the main status handling.
            if (result.status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SCORE_CARD_EMPTY) {
                try {
                    notifyMessage(R.string.yourgolf_score_card_id_blank);
                } catch (Exception e) {
                }

                return;
            }

            try {
                if (result.status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                	
                	// RESET PAGE
                	FragmentPlayHistory.IS_RESET_PAGE = true;
                    
                    // These static flags, together with FragmentPlayHistory.IS_RESET_PAGE, mark
                    // reservation and history data to be reloaded after cards are accepted.
                    GolfTop.isReloadUpdateReservePlan = true;
                    GolfTop.isReloadUpdateReservePlanTop = true;
                    GolfTop.isReloadUpdateHistory = true;
                    GolfTop.isReloadUpdateHistoryScoreTop = true;

                    // When the server lists error items, their ids are joined with commas, so
                    // items 12 and 34 give "12,34", and passed to AddFriends_St2 for result.
                    int size = result.errItems.size();
                    if (size > 0) {
                        String ids = "";
                        int size1 = result.errItems.size();
                        for (int i = 0; i < size1; i++) {
                            if (i != 0) {
                                ids += ",";
                            }
                            ids += result.errItems.get(i).id;
                        }

                        Intent intent = new Intent(ReceiveScorecard.this, AddFriends_St2.class);
                        intent.putExtra("ids", ids);
                        startActivityForResult(intent, 0);
                    } else {
                        // Without error items, the raw response text is passed as ids when it is
                        // non-empty; only a null or empty response closes the screen at once with
                        // RESULT_OK.
                        String ids = result.mJsonRespone;
                        if (ids != null && !ids.equals("")) {
                            Intent intent = new Intent(ReceiveScorecard.this, AddFriends_St2.class);
                            intent.putExtra("ids", ids);
                            startActivityForResult(intent, 0);
                        } else {
                            ReceiveScorecard.this.setResult(RESULT_OK);
                            ReceiveScorecard.this.finish();
                        }
                    }
                } else if (result.status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN) {

                    notifyMessage(R.string.yourgolf_account_auth_token_key);
                } else if (result.status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SCORE_CARD_EMPTY) {

                    notifyMessage(R.string.yourgolf_score_card_id_blank);
                } else if (result.status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ID_NOTFOUND) {

                    notifyMessage(R.string.yourgolf_score_card_id_not_found);
                } else if (result.status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_DUPLICATE_NAME) {

                    notifyMessage(R.string.yourgolf_score_card_was_received);
                } else if (result.status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ERROR) {
                    notifyMessage(R.string.status_send_error);
                } else if (result.status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_NO_SETTINGS) {
                    notifyMessage(R.string.network_erro_or_not_connet);
                } else {

                    notifyMessage(R.string.network_erro_or_not_connet);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Takes the sender id and card id as its two parameters, fetches one card's gift object, and
     * opens ScoreCardGiftNew with it on success.
     */
    protected class CallGiftCardTask extends AsyncTask<String, Object, Integer> {
        private ScoreGiftObj scoreGiftObj;
        private ProgressDialog mpPrDialog;
        Intent intent;
        ScoreGiftAPIJson getJson;

        private Context ctx;

        public CallGiftCardTask(Context ctx) {
            this.ctx = ctx;
            // The progress dialog is built with the context passed in and shown in onPreExecute
            // only if it is not already showing.
            mpPrDialog = new ProgressDialog(ctx);
        }

        @Override
        protected Integer doInBackground(String... params) {
            String senderId = params[0];
            String cardId = params[1];
            getJson = new ScoreGiftAPIJson(ctx);

            // Kept in a field for onPostExecute; the returned 1 or 0 only records whether an
            // object came back.
            ScoreGiftObj scoreGiftObj = getJson.APIGetGiftJson(senderId, cardId);
            this.scoreGiftObj = scoreGiftObj;
            if (scoreGiftObj != null) {
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        protected void onPreExecute() {
            if (!mpPrDialog.isShowing()) {
                mpPrDialog.setIndeterminate(true);
                mpPrDialog.setMessage(getString(R.string.msg_now_loading));
                mpPrDialog.show();
            }
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Integer result) {
            if (mpPrDialog.isShowing()) {
                mpPrDialog.dismiss();
            }
            if (result == 1) {
                // The object is passed under a key taken from a string resource; the card screen
                // is started with request code 0, so its RESULT_OK closes this screen.
                Intent intent = new Intent(ReceiveScorecard.this, ScoreCardGiftNew.class);
                intent.putExtra(getString(R.string.intent_card_gift), scoreGiftObj);
                ReceiveScorecard.this.startActivityForResult(intent, 0);
            } else {
                // On failure the stored API object supplies the server error; E0124 and E0126
                // share one message, and anything else is treated as a network error.
                if (getJson.getmResult().equals(Constant.ErrorServer.ERROR_E0105)) {
                    notifyMessage(R.string.yourgolf_account_update_e0105);
                } else if (getJson.getmResult().equals(Constant.ErrorServer.ERROR_E0124)) {
                    notifyMessage(R.string.yourgolf_account_update_e111);
                } else if (getJson.getmResult().equals(Constant.ErrorServer.ERROR_E0126)) {
                    notifyMessage(R.string.yourgolf_account_update_e111);
                } else {
                    notifyMessage(R.string.network_erro_or_not_connet);
                }
            }
            super.onPostExecute(result);
        }

    }
}
