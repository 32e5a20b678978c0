/*
 * Lets the user send or resend a gift by email. They type an address, or pick one from the device
 * contacts, edit a message, and press send, which posts the gift to a web API. The "gift_id" extra
 * selects the mode. With it, an existing pending gift is fetched so its address and message fill
 * the fields, and sending goes through PutResendGiftAPI. Without it, the message is built from the
 * "rounds" JSON extra and a new gift goes through GiftSendGiftAPI. A text watcher on the address
 * field enables the send button only for addresses that match the email pattern. A background
 * contact task fills two parallel lists that back the picker dialog.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.Constant.UPLOAD_STATUS_CODE;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.domain.GiftPendingObj;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.utils.ZenkakuSpaceFilter;
import com.nordatra.golf.web.GetPendingPlayerFromGiftApi;
import com.nordatra.golf.web.GiftSendGiftAPI;
import com.nordatra.golf.web.PutResendGiftAPI;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class SendGiftAtc_St2 extends GolfActivity implements OnClickListener {

    /**
     * Dialog id for the contact picker; GetEmailContactTask calls showDialog(0) with the literal
     * value, so the two must stay equal.
     */
    private static final int DIALOG_SELECT_PLAYER_CONTACTS = 0;
    /**
     * Contact display names shown in the picker, kept in step with emailPlayers: index i in both
     * lists is the same contact, and the dialog click reads emailPlayers by the position chosen
     * from this list.
     */
    private ArrayList<String> emailList = new ArrayList<String>();
    private ArrayList<ContactPlayer> emailPlayers = new ArrayList<ContactPlayer>();
    /**
     * Non-null selects resend mode, both when the screen is set up and when SendGiftTask picks
     * which API to call.
     */
    private String giftId;
    private EditText mEdtMail, mEditContent;
    private ScrollView scrollView;
    private Button mBtnSendGift;
    /**
     * When false, the send button's text colour is switched between gray and white to show its
     * enabled state, and a web page is opened after a successful send.
     */
    boolean isPuma = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.send_gift_layout);

               BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bgimg = BitmapFactory.decodeResource(getResources(), R.drawable.logo_score_card_gift, options);
        ImageView logo_img = (ImageView)findViewById(R.id.logoImg);
        logo_img.setBackgroundDrawable( new BitmapDrawable(bgimg));
        // Must be read before setHeaderView, which uses isPuma to pick the button's starting
        // colour.
        isPuma = GolfApplication.isPuma();

        // Header setup must come first: setControlView may set the address text, which fires the
        // text watcher, and the watcher uses mBtnSendGift.
        setHeaderView();
        setControlView();
    }

    private void setHeaderView() {
        TextView titleText =  (TextView) findViewById(R.id.top_title);
        titleText.setText(R.string.title_score_card_gift);
        mBtnSendGift = (Button) findViewById(R.id.top_edit);
        if (!isPuma)
        mBtnSendGift.setTextColor(Color.GRAY);

        mBtnSendGift.setOnClickListener(this);
        mBtnSendGift.setText(R.string.btn_send);
        // Starts disabled; the text watcher turns it on once the address field holds a valid
        // address.
        mBtnSendGift.setEnabled(false);
        Button mBtnBack = (Button) findViewById(R.id.btMenu);
        mBtnBack.setText(R.string.back);
        mBtnBack.setOnClickListener(this);
    }

    private void setControlView() {
        scrollView = (ScrollView) findViewById(R.id.scroll);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setHorizontalScrollBarEnabled(false);

        mEdtMail = (EditText) findViewById(R.id.edt_email);
        mEdtMail.addTextChangedListener(textWatcher);
        mEdtMail.setFilters(new InputFilter[] { new ZenkakuSpaceFilter() });

        mEditContent = (EditText) findViewById(R.id.edt_content);
        // Lets the multi-line content field scroll inside the ScrollView. On touch the parent is
        // told not to intercept events until ACTION_UP releases it. Returning false leaves normal
        // EditText handling in place.
        mEditContent.setOnTouchListener(new OnTouchListener() {

                        @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.edt_content) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // Masking strips the pointer-index bits so multi-touch action codes still
                    // compare equal to ACTION_UP.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    }
                }
                return false;
            }
        });

        giftId = getIntent().getStringExtra("gift_id");
        if (giftId != null) {
            // The pending gift is fetched in the background; updateView fills both fields only
            // when the fetch succeeds.
            new GetPendingPlayersTask().execute();
        } else {
            // Any exception here, for example a malformed "rounds" extra throwing a JSONException,
            // skips the rest of the block, so the content stays unset and the address is not
            // prefilled.
            try {
                String playerName = getIntent().getStringExtra("player_name");
                PlayerCursor mOwner = GolfDatabase.getInstance(this).getOwner();

                // The format string takes the player name and the owner's profile name as its two
                // arguments.
                String tempText = getString(R.string.hint_content_sendgift, playerName, GolfTop.getProfileName(this,
                        mOwner.getId(), mOwner.getName()));
                String roundsStr = getIntent().getStringExtra("rounds");
                JSONArray array = new JSONArray(roundsStr);
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); ++i) {
                        JSONObject obj = array.getJSONObject(i);
                        Date date = DateUtil.pareStringToDate(obj.getString("play_date"));
                        // Each round adds a label with its date, a newline, then a space and the
                        // club name. Every round but the last is followed by a blank line, so the
                        // text has no trailing newlines. Two rounds give "label date\n club
                        // A\n\nlabel date\n club B".
                        if (i < array.length() - 1) {
                            tempText += getString(R.string.content_mail_text_play_date)
                                    + DateUtil.pareDateToString(date, getString(R.string.date_format1)) + "\n"
                                    + " " + obj.getString("club_name") + "\n\n";
                        } else {
                            tempText += getString(R.string.content_mail_text_play_date)
                                    + DateUtil.pareDateToString(date, getString(R.string.date_format1)) + "\n"
                                    + " " + obj.getString("club_name");
                        }
                    }
                }
                mEditContent.setText(tempText);
                // The same text is also the hint, so it still shows if the user clears the field.
                mEditContent.setHint(tempText);
                // prefill the mail address if one was passed in
                String emais = getIntent().getStringExtra("email");
                // An empty string is treated the same as a missing extra.
                if (emais != null && !emais.equals("")) {
                    mEdtMail.setText(emais);
                }
            } catch (Exception e) {
            }
        }
        Button btnGetContact = (Button) findViewById(R.id.btn_get_phonebook);
        btnGetContact.setOnClickListener(this);
    }

    /**
     * Runs on every change, including setText calls from the prefill, the contact picker and
     * updateView, so those can enable the button too.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence charsequence, int position, int count, int after) {
            String email = mEdtMail.getText().toString();
            // The button is enabled only when the text is not blank and the whole string matches
            // the pattern; any other text disables it again.
            if (0 < email.trim().length() && checkEmailIsValid(email)) {
                mBtnSendGift.setEnabled(true);
                if (!isPuma)
                mBtnSendGift.setTextColor(Color.WHITE);

            } else {
                mBtnSendGift.setEnabled(false);
                if (!isPuma)
                mBtnSendGift.setTextColor(Color.GRAY);

            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable arg0) {
        }
    };

    private boolean checkEmailIsValid(CharSequence email) {

        Pattern pattern;
        Matcher matcher;

        String EMAIL_PATTERN = "[\\w\\.\\-]+@(?:[\\w\\-]+\\.)+[\\w\\-]+";

        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    private void executeSendGift() {

        String tempEmail = mEdtMail.getText().toString();
        // Checks the address again at send time, so an invalid one sends nothing even if the
        // button was pressed.
        if (!checkEmailIsValid(tempEmail)) {
            return;
        } else {
            // Without a network, a message is shown and no task is started.
            if (isNetworkAvailable()) {
                String email = mEdtMail.getText().toString();
                String content = mEditContent.getText().toString();
                new SendGiftTask(email, content).execute();
            } else {
                notifyMessage(R.string.network_erro_or_not_connet);
            }
        }
    }

    /**
     * Called on the GetEmailContactTask background thread. It appends to emailList and
     * emailPlayers, which is why it runs only while they are empty.
     */
    private void getEmailContact() {
        // Query email addresses
        Cursor emails = getContentResolver().query(Email.CONTENT_URI, new String[] {
                ContactsContract.CommonDataKinds.Email.DATA, ContactsContract.CommonDataKinds.Email.DISPLAY_NAME },
                null, null, ContactsContract.CommonDataKinds.Email.DISPLAY_NAME + " ASC");

        // Rows come sorted by display name ascending, so the picker lists contacts alphabetically.
        if (emails.getCount() > 0) {
            while (emails.moveToNext()) {

                String emailAddress = emails.getString(emails
                        .getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                String nameString = emails.getString(emails
                        .getColumnIndex(ContactsContract.CommonDataKinds.Email.DISPLAY_NAME));

                // A row is kept only if both name and address are non-empty and the address passes
                // the same pattern as the input field. Both lists grow together, which keeps their
                // indexes aligned.
                if (nameString != null && !nameString.equals("") && !emailAddress.equalsIgnoreCase("")) {
                    if (checkEmailIsValid(emailAddress)) {
                        emailList.add(nameString);
                        emailPlayers.add(new ContactPlayer(nameString, emailAddress));
                    }
                }
            }
        }

        emails.close();
    }


    /**
     * Managed dialogs are built here on the first showDialog for an id and reused afterwards. The
     * item list is therefore taken from emailList as it stands at first display.
     */
    @Override
    protected Dialog onCreateDialog(int dialogId) {

        Builder builder;

        switch (dialogId) {
            case DIALOG_SELECT_PLAYER_CONTACTS:
                String[] arrPlayer = new String[emailList.size()];
                arrPlayer = emailList.toArray(arrPlayer);
                builder = new AlertDialog.Builder(this).setTitle(R.string.choose_from_contacts_title).setItems(
                        arrPlayer, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int position) {
                                // The position indexes emailPlayers, relying on its order matching
                                // emailList.
                                String email = emailPlayers.get(position).email;

                                // Setting the text fires the text watcher, which enables the send
                                // button for a valid address.
                                mEdtMail.setText(email);
                            }
                        });
                final AlertDialog dialog = builder.create();
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
                return dialog;
        }

        // Any other id has no dialog.
        return null;

    }

    private void closeVirtualKeyboard() {
        // Uses the ScrollView's window token to hide the soft keyboard; nothing happens before the
        // view is bound.
        if (scrollView != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(scrollView.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }




    @Override
    protected void onDestroy() {
        // Views are cleaned up while the layout can still be found, before super.onDestroy runs.
        CleanUpUtil.cleanupView(findViewById(R.id.send_gift_layout));

        super.onDestroy();

        System.gc();
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btn_get_phonebook:
            // get email and name contact
            if (!checkPermissionRequirement(123)) {
                getContact();
            }

            break;
        case R.id.top_edit:
            closeVirtualKeyboard();
            executeSendGift();
            break;
        case R.id.btMenu:
            closeVirtualKeyboard();
            // Tells the calling screen the gift was not sent.
            setResult(RESULT_CANCELED);
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 123: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Same loading path as the direct button press.
                    getContact();
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void getContact() {
        closeVirtualKeyboard();
        new GetEmailContactTask().execute();
    }

    /**
     * Shows a progress dialog, reads contacts off the main thread, then opens the picker dialog.
     */
    private class GetEmailContactTask extends AsyncTask<String, String, Integer> {

        private ProgressDialog mDialog;;

        @Override
        protected Integer doInBackground(String... arg0) {
            // Contacts are queried only the first time; later runs reuse the lists already filled.
            if (emailList.isEmpty()) {
                getEmailContact();
            }
            return 1;
        }

        @Override
        protected void onPreExecute() {
            mDialog = new ProgressDialog(SendGiftAtc_St2.this);
            mDialog.setIndeterminate(true);
            mDialog.setMessage(getString(R.string.msg_now_loading));
            if (!isFinishing())
                mDialog.show();
        }

        @Override
        protected void onPostExecute(Integer result) {
            // Once the activity is destroyed, neither the progress dialog nor the picker is
            // touched; a finishing activity skips only the picker.
            if (isDestroyed())
                return;
            mDialog.dismiss();
            if (!isFinishing())
                SendGiftAtc_St2.this.showDialog(0);
        }
    }

    /**
     * Holds one picked contact's address for the picker; the name argument is not stored.
     */
    private class ContactPlayer {
        String email;

        public ContactPlayer(String name, String email) {
            super();
            this.email = email;
        }
    }

    /**
     * Loads the pending gift for giftId so its address and message can be edited and resent.
     */
    private class GetPendingPlayersTask extends AsyncTask<String, Object, Constant.ErrorServer> {

        private ProgressDialog mDialog;
        private GiftPendingObj giftObj;

        @Override
        protected Constant.ErrorServer doInBackground(String... arg0) {
            ErrorServer error = ErrorServer.NONE;
            try {
                String authToken = Distance.getAuthTokenLogin(SendGiftAtc_St2.this);
                // With no network or an empty login token, the task returns ERROR_E0105 without
                // sending a request.
                if (isNetworkAvailable() && !authToken.equals("")) {
                    HashMap<String, String> infoMap = new HashMap<String, String>();
                    infoMap.put("auth_token", authToken);
                    infoMap.put("id", giftId);
                    YgoLog.i("SendGifAtc_st2", "GetPendingPlayersTask GIFT ID is ++++++++++++++++++++" + giftId);
                    GetPendingPlayerFromGiftApi pendingPlayer = new GetPendingPlayerFromGiftApi(infoMap);
                    giftObj = pendingPlayer.get();
                    // The API reports its outcome through getStatus after get() returns.
                    error = pendingPlayer.getStatus();
                } else {
                    error = ErrorServer.ERROR_E0105;
                }
            } catch (Exception e) {
                e.printStackTrace();
                error = ErrorServer.ERROR_GENERAL;
            }
            return error;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mDialog = new ProgressDialog(SendGiftAtc_St2.this);
            mDialog.setIndeterminate(true);
            mDialog.setMessage(getString(R.string.msg_now_loading));
            if (!isFinishing())
                mDialog.show();
        }

        @Override
        protected void onProgressUpdate(Object... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(ErrorServer result) {
            super.onPostExecute(result);
            mDialog.dismiss();
            // On success, the fields are filled only if a gift object came back. Timeouts and
            // general errors show the network message, and other errors show nothing.
            if (result == ErrorServer.NONE) {
                if (giftObj != null)
                    updateView(giftObj);
            } else if (result == ErrorServer.ERROR_CONNECT_TIMEOUT || result == ErrorServer.ERROR_SOCKET_TIMEOUT
                    || result == ErrorServer.ERROR_GENERAL) {
                notifyMessage(R.string.network_erro_or_not_connet);
            } else {
                result = ErrorServer.ERROR_E0105;
            }
        }
    }

    /**
     * Setting the address fires the text watcher, so a valid loaded address enables sending.
     */
    public void updateView(GiftPendingObj obj) {
        mEdtMail.setText(obj.getToMail());
        mEditContent.setText(obj.getMessage());
    }

    /**
     * Sends the gift with the email and message captured when the send button was pressed, so
     * later edits do not change what is sent.
     */
    private class SendGiftTask extends AsyncTask<String, Object, Constant.ErrorServer> {

        private ProgressDialog mDialog;
        String tvEmail, tvContent;

        public SendGiftTask(String tvEmail, String tvContent) {
            this.tvEmail = tvEmail;
            this.tvContent = tvContent;
        }

        @Override
        protected ErrorServer doInBackground(String... params) {
            ErrorServer mResult = ErrorServer.NONE;
            try {
                String authToken = Distance.getAuthTokenLogin(SendGiftAtc_St2.this);
                // Resend mode: any status other than YOURGOLF_SUCCESS becomes ERROR_GENERAL.
                if (giftId != null) {
                    PutResendGiftAPI putResend = new PutResendGiftAPI(SendGiftAtc_St2.this);
                    UPLOAD_STATUS_CODE mCodeResult = putResend.updateRoundMemo(giftId, tvEmail, tvContent);
                    if (mCodeResult != UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                        mResult = ErrorServer.ERROR_GENERAL;
                    }
                } else {
                    // New-gift mode: the recipient player id comes from the "player_id" extra.
                    String playerId = getIntent().getStringExtra("player_id");
                    HashMap<String, String> mMapPut = new HashMap<String, String>();
                    mMapPut.put("to_player_id", playerId);
                    mMapPut.put("to_email", tvEmail);
                    mMapPut.put("message", tvContent);
                    mMapPut.put("auth_token", authToken);
                    // Produces "android" followed by the app's version name.
                    mMapPut.put("app", "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName()));
                    mMapPut.put("app_type", Constant.APP_TYPE);
                    GiftSendGiftAPI gift = new GiftSendGiftAPI(SendGiftAtc_St2.this);
                    gift.SendGift(mMapPut);
                    // The outcome is read from the API object after SendGift returns.
                    mResult = gift.getmResult();
                }
            } catch (Exception e1) {
                // Any exception becomes ERROR_GENERAL, which onPostExecute reports as a network
                // error.
                mResult = ErrorServer.ERROR_GENERAL;
            }
            return mResult;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mDialog = new ProgressDialog(SendGiftAtc_St2.this);
            mDialog.setIndeterminate(true);
            mDialog.setMessage(getString(R.string.msg_now_loading));
            if (!isFinishing())
                mDialog.show();
        }

        @Override
        protected void onProgressUpdate(Object... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(ErrorServer result) {
            super.onPostExecute(result);
            mDialog.dismiss();
            if (result == ErrorServer.NONE) {
                try {
                    // Also closes the player selection screen through its static reference; any
                    // exception from that is ignored.
                    SelectPlayers_ScoreGift_St2.seft.finish();
                } catch (Exception e) {}
                
                // The page URL is the constant prefix joined with a string resource, opened before
                // this screen finishes.
                if (!GolfApplication.isPuma()) {
                    String linkResult = Constant.URL_S3_AMAZONAWS + SendGiftAtc_St2.this.getString(R.string.link_after_send_gift);
                    openWebView(linkResult);
                }
                // Leaves the screen only on success; on failure the fields stay so the user can
                // retry.
                finish();
            } else if (result == ErrorServer.ERROR_CONNECT_TIMEOUT || result == ErrorServer.ERROR_SOCKET_TIMEOUT
                    || result == ErrorServer.ERROR_GENERAL) {
                notifyMessage(R.string.network_erro_or_not_connet);
            } else {
                result = ErrorServer.ERROR_E0105;
            }
        }
    }

}
