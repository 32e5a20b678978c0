/*
 * Lets the user edit an existing player's name, email and handicap, and delete that player when
 * the fromSetting extra is true. onCreate fills the fields from intent extras; saving checks the
 * email, then EditPlayerTask sends the values to the server, updates the local name on success and
 * returns the values to the caller with RESULT_OK. The handicap is chosen in a slide-up panel of
 * two lists, an integer column and a tenths column, whose labels come from collectDhcpData and
 * whose chosen rows live in selectedIndex1 and selectedIndex2, shared by the click listeners, the
 * adapters and finishEditHandicap. The phonebook button loads device contacts in the background
 * into emailList and emailPlayers, which back a chooser dialog that fills name and email.
 * DeleteFriendTask removes the player on the server after a confirm dialog and returns
 * RESULT_DELETE_PLAYER.
 */
package com.nordatra.golf.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.util.ProfileUtils;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDFPView;
import com.nordatra.golf.web.EditPlayerNameAPI;
import com.nordatra.golf.web.PlayerAPI;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdatePlayerAtc_St2 extends GolfActivity implements View.OnClickListener {
    /**
     * Result code sent back after the server accepts the delete, distinct from RESULT_OK, which
     * carries the edited fields, and RESULT_CANCELED.
     */
    public static final int RESULT_DELETE_PLAYER = 1001;

	private static final boolean FLAG_IS_GET_PHONE_CONTACT = false;
	/**
	 * Upper bound in characters for a name taken from the contacts dialog; longer names are cut to
	 * their first 40 characters before they fill the name field.
	 */
	private static final int MAX_LENGTH = 40;
	private EditText mEdtName, mEdtEmail;
	private Button mBtnAdd;

	private static final int CONTACT_PERMISSION_FROM_ONCREATE = 389;
	private static final int CONTACT_PERMISSION_FROM_GETEMAIL = 983;

	private ImageView imgGNLogo;

	/**
	 * Server id of the player being edited; EditPlayerNameAPI is built with it and the local
	 * database row is updated by it.
	 */
	private String id = "";
    /**
     * Name the screen opened with; the local database is written only when the saved name differs
     * from it.
     */
    private String oldName = "";
	private static final int DIALOG_SELECT_PLAYER_CONTACTS = 1;

	private final List<String> phoneList = new ArrayList<>();
    private final List<ContactPlayer> phonePlayers = new ArrayList<>();
	/**
	 * Parallel to emailPlayers: entry i here is the label at row i of the contacts dialog and
	 * emailPlayers.get(i) supplies that row's name and email, so both lists must be filled in the
	 * same order. GetPhoneContactTask loads them only while both are empty.
	 */
	private final List<String> emailList = new ArrayList<>();
    private final List<ContactPlayer> emailPlayers = new ArrayList<>();

	private CustomDFPView mPublisherAdView;
	private ScrollView scrollView;
	private AvatarImageLayout icon;
	private Context context;
	private PlayerObj mPlayerObj;
	private LinearLayout curHandicap1Layout;
	private RelativeLayout strokeHandicapLayout;
	private Button btnCancelHandicap;
	private TextView tvCurPlayerHandicap;
	/**
	 * Row chosen in the integer column of the handicap picker, or -1 for none; the adapters read
	 * it to highlight a row and finishEditHandicap reads it to build the text. selectedIndex2
	 * plays the same role for the tenths column.
	 */
	private int selectedIndex1 = -1;
	private int selectedIndex2 = -1;
	/**
	 * Integer column labels from collectDhcpData: indexes 0 to 5 hold +6 down to +1, index 6 holds
	 * 0, index 7 holds "-" for no handicap, and from index 8 on the value k sits at index k + 7,
	 * ending with 54 at index 61.
	 */
	private Object[] list1ShownDhcp;
	/**
	 * Tenths column labels: "-" at index 0, then ".0" to ".9" at indexes 1 to 10.
	 */
	private Object[] list2ShownDhcp;
	private CustomBaseAdapter baseAdapter1;
	private CustomBaseAdapter baseAdapter2;
	private ListView lstStrokeHandicap1;
	private ListView lstStrokeHandicap2;
	/**
	 * Set from the fromSetting extra; only when it is true does the delete button stay visible.
	 */
	private boolean fromSetting = false;


	/**
	 * Keeps the save button in step with the name field. A non-blank name enables it; when the
	 * field is blank, the hint becomes the fallback name that EditPlayerTask sends, so the button
	 * is enabled only if a player with a real user has a nickname or a non-blank last plus first
	 * name to show as hint. A blank field with no player object leaves hint and button as they
	 * were.
	 */
	private final TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(final CharSequence s, final int start,
				final int before, final int count) {
			if (mEdtName.getText().toString().trim().length() > 0) {
				mBtnAdd.setEnabled(true);
				mBtnAdd.setBackgroundResource(R.drawable.btn_save_green_selector);
			} else {// User do not enter name
				if (mPlayerObj != null) {
					if (!TextUtils.isEmpty(mPlayerObj.getRealUser())) {
						if (TextUtils.isEmpty(mPlayerObj.getNickName()) && TextUtils.isEmpty(mPlayerObj.getName())) {
							mEdtName.setHint(R.string.add_friend_name_hint);
							mBtnAdd.setEnabled(false);
							mBtnAdd.setBackgroundResource(R.drawable.boder_coner_gray);
						} else if (!TextUtils.isEmpty(mPlayerObj.getNickName())) {// Nickname exists => show NickName
							String nickName = mPlayerObj.getNickName();
							mEdtName.setHint(nickName);
							mBtnAdd.setEnabled(true);
							mBtnAdd.setBackgroundResource(R.drawable.btn_save_green_selector);
						} else {// show LastName FirstName if set, else the default hint
							// Last and first names are joined with no separator, for example
							// "Smith" and "Ann" give the hint "SmithAnn".
							String fullName = mPlayerObj.getLastName() + mPlayerObj.getFirstName();
							if (!TextUtils.isEmpty(fullName.trim())) {
								mEdtName.setHint(fullName);
								mBtnAdd.setEnabled(true);
								mBtnAdd.setBackgroundResource(R.drawable.btn_save_green_selector);
							} else {
								mEdtName.setHint(R.string.add_friend_name_hint);
								mBtnAdd.setEnabled(false);
								mBtnAdd.setBackgroundResource(R.drawable.boder_coner_gray);
							}
						}
					} else {// User is not GolfNetwork user
						mEdtName.setHint(R.string.add_friend_name_hint);
						mBtnAdd.setEnabled(false);
						mBtnAdd.setBackgroundResource(R.drawable.boder_coner_gray);
					}
				}
			}
		}

		@Override
		public void beforeTextChanged(final CharSequence s, final int start,
				final int count, final int after) {
		}

		@Override
		public void afterTextChanged(final Editable s) {
		}
	};
	/**
	 * Whether the global layout listener last saw the soft keyboard open; it lets the ad container
	 * be shown again once, when the keyboard closes.
	 */
	private boolean isOpened = false;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_new_player);
		// The label arrays must exist before setView, because the adapters it attaches take their
		// row counts from the arrays' lengths.
		collectDhcpData();
		setView();

		// Player data comes from a serialized PlayerObj extra or, without one, from separate
		// extras. Any exception in this block ends it early and the rest of onCreate still runs.
		try {
			fromSetting = getIntent().getBooleanExtra("fromSetting", false);
            mPlayerObj = (PlayerObj) getIntent().getSerializableExtra(
					"player_selected");
			id = (mPlayerObj == null) ? getIntent().getStringExtra("player_id")
					: mPlayerObj.getIdServer();
            oldName = (mPlayerObj == null) ? getIntent().getStringExtra("player_name") : mPlayerObj.getName();
			String email = (mPlayerObj == null) ? getIntent().getStringExtra("player_email")
					: mPlayerObj.getEmail();
			
			String playerHdcp = (mPlayerObj == null) ? getIntent().getStringExtra("player_hdcp") : mPlayerObj.getPlayerHdcp();
			// Stored handicaps mark plus values with "-" and the screen shows them with "+", for
			// example "-2.3" is shown as "+2.3"; EditPlayerTask turns it back. Null, empty or the
			// text "null" leaves the label empty.
			if (playerHdcp != null && !playerHdcp.equals("") && !playerHdcp.equalsIgnoreCase("null")) {
				playerHdcp = playerHdcp.replace("-", "+");
				tvCurPlayerHandicap.setText(playerHdcp);
			}
			
			// Setting the text fires textWatcher, which is why the player object is assigned
			// first: the watcher decides the hint and button state from it.
			mEdtName.setText(oldName);
			mEdtEmail.setText(email);
			// set Avatar
			ProfileUtils.displayAvatar(icon, mPlayerObj.getAvatar_path(), mPlayerObj.getNickName(), mPlayerObj.getLastName(), mPlayerObj.getFirstName(), mPlayerObj.getName(), mPlayerObj.getGender(), (mPlayerObj.getOwnner_flag() == 1 ? true : false));
			if (!TextUtils.isEmpty(mPlayerObj.getRealUser())) {
				imgGNLogo.setVisibility(View.VISIBLE);
			} else {
				imgGNLogo.setVisibility(View.INVISIBLE);
			}	
		} catch (Exception e) {
		}
		loadAdViews();
		setListenerToRootView();
		// check if system contact permission no allowed, than request contact
		// permission 
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
				!= PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this,
					new String[] { Manifest.permission.READ_CONTACTS }, CONTACT_PERMISSION_FROM_ONCREATE);
		}
		if(!fromSetting){
			findViewById(R.id.btnDelete).setVisibility(View.GONE);
		}
	}

	private void loadAdViews() {
		if (Distance.isJcomDevice() || Distance.isSmallDevice(this)) {// hide the ad on JCOM or small devices
			findViewById(R.id.adView).setVisibility(View.GONE);
			return;
		}
		// mPublisherAdView stays null when the ad is hidden, and onResume, onPause and onDestroy
		// check for null before using it.
		mPublisherAdView = (CustomDFPView) findViewById(R.id.adView);
	}

	private void closeVirtualKeyboard() {
		// The keyboard is hidden through the scroll view's window token, so nothing happens before
		// setView has found the scroll view.
		if (scrollView != null) {
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(
							scrollView.getWindowToken(), 0);
		}
	}

	/**
	 * set design for Header view
	 */
	private void setHeader() {
		// set background for Header
		findViewById(R.id.top_menu_layout).setBackgroundColor(getResources().getColor(R.color.white));
		// button back
		final Button button = (Button) findViewById(R.id.btMenu);
		button.setOnClickListener(this);
		button.setVisibility(View.VISIBLE);
		button.setBackground(getResources().getDrawable(
				R.drawable.bg_back));
		button.setTextColor(getResources().getColor(R.color.menu_golf_top));
		button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		button.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
		// title
		final TextView textView = (TextView) findViewById(R.id.top_title);
		textView.setTextColor(getResources().getColor(R.color.menu_golf_top));
		textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		textView.setText(getString(R.string.title_update_player));
		findViewById(R.id.top_edit).setVisibility(View.GONE);

	}

	/**
	 * set design for View
	 */
	private void setView() {
		// set for header
		setHeader();
		
		scrollView = (ScrollView) findViewById(R.id.scroll);
		scrollView.setVerticalScrollBarEnabled(false);
		scrollView.setHorizontalScrollBarEnabled(false);

		// Set Avatar
		icon = (AvatarImageLayout) findViewById(R.id.icon);

		mEdtName = (EditText) findViewById(R.id.edt_name);
		mEdtName.addTextChangedListener(textWatcher);
		// Touching either text field slides the handicap picker away without storing a choice;
		// returning false lets the touch go on to focus the field.
		mEdtName.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (strokeHandicapLayout.getVisibility() == View.VISIBLE) {
					strokeHandicapLayout.setAnimation(outToBottomAnimation());
					strokeHandicapLayout.setVisibility(View.GONE);
				}
				return false;
			}
		});
		mEdtEmail = (EditText) findViewById(R.id.edt_email);
		mEdtEmail.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (strokeHandicapLayout.getVisibility() == View.VISIBLE) {
					strokeHandicapLayout.setAnimation(outToBottomAnimation());
					strokeHandicapLayout.setVisibility(View.GONE);
				}
				return false;
			}
		});
		
		// The delete button asks for confirmation first; only the OK choice starts
		// DeleteFriendTask.
		findViewById(R.id.btnDelete)
				.setOnClickListener(new DeletePlayerBtnClickListener() {
					@Override
					protected void onDelete() {
						new DeleteFriendTask(UpdatePlayerAtc_St2.this).execute();
					}
				});

		imgGNLogo = (ImageView) findViewById(R.id.gn_logo);

		mBtnAdd = (Button) findViewById(R.id.btn_add_player);
		// Save starts disabled; textWatcher enables it once the name field or its hint allows a
		// save.
		mBtnAdd.setEnabled(false);
		mBtnAdd.setOnClickListener(this);
		
		final Button btnget = (Button) findViewById(R.id.btn_get_phonebook);
		btnget.setOnClickListener(this);

		closeVirtualKeyboard();
		
		strokeHandicapLayout = (RelativeLayout) findViewById(R.id.stroke_handicap_edit_layout);
		curHandicap1Layout = (LinearLayout) findViewById(R.id.curHandicap1Layout);
		Button btnStoreHandicap = (Button) findViewById(R.id.btnStoreHandicap);
		btnCancelHandicap = (Button) findViewById(R.id.btnCancelHandicap);
		tvCurPlayerHandicap = (TextView) findViewById(R.id.tvCurPlayerHandicap);
		curHandicap1Layout.setOnClickListener(this);
		btnStoreHandicap.setOnClickListener(this);
		btnCancelHandicap.setOnClickListener(this);
		
		// The picker panel takes half the screen height in pixels, for example 960 on a display
		// 1920 pixels tall.
		strokeHandicapLayout.getLayoutParams().height = getResources().getDisplayMetrics().heightPixels / 2;
		strokeHandicapLayout.requestLayout();

		lstStrokeHandicap1 = (ListView) findViewById(R.id.stroke_handicap_lst1);
		lstStrokeHandicap1.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		baseAdapter1 = new CustomBaseAdapter(0);
		lstStrokeHandicap1.setAdapter(baseAdapter1);
		// Choosing in the integer column keeps both columns consistent: "-" at index 7 forces
		// tenths to "-" at index 0, and any number with tenths at "-" or unset moves tenths to
		// ".0" at index 1. Picking "12" (index 19) with nothing else chosen yields "12.0".
		lstStrokeHandicap1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectedIndex1 = position;
				baseAdapter1.notifyDataSetChanged();
				if (position == 7) {// "-" (no handicap)
					selectedIndex2 = 0;
					baseAdapter2.notifyDataSetChanged();
				} else {
					if (selectedIndex2 == 0 || selectedIndex2 == -1) {
						selectedIndex2 = 1;
						baseAdapter2.notifyDataSetChanged();
					}
				}
				scrollForVisible(lstStrokeHandicap2, selectedIndex2);
				checkConditionMaxHdcp();
			}
		});
		lstStrokeHandicap2 = (ListView) findViewById(R.id.stroke_handicap_lst2);
		lstStrokeHandicap2.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		baseAdapter2 = new CustomBaseAdapter(1);
		lstStrokeHandicap2.setAdapter(baseAdapter2);
		// Mirror rule for the tenths column: its "-" at index 0 forces the integer column to "-"
		// at index 7, and a tenths value with the integer at "-" or unset moves the integer to "0"
		// at index 6, so ".5" alone becomes "0.5".
		lstStrokeHandicap2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectedIndex2 = position;
				baseAdapter2.notifyDataSetChanged();
				if (position == 0) {// "-" (no handicap)
					selectedIndex1 = 7;
					baseAdapter1.notifyDataSetChanged();
				} else {
					if (selectedIndex1 == 7 || selectedIndex1 == -1) {
						selectedIndex1 = 6;
						baseAdapter1.notifyDataSetChanged();
					}
				}
				scrollForVisible(lstStrokeHandicap1, selectedIndex1);
				checkConditionMaxHdcp();
			}
		});
	}
	
	private boolean CheckEmailIsValid(final String email) {
		Pattern pattern;
		Matcher matcher;
		final String EMAIL_PATTERN = "[\\w\\.\\-]+@(?:[\\w\\-]+\\.)+[\\w\\-]+";
		pattern = Pattern.compile(EMAIL_PATTERN);
		matcher = pattern.matcher(email);
		return matcher.matches();
	}

	/**
	 * One-button alert; OK only dismisses it.
	 */
	private void AlertMessage(final String Title, final String Message) {
		new AlertDialog.Builder(this)
				.setTitle(Title)
				.setMessage(Message)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog,
							final int which) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * A blank email is allowed and sent as empty; a non-blank one must pass CheckEmailIsValid,
	 * else a warning appears and nothing is sent.
	 */
	private void submitAddPlayer() {
		final String email = mEdtEmail.getText().toString().trim();
		if (!email.equals("")) {
			if (!CheckEmailIsValid(email)) {
				AlertMessage(getString(R.string.warning),
						getString(R.string.yourgolf_account_invalid_email));
			} else {
				new EditPlayerTask().execute();
			}
		} else {
			new EditPlayerTask().execute();
		}
	}
	
	/**
	 * Saves the edited fields to the server, then on success updates the local name and hands the
	 * new values back to the caller. The API outcome is stored in result by doInBackground and
	 * read in onPostExecute on the main thread.
	 */
	private class EditPlayerTask extends AsyncTask<Void, String, Void> {
		private Constant.ErrorServer result = Constant.ErrorServer.NONE;
		private ProgressDialog mDialog;
		private final String email;
		private final String name;
		private final String realHintName;
		private final String textPlayerHandicap;

		/**
		 * Field values are read here, on the main thread when the task is created, so
		 * doInBackground never touches views.
		 */
		public EditPlayerTask() {
            this.email = mEdtEmail.getText().toString().trim();
            this.name = mEdtName.getText().toString().trim();
            this.realHintName = mEdtName.getHint().toString().trim();
            this.textPlayerHandicap = tvCurPlayerHandicap.getText().toString().trim();
		}
		
		@Override
		protected Void doInBackground(final Void... params) {
			
			final EditPlayerNameAPI editProfileApi = new EditPlayerNameAPI(
					id);

			final HashMap<String, String> userJson = new HashMap<>();
			userJson.put("auth_token", Distance.getAuthTokenLogin(UpdatePlayerAtc_St2.this));
			// The app value is the text android followed by the application's version name.
			userJson.put("app", "androidVERSION_NAME".replace(
                    "VERSION_NAME", GolfApplication.getVersionName()));
			// A blank name falls back to the hint set by textWatcher, the nickname or joined last
			// and first name, unless the hint is still the default prompt, in which case an empty
			// name is sent.
			if (name.isEmpty() && !realHintName.equalsIgnoreCase(getResources().getString(R.string.add_friend_name_hint))) {
				userJson.put("name", realHintName);
			} else {
				userJson.put("name", name);
			}
			userJson.put("email", email);
			// The handicap goes back to its stored form, "+" turned into "-", for example "+2.3"
			// is sent as "-2.3".
			userJson.put("player_hdcp", textPlayerHandicap.replace("+", "-"));
			userJson.put("is_confirm", "true");
			// Call update method of API
			editProfileApi.execUpdate(userJson);

			result = editProfileApi.getmResult();

			return null;
		}

		@Override
		protected void onPreExecute() {
			mDialog = new ProgressDialog(UpdatePlayerAtc_St2.this);
			mDialog.setIndeterminate(true);
			mDialog.setMessage(getString(R.string.msg_now_loading));
			if (!isFinishing()) {
				mDialog.show();
			}
		}

		@Override
		protected void onPostExecute(final Void agr) {
			mDialog.dismiss();
			// NONE means the server accepted the edit. Timeouts and the three listed error codes
			// each get a message; any other result leaves the screen open with no message.
			if (result == Constant.ErrorServer.NONE) {

				final String name = mEdtName.getText().toString().trim();
				
				String realHintName = mEdtName.getHint().toString().trim();
				
				// The local record is updated only when the typed name differs from the name the
				// screen opened with. An empty field stores the name the server was sent: the hint,
				// unless it is the default prompt.
				if (!name.equals(oldName)) {
					final GolfDatabase db = GolfDatabase.getInstance(UpdatePlayerAtc_St2.this);
					// Do DB for update Name Player
					db.updatePlayer(id, name.isEmpty() && !realHintName.equalsIgnoreCase(getResources().getString(R.string.add_friend_name_hint)) ? realHintName : name);
				}

                // The caller also receives the stored form, for example a shown "+1.0" returns as
                // "-1.0".
                String tmpHdcp = tvCurPlayerHandicap.getText().toString().replace("+", "-");

                final Intent resultIt = new Intent();
				// When the field is blank, the caller receives the hint text as the name.
				if (name.isEmpty()) {
					resultIt.putExtra("player_name", realHintName);
				}else {
					resultIt.putExtra("player_name", name);
				}
				resultIt.putExtra("player_email",
						mEdtEmail.getText().toString().trim());
				resultIt.putExtra("player_hdcp", tmpHdcp);
				// The caller reads RESULT_OK plus these three extras; finish closes the screen
				// right after.
				setResult(RESULT_OK, resultIt);
				finish();
			} else if (result == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT
					|| result == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT) {
				notifyMessage(R.string.network_erro_or_not_connet);
			} else if(result == Constant.ErrorServer.ERROR_E0133) {
			new AlertDialog.Builder(UpdatePlayerAtc_St2.this)
					.setIcon(R.drawable.alert_dialog_icon)
					.setTitle(getResources().getString(R.string.error))
					.setMessage(
							getResources().getString(
									R.string.mssg_error_e0133))
					.setPositiveButton(R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(
										final DialogInterface dialog,
										final int whichButton) {
								}
							})
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(final DialogInterface arg0) {

						}
					}).create().show();
			} else if (result == Constant.ErrorServer.ERROR_E0157) {
				new AlertDialog.Builder(UpdatePlayerAtc_St2.this)
				.setIcon(R.drawable.alert_dialog_icon)
				.setTitle(getResources().getString(R.string.error))
				.setMessage(
						getResources().getString(
								R.string.mssg_error_e0157))
				.setPositiveButton(R.string.ok,
						new DialogInterface.OnClickListener() {
							public void onClick(
									final DialogInterface dialog,
									final int whichButton) {
							}
						})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(final DialogInterface arg0) {

					}
				}).create().show();

			} else if (result == Constant.ErrorServer.ERROR_E0117){
				notifyMessage(R.string.mssg_error_e0117);
			}
		}
	}

	/**
	 * Any id other than DIALOG_SELECT_PLAYER_CONTACTS yields null.
	 */
	@SuppressWarnings("deprecation")
    @Override
	protected Dialog onCreateDialog(final int id) {
		Dialog dialog;
		switch (id) {
		case DIALOG_SELECT_PLAYER_CONTACTS: {
				dialog = new AlertDialog.Builder(this)
						.setTitle(R.string.choose_from_contacts_title)
						.setItems(emailList.toArray(new String[emailList.size()]),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											final DialogInterface dialog,
											final int which) {
										// Row which maps to emailPlayers.get(which) because
										// emailList was filled in the same order. A 45-character
										// name keeps its first 40 characters, and an entry with no
										// address clears the email field.
										String name = emailPlayers.get(which).name;
										if (name.length() > MAX_LENGTH) {
											name = name.substring(0, MAX_LENGTH);
										}
										final String email = emailPlayers.get(which).email;
										// An empty display name leaves both fields untouched.
										if (!name.equals("")) {
											mEdtName.setText(name);
											mEdtEmail.setText(email);
										}
									}
								}).create();
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(final DialogInterface dialog) {
				}
			});
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(final DialogInterface dialog) {
				}
			});
			return dialog;
		}
		}
		return null;
	}

	private void getPhoneContact() {
		try {
			final Cursor phones = getContentResolver().query(
                    ContactsContract.Contacts.CONTENT_URI,// Uri of Contact Table
                    new String[] {
                            ContactsContract.Contacts.HAS_PHONE_NUMBER,
                            ContactsContract.Contacts.DISPLAY_NAME,
                            ContactsContract.Contacts._ID
                    },// String of columns selected
					null,// The columns for the where clause
					null,// The values for the where clause
                    ContactsContract.Contacts.DISPLAY_NAME + " ASC");// sortOrder

			if (!(phones.getCount() > 0)) {
				return;
			}
			while (phones.moveToNext()) {
				// skip contacts without a phone number
				final String exists = phones
                        .getString(phones
                                .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
				if (!(Integer.parseInt(exists) > 0)) {
					continue;
				}
				// Get id and name of contact
				final String id = phones
                        .getString(phones
                                .getColumnIndex(ContactsContract.Contacts._ID));
				final String name = phones
                        .getString(phones
                                .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

					// ----------------- Getting email of contact name
					// -----------------
					// get name and email in the contact.
					final Cursor emailCursor = getContentResolver().query(
                            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            new String[] { ContactsContract.CommonDataKinds.Email.DATA1 },
							ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = "
									+ id, null, null);
					if (emailCursor.getCount() > 0) {
						while (emailCursor.moveToNext()) {
							final String email = emailCursor
                                    .getString(emailCursor
                                            .getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA1));
							if (!email.equalsIgnoreCase("")
									&& email.contains("@")) {
								phoneList.add(name);
								phonePlayers.add(new ContactPlayer(name, email));
							} else {
								phoneList.add(name);
								phonePlayers.add(new ContactPlayer(name, ""));
							}
						}
					} else {
						phoneList.add(name);
						phonePlayers.add(new ContactPlayer(name, ""));
					}
					emailCursor.close();
			}
			phones.close();
		} catch (final Exception e) {
		}
	}

    /**
     * One contacts-dialog entry: a display name and an email address, empty when the contact only
     * has a phone number.
     */
    private class ContactPlayer {
        final String name;
        final String email;
        ContactPlayer(final String name, final String email) {
            this.name = name;
            this.email = email;
        }
    }

	/**
	 * Loads contacts off the main thread behind a progress dialog, then shows the chooser. The
	 * load runs only while both lists are empty, so later taps reuse what was read.
	 */
	private class GetPhoneContactTask extends AsyncTask<String, String, Integer> {
		private ProgressDialog mDialog;

		@Override
		protected Integer doInBackground(final String... params) {
				if (emailList.isEmpty() && emailPlayers.isEmpty()) {
					getEmailContact();
				}
			return 1;
		}

		@Override
		protected void onPreExecute() {
			mDialog = new ProgressDialog(UpdatePlayerAtc_St2.this);
			mDialog.setIndeterminate(true);
			mDialog.setMessage(getString(R.string.msg_now_loading));
			if (!isFinishing()) {
				mDialog.show();
			}
		}

		@Override
		protected void onPostExecute(final Integer result) {
			// The screen was left while the contacts loaded: it has no window left for dialogs.
			if (isDestroyed())
				return;
			mDialog.dismiss();
			// The deprecated dialog API builds this dialog once per id and then reuses it. Its
			// item list is fixed by the contacts loaded before it was built; a contacts grant
			// drops it, so the next show builds it anew.
			showDialog(DIALOG_SELECT_PLAYER_CONTACTS);
		}
	}
	
	/**
	 * Without the contacts permission this only asks for it and leaves the lists empty; a grant
	 * then calls it again. With the permission it reads email rows and contacts in two passes,
	 * sorts the merged entries and appends them to emailList and emailPlayers.
	 */
	private void getEmailContact() {
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
				!= PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.READ_CONTACTS}, CONTACT_PERMISSION_FROM_GETEMAIL);
		} else {

			// emailName collects the display name of every email row, valid or not, so the second
			// pass can skip those contacts.
			final List<String> emailName = new ArrayList<>();
			final List<ContactPlayer> emailOnlyContactPlayers = new ArrayList<>();
			final ContentResolver cr = getContentResolver();
			String name;
			String email;
			// get all email from the contact
			Cursor cursor = cr.query(
                    ContactsContract.CommonDataKinds.Email.CONTENT_URI,
					new String[]{ContactsContract.CommonDataKinds.Email.DATA1,
							ContactsContract.CommonDataKinds.Email.DISPLAY_NAME},
					null,
					null,
					ContactsContract.CommonDataKinds.Email.DISPLAY_NAME
							+ " ASC");
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						// Columns come back in projection order, 0 the address and 1 the display
						// name. A contact with two addresses gives two entries.
						email = cursor.getString(0);
						name = cursor.getString(1);
						emailName.add(name);// contain all name in the Email
						// Only addresses containing "@" become entries; a contact whose only
						// address lacks "@" is still in emailName and so gets no entry at all.
						if (!email.equalsIgnoreCase("")
								&& email.contains("@")) {
							emailOnlyContactPlayers.add(new ContactPlayer(
                                    name, email));
						}
					} while (cursor.moveToNext());
				}
				cursor.close();
			}
			// end email
			// get all information from the contact
			final String[] PROJECTION = new String[] {
                    ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER
            };
			Cursor phones = cr.query(
                    ContactsContract.Contacts.CONTENT_URI,
					PROJECTION, null, null, ContactsContract.Contacts.DISPLAY_NAME
							+ " ASC");
			if (phones != null) {
				if (phones.moveToFirst()) {
					do {
						name = phones.getString(0);
						final String hasPhoneNumber = phones.getString(1);
                        // When name exists not in the list email;
						if (!emailName.contains(name)
								&& !hasPhoneNumber.equals("0")) {
							emailOnlyContactPlayers
									.add(new ContactPlayer(name, ""));
						}
					} while (phones.moveToNext());
				}
				phones.close();
			}
			// end get all information from the contact

			Collections.sort(emailOnlyContactPlayers,
					new Comparator<ContactPlayer>() {
						@Override
						public int compare(final ContactPlayer o1,
										   final ContactPlayer o2) {
							return o1.name.compareTo(o2.name);
						}
					});
			for (final ContactPlayer contactPlayer : emailOnlyContactPlayers) {
				emailList.add(contactPlayer.name);
			}

			emailPlayers.addAll(emailOnlyContactPlayers);
		}
	}

	@Override
	public void onBackPressed() {
		// With the picker open, Back closes it and drops the unsaved choice instead of leaving the
		// screen.
		if (strokeHandicapLayout != null && strokeHandicapLayout.getVisibility() == View.VISIBLE) {
			finishEditHandicap(RESULT_CANCELED);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mPublisherAdView != null) {
			mPublisherAdView.resume();
		}
	}

	@Override
	public void onRequestPermissionsResult(
			final int requestCode, final String[] permissions, final int[] grantResults) {
		// Only a grant for the request made from getEmailContact loads contacts, and drops the
		// contacts dialog built from the empty lists. The request made in onCreate does not
		// trigger a load here.
		if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (requestCode == CONTACT_PERMISSION_FROM_GETEMAIL)) {
			getEmailContact();
			removeDialog(DIALOG_SELECT_PLAYER_CONTACTS);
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
		// The ad view exists only when loadAdViews found it; the view tree under add_new_player is
		// cleaned up before the superclass call.
		if (mPublisherAdView != null) {
			mPublisherAdView.destroy();
		}
		CleanUpUtil.cleanupView(findViewById(R.id.add_new_player));
		super.onDestroy();
		// Requests, but does not force, a garbage collection.
		System.gc();
	}

	@Override
	public void onClick(final View v) {
		// The header, save, phonebook and handicap buttons hide the keyboard first; the picker's
		// store and cancel buttons do not.
		switch (v.getId()) {
		case R.id.btMenu:
			closeVirtualKeyboard();
			// Back in the header returns RESULT_CANCELED with no extras, so the caller keeps its
			// old data.
			setResult(RESULT_CANCELED);
			finish();
			break;
		case R.id.btn_add_player: 
			closeVirtualKeyboard();
			submitAddPlayer();
			break;
		case R.id.btn_get_phonebook: 
			closeVirtualKeyboard();
			new GetPhoneContactTask().execute();
			break;
		case R.id.curHandicap1Layout: 
			closeVirtualKeyboard();
			// The picker opens preselected from the handicap text currently shown.
			showStrokeHandicapLayout(tvCurPlayerHandicap.getText().toString());
			break;
		case R.id.btnCancelHandicap: 
			finishEditHandicap(RESULT_CANCELED);
			break;
		case R.id.btnStoreHandicap: 
			finishEditHandicap(RESULT_OK);
			break;
		default:
			break;
		}
	}

	/**
	 * Check keyboard is shown or hidden After check than hide Advertisement
	 */
	private void setListenerToRootView() {
		// The content view shrinks when the soft keyboard opens, so the gap between root height
		// and content height stands in for the keyboard height. A gap above 100 pixels hides the
		// ad container; it comes back only on the first layout after the gap falls again, which
		// isOpened tracks.
		final View activityRootView = getWindow().getDecorView().findViewById(
                android.R.id.content);
		activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						final int heightDiff = activityRootView.getRootView()
								.getHeight() - activityRootView.getHeight();
						if (heightDiff > 100) {
							findViewById(R.id.llAdview).setVisibility(
									View.GONE);
							isOpened = true;
						} else if (isOpened) {
							findViewById(R.id.llAdview).setVisibility(
									View.VISIBLE);
							isOpened = false;
						}

					}
				});
	}
	
	/**
	 * Maps the shown handicap text back to picker rows, then slides the panel in. Empty text
	 * counts as "-", selecting index 7 and index 0. Otherwise the text is split at the dot: "12.4"
	 * selects "12" at index 19 and ".4" at index 5, "+2.3" selects "+2" at index 4 and ".3" at
	 * index 4, and text with no dot selects tenths "-". A part with no match keeps its index's
	 * previous value.
	 */
	private void showStrokeHandicapLayout(String currentHandicap) {
		if (currentHandicap == null || currentHandicap.length() == 0) {
			currentHandicap = "-";
		}
		if (currentHandicap.equals("-")) {
			for (int index = 0; index < list1ShownDhcp.length; index++) {
				if (currentHandicap.equals(list1ShownDhcp[index].toString())) {
					selectedIndex1 = index;
					break;
				}
			}
			for (int index = 0; index < list2ShownDhcp.length; index++) {
				if (currentHandicap.equals(list2ShownDhcp[index].toString())) {
					selectedIndex2 = index;
					break;
				}
			}
		} else {
			String[] tmp = currentHandicap.split("\\.");
			YgoLog.e("CanNC", "HDCP: " + currentHandicap + " => length:" + tmp.length);
			for (int index = 0; index < list1ShownDhcp.length; index++) {
				if (tmp[0].equals(list1ShownDhcp[index].toString())) {
					selectedIndex1 = index;
					break;
				}
			}
			String strTmp = "-";
			if (tmp.length > 1) {
				strTmp = "." + tmp[1];
			}
			for (int index = 0; index < list2ShownDhcp.length; index++) {
				if (strTmp.equals(list2ShownDhcp[index].toString())) {
					selectedIndex2 = index;
					break;
				}
			}
		}
		// The slide-in runs only when the panel is hidden, so a second tap does not restart it. On
		// small devices focus moves to the cancel button.
		if (strokeHandicapLayout.getVisibility() != View.VISIBLE) {
            strokeHandicapLayout.setAnimation(outToTopAnimation());
            strokeHandicapLayout.setVisibility(View.VISIBLE);
			if (Distance.isSmallDevice(this)){
				if (btnCancelHandicap != null) {
					btnCancelHandicap.requestFocus();
				}
			}
		}
		// notifyDataSetChanged redraws the highlight and setSelection scrolls the chosen row into
		// view.
		if (selectedIndex1 != -1) {
			baseAdapter1.notifyDataSetChanged();
			lstStrokeHandicap1.setSelection(selectedIndex1);
		}
		if (selectedIndex2 != -1) {
			baseAdapter2.notifyDataSetChanged();
			lstStrokeHandicap2.setSelection(selectedIndex2);
		}
	}

	/**
	 * Closes the picker. With RESULT_OK and both columns chosen, the label gets the integer text
	 * plus the tenths text, for example index 9 and index 4 give "2.3", while the "-" choice
	 * clears the label. Other calls, or a column with nothing chosen, only close. Both indices
	 * return to -1 either way.
	 */
	private void finishEditHandicap(int action) {
		if (action == RESULT_OK
				&& selectedIndex1 != -1
				&& selectedIndex2 != -1) {
			String strokeHandicap1 = list1ShownDhcp[selectedIndex1].toString();
			String strokeHandicap2 = "";
			// With "-" in the integer column the tenths choice is ignored, so the joined text is
			// exactly "-".
			if (!strokeHandicap1.equals("-")) {
				strokeHandicap2 = list2ShownDhcp[selectedIndex2].toString();
			}

			strokeHandicap1 = strokeHandicap1 + strokeHandicap2;
			if (!strokeHandicap1.equals("-")) {
				tvCurPlayerHandicap.setText(strokeHandicap1);
				tvCurPlayerHandicap.setVisibility(View.VISIBLE);
			} else {
				tvCurPlayerHandicap.setText("");
			}
		}

		selectedIndex1 = selectedIndex2 = -1;
		strokeHandicapLayout.setAnimation(outToBottomAnimation());
		strokeHandicapLayout.setVisibility(View.GONE);
		if(Distance.isSmallDevice(this)){
			if(curHandicap1Layout != null){
				curHandicap1Layout.requestFocus();
			}
		}
	}

	/**
	 * i runs from -6 to 54, since 200 - 146 = 54. Negative values become "+6" to "+1", and "-" is
	 * slotted in just before "1", so the column reads +6 to +1, 0, -, 1 to 54: 62 labels.
	 */
	private void collectDhcpData() {
		List<Object> ls = new ArrayList<>();
		for (int i = -6; i <= (200 - 146); i++) {
			if (i < 0) {
				ls.add("+" + Math.abs(i));
			} else {
				if (i == 1) ls.add("-");
				ls.add(String.valueOf(i));
			}
		}
		list1ShownDhcp = ls.toArray();
		ls = new ArrayList<>();
		ls.add("-");
		// The tenths column: "-" then ".0" to ".9", 11 labels.
		int iend = 10;
		for (int i = 0; i < iend; i++) ls.add("." + i);
		list2ShownDhcp = ls.toArray();
	}

	private void checkConditionMaxHdcp() {
		// Index 61 is the last integer label, 54, and tenths index 1 is ".0", so the picker never
		// yields more than 54.0: choosing 54 with ".7" snaps tenths back to ".0".
		if (selectedIndex1 == 61 && selectedIndex2 > 1) {// 54
			selectedIndex2 = 1;
			baseAdapter2.notifyDataSetChanged();
			scrollForVisible(lstStrokeHandicap2, selectedIndex2);
		}
	}

	/**
	 * Row source for both picker columns: type 0 shows list1ShownDhcp aligned to the end, type 1
	 * shows list2ShownDhcp aligned to the start. The selection lives in selectedIndex1 and
	 * selectedIndex2, not in the adapter, so a change there needs notifyDataSetChanged to redraw.
	 */
	private class CustomBaseAdapter extends BaseAdapter {
		private final int type;

		CustomBaseAdapter(final int no) {
            type = no;
		}

		@Override
		public int getCount() {
			if (type == 0) {
				return list1ShownDhcp.length;
			}
			return list2ShownDhcp.length;
		}

		@Override
		public Object getItem(final int i) {
			return null;
		}

		@Override
		public long getItemId(final int i) {
			return 0;
		}

		@Override
		public View getView(final int position, final View convertView, final ViewGroup parent) {
			final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			final View rowView = inflater.inflate(R.layout.hdcp_item, null);
			final TextView textView = (TextView) rowView.findViewById(R.id.hdcp);
			if (type == 0) {
				textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
				textView.setText(list1ShownDhcp[position].toString());
				// Only the row at the selected index gets the highlight background; -1 highlights
				// none.
				if (selectedIndex1 != -1 && selectedIndex1 == position) {
					rowView.setBackgroundResource(R.drawable.gradation_lightyellow);
				} else {
					rowView.setBackgroundResource(R.drawable.hdcp_list_item_bg);
				}
			} else {
				textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
				textView.setText(list2ShownDhcp[position].toString());
				if (selectedIndex2 != -1 && selectedIndex2 == position) {
					rowView.setBackgroundResource(R.drawable.gradation_lightyellow);
				} else {
					rowView.setBackgroundResource(R.drawable.hdcp_list_item_bg);
				}
			}
			return rowView;
		}
	}

	/**
	 * Being static, it holds no outer activity reference and takes the dialog's context from the
	 * clicked view. The dialog cannot be cancelled by Back, and onDelete runs only on OK.
	 */
	private static abstract class DeletePlayerBtnClickListener implements
			View.OnClickListener {
		@Override
		public void onClick(final View v) {
			new AlertDialog.Builder(v.getRootView().getContext())
					.setMessage(R.string.delete_confirmation_title)
					.setCancelable(false)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(final DialogInterface dialog, int id) {
							onDelete();
						}
					}).setNegativeButton(R.string.cancel, null).create().show();
		}

		protected abstract void onDelete();
	}

	/**
	 * Deletes the player on the server. onPreExecute builds the API with the auth token and
	 * version name on the main thread, so api and contextUtil exist before doInBackground runs. A
	 * null result means success and closes the screen with RESULT_DELETE_PLAYER; any other result
	 * goes to ContextUtil.handleErrorStatus.
	 */
	private class DeleteFriendTask extends AsyncTask<Void, Void, Constant.ErrorServer> {
		private final Context context;
		private PlayerAPI api;
		private ProgressDialog mDialog;
		private ContextUtil contextUtil;

		DeleteFriendTask(final Context context) {
			this.context = context.getApplicationContext();
		}

		@Override
		protected Constant.ErrorServer doInBackground(final Void... params) {
			try {
				return api.put(mPlayerObj);
			} catch (Exception ex) {
				FirebaseCrashlytics.getInstance().recordException(ex);
				return Constant.ErrorServer.ERROR_GENERAL;
			}
		}

		@Override
		protected void onPreExecute() {
			mDialog = new ProgressDialog(UpdatePlayerAtc_St2.this);
			mDialog.setIndeterminate(true);
			mDialog.setMessage(getString(R.string.msg_now_loading));
			if (!isFinishing()) {
				mDialog.show();
			}
			contextUtil = new ContextUtil(context);
			final Map<String, String> customHeader = new HashMap<>();
			customHeader.put("auth_token", contextUtil.getAuthToken());
			// Unlike EditPlayerTask, the app header here is the bare version name without the
			// android prefix.
			customHeader.put("app", GolfApplication.getVersionName());
			api = new PlayerAPI(customHeader);
		}

		@Override
		protected void onPostExecute(final Constant.ErrorServer errorServer) {
			mDialog.dismiss();
			if (errorServer != null) {
				contextUtil.handleErrorStatus(errorServer);
			} else {
                setResult(RESULT_DELETE_PLAYER);
                finish();
			}
		}
	}

	/**
	 * Used when the picker opens: the panel starts one of its own heights below its place and
	 * slides up to it over 400 ms, accelerating.
	 */
	private Animation outToTopAnimation() {
        Animation outToTop = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
				0.0f);
        outToTop.setDuration(400);
        outToTop.setInterpolator(new AccelerateInterpolator());
		return outToTop;
	}

	/**
	 * Used when the picker closes: the panel slides down by its own height over 400 ms,
	 * accelerating.
	 */
	private Animation outToBottomAnimation() {
        Animation outToBottom = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f);
        outToBottom.setDuration(400);
        outToBottom.setInterpolator(new AccelerateInterpolator());
		return outToBottom;
	}
}
