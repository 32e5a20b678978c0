/*
 * Shows an incoming friend request for one player and lets the user accept it, after optionally
 * editing the display name and a handicap, or reject it. onCreate builds the two handicap tables,
 * wires the views and fills them from a serialized player or from intent strings. The handicap
 * picker is two lists that share selectedIndex1, selectedIndex2 and the string arrays, and
 * finishEditHandicap writes the chosen pair into tvCurPlayerHandicap. Accept and reject both run
 * ConfirmFriendRequest, which reads the name, hint and handicap when it is created, posts them
 * with the request id, and finishes with RESULT_OK on success.
 */
package com.nordatra.golf.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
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
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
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

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.util.ProfileUtils;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.FriendConfirmRequestAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FriendConfirmActivity extends GolfActivity implements View.OnClickListener {
	private static final int MAX_LENGTH = 40;
    public static final int RESULT_DELETE_PLAYER = 1001;
	private static final int DIALOG_SELECT_PLAYER_CONTACTS = 1;
	private static final int CONTACT_PERMISSION_FROM_ONCREATE = 389;
	private static final int CONTACT_PERMISSION_FROM_GETEMAIL = 983;

	private static final boolean FLAG_IS_GET_PHONE_CONTACT = false;

	/**
	 * Server id of the request, taken from the player object or the "player_id" extra; it is sent
	 * both as the API target and as ticket_id.
	 */
	private String id = "";
	private String oldName = "";
	private RelativeLayout strokeHandicapLayout;
	private LinearLayout curHandicap1Layout;
	/**
	 * Integer-part column of the picker: "+6".."+1", "0", "-", then "1".."54", 62 entries in all,
	 * built by collectDhcpData.
	 */
	private Object[] list1ShownDhcp;
	/**
	 * Decimal column of the picker: "-" followed by ".0".."..9", 11 entries.
	 */
	private Object[] list2ShownDhcp;
	private CustomBaseAdapter baseAdapter1;
	private CustomBaseAdapter baseAdapter2;
	private Button btnCancelHandicap;
	private ListView lstStrokeHandicap1, lstStrokeHandicap2;
	private final List<String> phoneList = new ArrayList<>();
	private final List<ContactPlayer> phonePlayers = new ArrayList<>();
	private final List<String> emailList = new ArrayList<>();
	private final List<ContactPlayer> emailPlayers = new ArrayList<>();
	private TextView tvCurPlayerHandicap;
	/**
	 * Row chosen in each picker column; -1 means no choice, and finishEditHandicap resets both to
	 * -1 every time the picker closes.
	 */
	private int selectedIndex1 = -1;
	private int selectedIndex2 = -1;

	private EditText mEdtName;
	private EditText mEdtEmail;
	private ImageView imgGNLogo;
	private Button mBtnAdd;
	private AvatarImageLayout icon;
	private ScrollView scrollView;
	private PlayerObj mPlayerObj;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friend_confirm_layout);

		// Collect all handicap data
		collectDhcpData();

		setView();

		try {
			// Every field read below comes from mPlayerObj when one was passed, and otherwise from
			// separate string extras; any exception while filling the screen is swallowed, so the
			// fields keep whatever was set before it.
			mPlayerObj = (PlayerObj) getIntent().getSerializableExtra("player_selected");
			id = mPlayerObj == null ? getIntent().getStringExtra("player_id") : mPlayerObj.getIdServer();
			oldName = mPlayerObj == null ? getIntent().getStringExtra("player_name") : mPlayerObj.getName();
			String email = mPlayerObj == null ? getIntent().getStringExtra("player_email") : mPlayerObj.getEmail();
			String handicap = mPlayerObj == null ? getIntent().getStringExtra("player_hdcp") : mPlayerObj.getPlayerHdcp();

			// The server value uses "-" for plus handicaps, while the picker lists them as "+", so
			// "-2.5" is shown as "+2.5" to match the list entries; a literal "null" string is
			// treated as no handicap.
			if(handicap != null && !handicap.equals("") && !handicap.equalsIgnoreCase("null")) {
				handicap = handicap.replace("-", "+");
				tvCurPlayerHandicap.setText(handicap);
			}
			
			mEdtName.setText(oldName);
			mEdtEmail.setText(email);
			ProfileUtils.displayAvatar(icon, mPlayerObj.getAvatar_path(), mPlayerObj.getNickName(), mPlayerObj.getLastName(), mPlayerObj.getFirstName(), mPlayerObj.getName(), mPlayerObj.getGender(), mPlayerObj.getOwnner_flag() == 1);
			// The logo is shown only when the player has a non-empty real-user value.
			if(!TextUtils.isEmpty(mPlayerObj.getRealUser()))
				imgGNLogo.setVisibility(View.VISIBLE);
			else
				imgGNLogo.setVisibility(View.INVISIBLE);
		} catch (Exception ignored) {
		}
	}
	/**
	 * Keeps the add button in step with the name field: a non-empty trimmed name always enables
	 * it; an empty name with a real user falls back to a hint built from the nickname, or else
	 * from last name plus first name (for example "A" + "B" gives hint "AB"), which
	 * ConfirmFriendRequest later sends as the name.
	 */
	private final TextWatcher textWatcher = new TextWatcher() {
		public void onTextChanged(CharSequence s, int start,
								  int before, int count) {

			// check edit name
			String name = mEdtName.getText().toString().trim();
			if(name.length() > 0)
			{
				mBtnAdd.setEnabled(true);
				mBtnAdd.setBackgroundResource(R.drawable.btn_save_green_selector);
			}
			else if(mPlayerObj != null)
			{
				if(!TextUtils.isEmpty(mPlayerObj.getRealUser()))
				{
					String realHintName = "";
					if(TextUtils.isEmpty(mPlayerObj.getNickName()) && TextUtils.isEmpty(mPlayerObj.getName())) {
						mEdtName.setHint(R.string.add_friend_name_hint);
						mBtnAdd.setEnabled(false);
						mBtnAdd.setBackgroundResource(R.drawable.boder_coner_gray);
					} else if(!TextUtils.isEmpty(mPlayerObj.getNickName())) {
						realHintName = mPlayerObj.getNickName();
						mEdtName.setHint(realHintName);
						mBtnAdd.setEnabled(true);
						mBtnAdd.setBackgroundResource(R.drawable.btn_save_green_selector);
					} else {
						realHintName = mPlayerObj.getLastName() + mPlayerObj.getFirstName();
						// A last plus first name made only of blanks counts as no name, so the
						// default hint is restored and the button disabled.
						if(!TextUtils.isEmpty(realHintName.trim())) {
							mEdtName.setHint(realHintName);
							mBtnAdd.setEnabled(true);
							mBtnAdd.setBackgroundResource(R.drawable.btn_save_green_selector);
						} else {
							mEdtName.setHint(R.string.add_friend_name_hint);
							mBtnAdd.setEnabled(false);
							mBtnAdd.setBackgroundResource(R.drawable.boder_coner_gray);
						}
					}
				}
				else
				{
					mEdtName.setHint(R.string.add_friend_name_hint);
					mBtnAdd.setEnabled(false);
					mBtnAdd.setBackgroundResource(R.drawable.boder_coner_gray);
				}
			}
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		public void afterTextChanged(Editable s) {

		}
	};
	/**
	 * Hides the soft keyboard by using the scroll view's window token; it does nothing before
	 * setView has assigned scrollView.
	 */
	private void closeVirtualKeyboard()
	{
		if(scrollView != null)
		{
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(scrollView.getWindowToken(), 0);
		}
	}

	private void setHeader()
	{
		findViewById(R.id.top_menu_layout).setBackgroundColor(getResources().getColor(R.color.white));

		Button btBack = (Button) findViewById(R.id.btMenu);
		btBack.setOnClickListener(this);
		btBack.setVisibility(View.VISIBLE);
		btBack.setBackground(getResources().getDrawable(R.drawable.bg_back));
		btBack.setTextColor(getResources().getColor(R.color.menu_golf_top));
		btBack.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		btBack.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

		TextView title = (TextView) findViewById(R.id.top_title);
		title.setTextColor(getResources().getColor(R.color.menu_golf_top));
		title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		title.setText(getString(R.string.friend_request_title));

		// Hide right button
		View edit = findViewById(R.id.top_edit);
		edit.setVisibility(View.GONE);
	}

	private void setView() {
		setHeader();

		scrollView = (ScrollView) findViewById(R.id.scroll);
		scrollView.setVerticalScrollBarEnabled(false);
		scrollView.setHorizontalScrollBarEnabled(false);
		icon = (AvatarImageLayout)findViewById(R.id.icon);
		mEdtName = findViewById(R.id.edt_name);
		mEdtName.addTextChangedListener(textWatcher);
		// Touching the name field closes an open handicap picker without applying it; returning
		// false lets the field still take the touch and focus.
		mEdtName.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(strokeHandicapLayout.getVisibility() == View.VISIBLE)
				{
					strokeHandicapLayout.setAnimation(outToBottomAnimation());
					strokeHandicapLayout.setVisibility(View.GONE);
				}
				return false;
			}
		});
		mEdtEmail = findViewById(R.id.edt_email);
		// The email is shown read-only; submitAddPlayer still checks its format before sending.
		mEdtEmail.setEnabled(false);

		View deleteBtn = findViewById(R.id.btnDelete);
		deleteBtn.setOnClickListener(new DeletePlayerBtnClickListener() {
			@Override
			protected void onDelete() {
				// Confirmed deletion sends the same request as accept, with isAgree false, so the
				// server receives action_ticket "0".
				new ConfirmFriendRequest(false).execute();
			}
		});

		imgGNLogo = (ImageView)findViewById(R.id.gn_logo);
		mBtnAdd = findViewById(R.id.btn_add_player);
		// Starts disabled until the text watcher sees a usable name or hint.
		mBtnAdd.setEnabled(false);
		mBtnAdd.setOnClickListener(this);

		closeVirtualKeyboard();

		// stroke handicap
		strokeHandicapLayout = (RelativeLayout) findViewById(R.id.stroke_handicap_edit_layout);
		curHandicap1Layout = (LinearLayout) findViewById(R.id.curHandicap1Layout);

		final Button btnFinishHandicap = (Button) findViewById(R.id.btnStoreHandicap);
		btnCancelHandicap = (Button) findViewById(R.id.btnCancelHandicap);
		tvCurPlayerHandicap = (TextView) findViewById(R.id.tvCurPlayerHandicap);

		curHandicap1Layout.setOnClickListener(this);

		btnFinishHandicap.setOnClickListener(this);
		btnCancelHandicap.setOnClickListener(this);
		ViewGroup.LayoutParams layoutPrs = strokeHandicapLayout.getLayoutParams();
		// The picker takes half of the screen height, for example 960 px on a 1920 px tall
		// display.
		layoutPrs.height = (getResources().getDisplayMetrics().heightPixels) / 2;
		strokeHandicapLayout.requestLayout();

		lstStrokeHandicap1 = (ListView) findViewById(R.id.stroke_handicap_lst1);
		lstStrokeHandicap1.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		baseAdapter1 = new CustomBaseAdapter(0);
		lstStrokeHandicap1.setAdapter(baseAdapter1);
		lstStrokeHandicap1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				selectedIndex1 = arg2;
				baseAdapter1.notifyDataSetChanged();
				if (arg2 == 7) {
					selectedIndex2 = 0;
					baseAdapter2.notifyDataSetChanged();
				} else if (selectedIndex2 == 0 || selectedIndex2 == -1) {
					selectedIndex2 = 1;
					baseAdapter2.notifyDataSetChanged();
				}

				scrollForVisible(lstStrokeHandicap2, selectedIndex2);
				checkConditionMaxHdcp();
			}
		});

		lstStrokeHandicap2 = (ListView) findViewById(R.id.stroke_handicap_lst2);
		lstStrokeHandicap2.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		baseAdapter2 = new CustomBaseAdapter(1);
		lstStrokeHandicap2.setAdapter(baseAdapter2);
		lstStrokeHandicap2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				selectedIndex2 = arg2;
				baseAdapter2.notifyDataSetChanged();
				if (arg2 == 0) {
					selectedIndex1 = 7;
					baseAdapter1.notifyDataSetChanged();
				} else if (selectedIndex1 == 7 || selectedIndex1 == -1) {
					selectedIndex1 = 6;
					baseAdapter1.notifyDataSetChanged();
				}

				scrollForVisible(lstStrokeHandicap1, selectedIndex1);
				checkConditionMaxHdcp();
			}
		});
	}

	private boolean CheckEmailIsValid(String pEmail)
	{
		String regEx = "[\\w\\.\\-]+@(?:[\\w\\-]+\\.)+[\\w\\-]+";

		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(pEmail);

		return m.matches();
	}
	private void AlertMessage(String pTitle, String pMessage)
	{
		new AlertDialog.Builder(this).setTitle(pTitle).setMessage(pMessage).setPositiveButton("OK", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
	}

	private void submitAddPlayer() {
		mEdtName.getText().toString().trim();
		String strEmail = mEdtEmail.getText().toString().trim();

		// An empty email is allowed and goes straight to the request; only a non-empty email in
		// the wrong format stops it with an alert.
		if(!strEmail.equals("") && !CheckEmailIsValid(strEmail))
		{
			String strMess = getString(R.string.warning);
			AlertMessage(strMess,getString(R.string.yourgolf_account_invalid_email));
		}
		else {
            new ConfirmFriendRequest(true).execute();
		}
	}
	/**
	 * One contact entry; email is "" when the contact has no usable address.
	 */
	private class ContactPlayer {
		private final String name;
		private final String email;

		ContactPlayer(String name, String email) {
			this.name = name;
			this.email = email;
		}
	}

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DIALOG_SELECT_PLAYER_CONTACTS:
                // Dialog rows come from emailList, whose order matches emailPlayers because
                // getEmailContact appends both from the same sorted list, so the clicked index
                // picks the matching contact.
                String[] itemsName = emailList.toArray(new String[emailList.size()]);
                Dialog mDialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.choose_from_contacts_title)
                        .setItems(itemsName, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                String name = emailPlayers.get(which).name;
                                // Names longer than MAX_LENGTH are cut to the first 40 characters,
                                // for example a 45-character name keeps characters 0 to 39.
                                if(name.length()>MAX_LENGTH)
                                {
                                    name = name.substring(0,MAX_LENGTH);
                                }

                                String email = emailPlayers.get(which).email;
                                // A contact with an empty name leaves both fields unchanged.
                                if(!name.equals("")) {
                                    mEdtName.setText(name);
                                    mEdtEmail.setText(email);
                                }
                            }
                        }).create();
                mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });
                mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
                return mDialog;
            default:
                return null;
        }
    }

	private void getPhoneContact() {
		try {
			ContentResolver cr = getContentResolver();
			Cursor phones = cr.query(ContactsContract.Contacts.CONTENT_URI,
					new String[]{ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID}, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
			if (phones.getCount() > 0) {
				while (phones.moveToNext()) {
					String hasPhoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

					if (Integer.parseInt(hasPhoneNumber) > 0) {
						String contactId = phones.getString(phones.getColumnIndex(ContactsContract.Contacts._ID));
						String personName = phones.getString(phones.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

						Cursor emails = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Email.DATA}, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = " + contactId, null, null);
						if (emails.getCount() > 0) {
							while (emails.moveToNext()) {
								String email = emails.getString(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
								String emailName = personName;

								if (email.equalsIgnoreCase("") || !email.contains("@")) {
									phoneList.add(personName);
									phonePlayers.add(new ContactPlayer(emailName, ""));
								} else {
									phoneList.add(personName);
									phonePlayers.add(new ContactPlayer(emailName, email));
								}
							}
						} else {
							phoneList.add(personName);
							phonePlayers.add(new ContactPlayer(personName, ""));
						}
						emails.close();
					}
				}
				phones.close();
			}
		} catch (Exception ignored){}
	}

	/**
	 * Without READ_CONTACTS this only asks for it, and onRequestPermissionsResult calls back here
	 * once it is granted; with it, the method reads contacts and appends them to emailList and
	 * emailPlayers.
	 */
	private void getEmailContact() {
		if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[] {android.Manifest.permission.READ_CONTACTS}, CONTACT_PERMISSION_FROM_GETEMAIL);
		}
		else
        {
            List<ContactPlayer> tempEmailPlayer = new ArrayList<>();
            // A local list of names that have an email row, used only to stop the second pass from
            // adding those contacts again; it hides the field with the same name.
            List<String> phoneList = new ArrayList<>();

			ContentResolver resolver = getContentResolver();
            Cursor emailCursor = resolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Email.DATA, ContactsContract.CommonDataKinds.Email.DISPLAY_NAME}, null,null, ContactsContract.CommonDataKinds.Email.DISPLAY_NAME + " ASC");
            if ((emailCursor != null) && (emailCursor.moveToFirst()))
            {
                do {
                    String email = emailCursor.getString(0);
                    String name = emailCursor.getString(1);

                    phoneList.add(name);
                    // Rows whose address is empty or lacks "@" still mark the name as seen but add
                    // no entry; a contact with several addresses gets one entry per address.
                    if (!email.equalsIgnoreCase("") && email.contains("@"))
                    {
                        tempEmailPlayer.add(new ContactPlayer(name, email));
                    }
                } while (emailCursor.moveToNext());

                emailCursor.close();
            }

            String[] projection = { ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER };
            Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, projection, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");

            if ((cursor != null) && (cursor.moveToFirst()))
            {
                do {
                    String name = cursor.getString(0);
                    String hasPhone = cursor.getString(1);

                    // Contacts with no email row are added with an empty email only when they have
                    // a phone number ("0" means none).
                    if((!phoneList.contains(name)) && (!hasPhone.equals("0"))) {
                        tempEmailPlayer.add(new ContactPlayer(name, ""));
                    }
                } while (cursor.moveToNext());

                cursor.close();
            }

            // String.compareTo is case-sensitive, so "Zed" sorts before "bob"; the sort merges the
            // two passes into one name order.
            Collections.sort(tempEmailPlayer, new Comparator<ContactPlayer>() {
                public int compare(final ContactPlayer object1, final ContactPlayer object2) {
                    return object1.name.compareTo(object2.name);
                }
            } );

            for (ContactPlayer contactPlayer : tempEmailPlayer) {
                emailList.add(contactPlayer.name);
            }

			emailPlayers.addAll(tempEmailPlayer);
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back first closes an open handicap picker as a cancel, and only otherwise leaves the
		// screen.
		if(strokeHandicapLayout != null && strokeHandicapLayout.getVisibility() == View.VISIBLE)
			finishEditHandicap(Activity.RESULT_CANCELED);
		else {
			super.onBackPressed();
        }
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   @NonNull String[] permissions,
										   @NonNull int[] grantResults) {
		// Only the first result is checked, and only the email-contact request code restarts the
		// contact read; a denial does nothing.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			if(requestCode == CONTACT_PERMISSION_FROM_GETEMAIL) {
				getEmailContact();
			}
		}
	}

	// clean up the views before the Activity is destroyed
	@Override
	protected void onDestroy() {
		// The view tree is cleaned up while the views still exist, before the superclass tears the
		// activity down.
		CleanUpUtil.cleanupView(findViewById(R.id.add_new_player));
		super.onDestroy();
		System.gc();
	}

	@Override 
	public void onClick(View v)
	{
		switch (v.getId()){
		case R.id.btnStoreHandicap:
			finishEditHandicap(Activity.RESULT_OK);
			break;
		case R.id.btMenu:
			closeVirtualKeyboard();
			// Leaving through the header button reports RESULT_CANCELED, so the caller can tell it
			// apart from a completed request.
			setResult(RESULT_CANCELED);
			finish();
			break;
		case R.id.btnCancelHandicap:
			finishEditHandicap(Activity.RESULT_CANCELED);
			break;
		case R.id.curHandicap1Layout:
			closeVirtualKeyboard();
			// The picker opens on the value now shown, so reopening it starts from the last
			// applied handicap rather than the last rows touched.
			showStrokeHandicapLayout(tvCurPlayerHandicap.getText().toString());
			break;
		case R.id.btn_add_player:
			closeVirtualKeyboard();
			submitAddPlayer();
			break;
		}
	}

	private void showStrokeHandicapLayout(String strok1)
	{
		// Empty text is treated as "-", which selects row 7 in the integer column and row 0 in the
		// decimal column.
		if (strok1 == null || strok1.length() == 0) {
			strok1 = "-";
		}
		

		if (strok1.equals("-")) {
			for (int i = 0; i < list1ShownDhcp.length; i++) {
				if (strok1.equals(list1ShownDhcp[i].toString())) {
					selectedIndex1 = i;
					break;
				}
			}

			for (int i = 0; i < list2ShownDhcp.length; i++) {
				if (strok1.equals(list2ShownDhcp[i].toString())) {
					selectedIndex2 = i;
					break;
				}
			}

		} else {
			// The text is split on the dot: "12.5" becomes "12" and ".5", and "+2.5" becomes "+2"
			// and ".5". A value with no decimal part, such as "12", selects ".0" in the second
			// list. A part that matches no entry keeps the previous index, which is -1 after
			// finishEditHandicap.
			String[] arrayHandicap = strok1.split("\\.");

			YgoLog.e("CanNC","HDCP: "+strok1+" => length:"+arrayHandicap.length);

			for (int i = 0; i < list1ShownDhcp.length; i++) {
				if (arrayHandicap[0].equals(list1ShownDhcp[i].toString())) {
					selectedIndex1 = i;
					break;
				}
			}

			// With no decimal part the second column defaults to ".0".
			String lastHandicap = ".0";
			if (arrayHandicap.length > 1) {
				lastHandicap = "." + arrayHandicap[1];
			}

			for (int i = 0; i < list2ShownDhcp.length; i++) {
				if (lastHandicap.equals(list2ShownDhcp[i].toString())) {
					selectedIndex2 = i;
					break;
				}
			}

		}

		if (strokeHandicapLayout.getVisibility() != View.VISIBLE) {
			strokeHandicapLayout.setAnimation(outToTopAnimation());
			strokeHandicapLayout.setVisibility(View.VISIBLE);

			// On small devices focus moves to the cancel button so the picker buttons receive it.
			if(Distance.isSmallDevice(this)
					&& btnCancelHandicap != null) {
				btnCancelHandicap.requestFocus();
			}
		}

		// Each column is refreshed and scrolled only when a match was found, so an unmatched part
		// leaves that column as it was.
		if (selectedIndex1 != -1) {
			baseAdapter1.notifyDataSetChanged();
			lstStrokeHandicap1.setSelection(selectedIndex1);
		}

		if (selectedIndex2 != -1) {
			baseAdapter2.notifyDataSetChanged();
			lstStrokeHandicap2.setSelection(selectedIndex2);
		}
	}
	
	private void finishEditHandicap(int resultCode)
	{
		if(resultCode == Activity.RESULT_OK)
		{
			// Only OK with both columns chosen changes the shown value; for example row 20 ("13")
			// with row 6 (".5") becomes "13.5", and row 7 ("-") clears the text. Cancel leaves the
			// text alone.
			if(selectedIndex1 != -1 && selectedIndex2 != -1)
			{
				String strHandicap = list1ShownDhcp[selectedIndex1].toString();

				if(!strHandicap.equals("-"))
					strHandicap += list2ShownDhcp[selectedIndex2];

				if(!strHandicap.equals("-"))
				{
                    tvCurPlayerHandicap.setText(strHandicap);
                    tvCurPlayerHandicap.setVisibility(View.VISIBLE);
				}
				else
				{
                    tvCurPlayerHandicap.setText("");
				}
			}
		}
		
		// Both indices reset on every close, whatever the result, so the next open reseeds them
		// from the shown text.
		selectedIndex1 = -1;
        selectedIndex2 = -1;
		
		strokeHandicapLayout.setAnimation(outToBottomAnimation());
		strokeHandicapLayout.setVisibility(View.GONE);

		// On small devices focus returns to the handicap row after closing.
		if(Distance.isSmallDevice(this)
				&& curHandicap1Layout != null) {
			curHandicap1Layout.requestFocus();
		}
	}
	

	/**
	 * Serves one picker column: type 0 reads list1ShownDhcp and right-aligns the integer part, any
	 * other type reads list2ShownDhcp and left-aligns the decimal, so the two columns read as one
	 * number side by side.
	 */
	private class CustomBaseAdapter extends BaseAdapter {
		private final int type;

		CustomBaseAdapter(int type) {
			super();
			this.type = type;
		}

		public int getCount() {
			if (type == 0)
				return list1ShownDhcp.length;
			else
				return list2ShownDhcp.length;
		}

		public Object getItem(int position) {
			// Items are not looked up through the adapter; the click listeners work with positions
			// and the shared arrays.
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			// A new row is inflated on every call instead of reusing convertView, and the
			// background highlights the row equal to that column's selected index.
			@SuppressLint("InflateParams") View view = inflater.inflate(R.layout.hdcp_item, null);
			TextView handicap = (TextView) view.findViewById(R.id.hdcp);
			if (type == 0) {
				handicap.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
				handicap.setText(list1ShownDhcp[position].toString());

				if (selectedIndex1 != -1 && selectedIndex1 == position) {
					view.setBackgroundResource(R.drawable.gradation_lightyellow);
				} else {
					view.setBackgroundResource(R.drawable.hdcp_list_item_bg);
				}

			} else {
				handicap.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
				handicap.setText(list2ShownDhcp[position].toString());
				if (selectedIndex2 != -1 && selectedIndex2 == position) {
					view.setBackgroundResource(R.drawable.gradation_lightyellow);
				} else {
					view.setBackgroundResource(R.drawable.hdcp_list_item_bg);
				}
			}
			return view;
		}
	}

	/**
	 * Collect all handicap data from -6 => 54
	 */
	private void collectDhcpData() {

		// Negative values become "+" entries, so row 0 is "+6" and row 5 is "+1"; "-" is inserted
		// just before "1", giving "0" at row 6, "-" at row 7, "1" at row 8 and "54" at row 61.
		ArrayList<String> lstStr1 = new ArrayList<>();
		for (int i = -6; i <= 54; i++) {
			if (i < 0) {
				lstStr1.add("+" + Math.abs(i));
			} else {
				if(i == 1){
					lstStr1.add("-");
				}
				lstStr1.add(String.valueOf(i));
			}
		}
		list1ShownDhcp = lstStr1.toArray();

		// Row 0 is "-" and rows 1 to 10 are ".0" to ".9".
		ArrayList<String> lstStr2 = new ArrayList<>();
		lstStr2.add("-");
		for (int i = 0; i < 10; i++) {
			lstStr2.add("." + i);
		}
		list2ShownDhcp = lstStr2.toArray();
	}


	/**
	 * Row 61 is "54", the highest value, so any decimal above ".0" is pulled back to ".0" and 54.0
	 * is the largest handicap that can be chosen.
	 */
	private void checkConditionMaxHdcp() {
		if (selectedIndex1 == 61 && selectedIndex2 > 1) {
            selectedIndex2 = 1;
            baseAdapter2.notifyDataSetChanged();

			scrollForVisible(lstStrokeHandicap2, selectedIndex2);
		}
	}

	/**
	 * Sends the accept or reject for request id; success ends the activity with RESULT_OK, and a
	 * failure stays on screen and passes the error to ContextUtil.
	 */
	private class ConfirmFriendRequest extends AsyncTask<Void, String, Void> {
		private Constant.ErrorServer result = Constant.ErrorServer.NONE;
		private ProgressDialog mDialog;
		private ContextUtil contextUtil;
		private boolean isAgree = false;
		/**
		 * These three values are read from the views when the task object is built on the UI
		 * thread, so doInBackground never touches a view.
		 */
		private final String name = mEdtName.getText().toString().trim();
		private final String realHintName = mEdtName.getHint().toString().trim();
		private final String textPlayerHandicap = tvCurPlayerHandicap.getText().toString().trim();
		
		public ConfirmFriendRequest(boolean _isAgree) {
			isAgree = _isAgree;
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			FriendConfirmRequestAPI api = new FriendConfirmRequestAPI(id);
			HashMap<String, String> mParams = new HashMap<String, String>();
			mParams.put("auth_token", Distance.getAuthTokenLogin(FriendConfirmActivity.this));
			// The name sent is the typed name, else the hint when it is neither the default hint
			// nor empty, else the empty typed name.
			if(!name.isEmpty()) {
				mParams.put("name", name);
			} else {				
				if(!realHintName.equalsIgnoreCase(getResources().getString(R.string.add_friend_name_hint)) 
						&& !realHintName.equals("")) {
					mParams.put("name", realHintName);
				} else {
					mParams.put("name", name);
				}
			}
			mParams.put("action_ticket", isAgree ? "1" : "0");
			mParams.put("ticket_id", id);
			// The picker's "+" is turned back into the server's "-", for example "+2.5" is sent as
			// "-2.5"; an empty handicap is sent as "".
			mParams.put("player_hdcp", textPlayerHandicap.replace("+", "-"));
			api.execUpdate(mParams);
			result = api.getmResult();
			return null;
		}

		protected void onPreExecute() {
			mDialog = new ProgressDialog(FriendConfirmActivity.this);
			mDialog.setIndeterminate(true);
			mDialog.setMessage(getString(R.string.msg_now_loading));
			contextUtil = new ContextUtil(FriendConfirmActivity.this);

			// The progress dialog is not shown once the activity is finishing.
			if(!isFinishing()) {
				mDialog.show();
			}
		}

		@Override
		protected void onPostExecute(Void agr){
			if (mDialog != null){
				mDialog.dismiss();
			}
			// Any other status, including a failed reject, keeps the screen open so the user can
			// retry.
			if(result == Constant.ErrorServer.NONE) {
                setResult(RESULT_OK);

				finish();
			} else {
				contextUtil.handleErrorStatus(result);
			}
		}

    }
	// slide view in from below
	private Animation outToTopAnimation() {
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		// Both slide animations run for 400 ms with acceleration; this one moves the view up by
		// its own height into place.
		animation.setDuration(400);
		animation.setInterpolator(new AccelerateInterpolator());
		return animation;
	}

	// remove view to below
	private Animation outToBottomAnimation() {
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f);
		animation.setDuration(400);
		animation.setInterpolator(new AccelerateInterpolator());
		return animation;
	}

    /**
     * Asks for confirmation before deleting and calls onDelete only on "yes"; it is static and
     * takes its dialog context from the clicked view's root, so it holds no reference to the
     * activity.
     */
    private abstract static class DeletePlayerBtnClickListener implements View.OnClickListener {
	    @Override
        public void onClick(final View v) {
            // setCancelable(false) means back or an outside tap cannot dismiss the dialog; only
            // "yes" or "cancel" closes it.
            new AlertDialog.Builder(v.getRootView().getContext())
                    .setMessage(R.string.friend_remove_request_warning)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onDelete();
                        }
                    }).setNegativeButton(R.string.cancel, null)
                    .create().show();
        }

        protected abstract void onDelete();
    }
}
