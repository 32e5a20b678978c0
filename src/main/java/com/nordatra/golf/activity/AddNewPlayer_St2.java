/*
 * Collects a new golf player's name, optional email and handicap, and uploads them as a background
 * task, returning the new player's server id to the calling screen on success. onCreate builds the
 * two handicap value arrays before setView wires the two picker lists, whose adapters read those
 * arrays. The picker state lives in selectedIndex1 and selectedIndex2, which the click handlers,
 * finishEditHandicap and the adapters all share. Contact import fills parallel name and player
 * lists in a background task, merges the email-only names in, then shows them as a pick list that
 * fills the name and email fields.
 */
package com.nordatra.golf.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.Contacts;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDFPView;
import com.nordatra.golf.web.NewPlayerUploadAPI_St2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as its own click listener; onClick dispatches by view id for the add, contacts, handicap
 * and back buttons.
 */
public class AddNewPlayer_St2 extends GolfActivity implements OnClickListener {
	/**
	 * Ids passed to showDialog and resolved in onCreateDialog; any other id yields no dialog.
	 */
	private static final int DIALOG_SELECT_PLAYER_CONTACTS = 1;
	private static final int DIALOG_DUPLICATE_NAME = 2;
	private static final int DIALOG_DUPLICATE_MAIL = 3;
	/**
	 * Longest name, in chars, copied from a picked contact; longer names are cut to this length.
	 */
	private static final int MAX_LENGTH = 40;
	private EditText mEdtEmail;
	private EditText mEdtName;
	/**
	 * Kept parallel by index: phoneList holds the names shown in the contact dialog and
	 * phonePlayers the name and email at the same position, so both must always be appended
	 * together.
	 */
	private List<String> phoneList = new ArrayList<String>();
	private List<ContactPlayer> phonePlayers = new ArrayList<ContactPlayer>();
	/**
	 * Same parallel pairing for contacts read from the email table; merged into the phone lists by
	 * checkDublicateNumber.
	 */
	private List<String> emailList = new ArrayList<String>();
	private List<ContactPlayer> emailPlayers = new ArrayList<ContactPlayer>();
	private Button mBtnAdd;
	private Button mBtnAddInvi;
	private AvatarImageLayout avatarImg;
    /**
     * String returned by the avatar view when the screen is built, sent as the fourth upload
     * argument.
     */
    private String avatarImgName;
    private ScrollView scrollView;

    private RelativeLayout strokeHandicapLayout;
    private LinearLayout curHandicap1Layout;
    private Button btnStoreHandicap;
    private Button btnCancelHandicap;
    private TextView tvCurPlayerHandicap;

    private ListView lstStrokeHandicap1;
    private ListView lstStrokeHandicap2;
    /**
     * Whole-part handicap labels for the left list and decimal labels for the right list, built
     * once by collectDhcpData.
     */
    private Object[] list1ShownDhcp;
    private Object[] list2ShownDhcp;
    private CustomBaseAdapter baseAdapter1;
    private CustomBaseAdapter baseAdapter2;
    /**
     * Current row in each picker list, -1 meaning none; the adapters highlight these rows and
     * finishEditHandicap resets both to -1.
     */
    private int selectedIndex1 = -1;
    private int selectedIndex2 = -1;

    private CustomDFPView mPublisherAdView; // Ad view

	/**
	 * The order matters: collectDhcpData must fill the label arrays before setView creates the
	 * adapters, whose getCount reads them.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.add_new_player);

        // Init data
        collectDhcpData();

        setView();

        loadAdViews();

        setListenerToRootView();
	}

    /**
     * On the excluded devices the ad slot is hidden and mPublisherAdView stays null, so the
     * resume, pause and destroy calls skip it.
     */
    private void loadAdViews() {
        if (!Distance.isJcomDevice() && !Distance.isSmallDevice(this)) {
            mPublisherAdView = (CustomDFPView) findViewById(R.id.adView);
        } else {
            findViewById(R.id.adView).setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until setView has found the scroll view, whose window token is used to hide the
     * keyboard.
     */
    private void closeVirtualKeyboard() {
        if (scrollView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(scrollView.getWindowToken(), 0);
        }
    }

    private void setHeader() {
        findViewById(R.id.userImage).setVisibility(View.GONE);
        findViewById(R.id.top_menu_layout).setBackgroundColor(getResources().getColor(R.color.white));

        Button btnBack = (Button) findViewById(R.id.btMenu);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setBackground(getResources().getDrawable(R.drawable.bg_back));
        btnBack.setTextColor(getResources().getColor(R.color.menu_golf_top));
        btnBack.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        btnBack.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

        TextView header = (TextView) findViewById(R.id.top_title);
        header.setTextColor(getResources().getColor(R.color.menu_golf_top));
        header.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        header.setText(getString(R.string.title_add_friends));
        findViewById(R.id.top_edit).setVisibility(View.GONE);
    }

	/**
	 * Wires header, avatar, the two text fields, the add button, the handicap picker and the
	 * contacts button.
	 */
	private void setView() {

        // custom controller for medal
        setHeader();

		// display profile picture if set
        avatarImg = (AvatarImageLayout) findViewById(R.id.player_avatar);
		// The returned string is kept for the upload, so the avatar shown and the one sent come
		// from the same call.
		avatarImgName = avatarImg.generateAvatarColor();

		scrollView = (ScrollView) findViewById(R.id.scroll);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setHorizontalScrollBarEnabled(false);

		// get player name
		mEdtName = (EditText) findViewById(R.id.edt_name);
		mEdtName.addTextChangedListener(textWatcher);
        // Touching either field closes an open handicap picker with the downward slide, without
        // storing the picked value.
        mEdtName.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (strokeHandicapLayout.getVisibility() == View.VISIBLE) {
					strokeHandicapLayout.setAnimation(outToBottomAnimation());
					strokeHandicapLayout.setVisibility(View.GONE);
				}
				// Returning false leaves the touch unconsumed, so the field still takes focus and
				// shows the keyboard.
				return false;
			}
		});

		// get player email
		mEdtEmail = (EditText) findViewById(R.id.edt_email);
		mEdtEmail.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (strokeHandicapLayout.getVisibility() == View.VISIBLE) {
					strokeHandicapLayout.setAnimation(outToBottomAnimation());
					strokeHandicapLayout.setVisibility(View.GONE);
				}
				return false;
			}
		});

        Button btnBack = (Button) findViewById(R.id.btMenu);
        btnBack.setText(R.string.back);
        btnBack.setOnClickListener(this);

		// add button click
		mBtnAdd = (Button) findViewById(R.id.top_edit);
		mBtnAdd.setVisibility(View.GONE);
		mBtnAddInvi = (Button) findViewById(R.id.btn_add_player);
		// Stays disabled and gray until the name watcher sees a non-blank name.
		mBtnAddInvi.setEnabled(false);
        mBtnAddInvi.setTextColor(Color.WHITE);
        mBtnAddInvi.setOnClickListener(this);
        Utils.setBackgroundDrawable(mBtnAddInvi, this, R.drawable.bg_round_gray);

		strokeHandicapLayout = (RelativeLayout) findViewById(R.id.stroke_handicap_edit_layout);
		curHandicap1Layout = (LinearLayout) findViewById(R.id.curHandicap1Layout);
		btnStoreHandicap = (Button) findViewById(R.id.btnStoreHandicap);
		btnCancelHandicap = (Button) findViewById(R.id.btnCancelHandicap);
		tvCurPlayerHandicap = (TextView) findViewById(R.id.tvCurPlayerHandicap);
		curHandicap1Layout.setOnClickListener(this);
		btnStoreHandicap.setOnClickListener(this);
		btnCancelHandicap.setOnClickListener(this);

        // Set height
        strokeHandicapLayout.getLayoutParams().height = getResources().getDisplayMetrics().heightPixels / 2;
        // Applies the half-screen height given to the picker panel just above.
        strokeHandicapLayout.requestLayout();
        lstStrokeHandicap1 = (ListView) findViewById(R.id.stroke_handicap_lst1);
        lstStrokeHandicap1.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Type 0 shows the whole-part labels, type 1 the decimal labels.
        baseAdapter1 = new CustomBaseAdapter(0);
        lstStrokeHandicap1.setAdapter(baseAdapter1);
        lstStrokeHandicap1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex1 = position;
                baseAdapter1.notifyDataSetChanged();

                // Index 7 is the "-" (no handicap) row, so the decimal list is forced to its own
                // "-" row at index 0; any real whole part moves a "-" or unset decimal to ".0" at
                // index 1.
                if (position == 7) {
                    selectedIndex2 = 0;
                    baseAdapter2.notifyDataSetChanged();
                } else {
                    if (selectedIndex2 == 0 || selectedIndex2 == -1) {
                        selectedIndex2 = 1;
                        baseAdapter2.notifyDataSetChanged();
                    }
                }

                // scroll to item
                scrollForVisible(lstStrokeHandicap2, selectedIndex2);

                // Picking 54 (index 61) while a decimal above ".0" is chosen pulls the decimal
                // back to ".0".
                checkConditionMaxHdcp();
            }
        });

        lstStrokeHandicap2 = (ListView) findViewById(R.id.stroke_handicap_lst2);
        lstStrokeHandicap2.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        baseAdapter2 = new CustomBaseAdapter(1);
        lstStrokeHandicap2.setAdapter(baseAdapter2);
        lstStrokeHandicap2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex2 = position;
                baseAdapter2.notifyDataSetChanged();
                // The mirror rule: a "-" decimal forces the whole part to "-" (index 7); a real
                // decimal with the whole part on "-" or unset moves it to "0" at index 6. Example:
                // tapping ".5" first gives "0" and ".5", stored as 0.5.
                if (position == 0) {
                    selectedIndex1 = 7;
                    baseAdapter1.notifyDataSetChanged();
                } else {
                    if (selectedIndex1 == 7 || selectedIndex1 == -1) {
                        selectedIndex1 = 6;
                        baseAdapter1.notifyDataSetChanged();
                    }
                }

                // scroll to item
                scrollForVisible(lstStrokeHandicap1, selectedIndex1);

                checkConditionMaxHdcp();
            }
        });

		Button btAddFromContact = (Button) findViewById(R.id.btn_get_phonebook);
		btAddFromContact.setOnClickListener(this);

        closeVirtualKeyboard();
	}

    private boolean CheckEmailIsValid(String email) {
        Pattern emailPattern = Pattern.compile("[\\w\\.\\-]+@(?:[\\w\\-]+\\.)+[\\w\\-]+");
        Matcher emailMatcher = emailPattern.matcher(email);
        if (!emailMatcher.matches())
            return false;
        return true;
    }

    private void AlertMessage(final EditText editText, String title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();

                    }
                }).show();
        return;
    }

    /**
     * An empty email is allowed; a non-empty one must pass the pattern or a warning is shown and
     * nothing is sent. A blank name sends nothing, which the disabled button already prevents.
     */
    private void submitAddPlayer() {
        String name = mEdtName.getText().toString().trim();
        String email = mEdtEmail.getText().toString().trim();
        // Positive handicaps are shown with a leading "+" and sent with "-", so "+3.0" is uploaded
        // as "-3.0"; an unset handicap is sent as an empty string.
        String handicap = tvCurPlayerHandicap.getText().toString().replace("+", "-");

        if (!email.equals("")) {
            // use regex to check email
            if (!CheckEmailIsValid(email)) {
                AlertMessage(mEdtEmail, getString(R.string.warning), getString(R.string.yourgolf_account_invalid_email));
                return;
            }
        }

        if (!name.equals("")) {
            NewPlayerUploadAPI_St2 uploadTask = new NewPlayerUploadAPI_St2(this);
            uploadTask.setCallback(getCallback());
            // Arguments go in the order name, email, handicap, avatar string; the callback below
            // receives the status and the new id.
            uploadTask.execute(name, email, handicap, avatarImgName);
        }
    }

    /**
     * Every non-success status keeps the screen open so the user can edit and retry.
     */
    private NewPlayerUploadAPI_St2.TaskResultCallback<Constant.UPLOAD_STATUS_CODE> getCallback() {
        return new NewPlayerUploadAPI_St2.TaskResultCallback<Constant.UPLOAD_STATUS_CODE>() {
            @Override
            public void onCallback(Constant.UPLOAD_STATUS_CODE result, String playerId) {
                if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                    Intent intent = new Intent();

                    // With an id the caller gets a PlayerObj; a success without an id still closes
                    // with RESULT_OK but no extras.
                    if (!TextUtils.isEmpty(playerId)) {
                        String name = mEdtName.getText().toString().trim();
                        // Name and handicap are read from the fields again when the result
                        // arrives, with the same "+" to "-" change as the upload. They go back
                        // with the id as a PlayerObj under "player_selected", as a player picked
                        // from the history list does.
                        String handicap = tvCurPlayerHandicap.getText().toString().replace("+", "-");

                        PlayerObj player = new PlayerObj();
                        player.setIdServer(playerId);
                        player.setName(name);
                        player.setPlayerHdcp(handicap);
                        intent.putExtra("player_selected", player);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        setResult(RESULT_OK);
                        finish();
                    }
                } else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_NO_SETTINGS) {
                    notifyMessage(R.string.restore_error_e0105);
                } else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_DUPLICATE_NAME) {
                    showDialog(DIALOG_DUPLICATE_NAME);
                } else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_DUPLICATE_MAIL) {
                    showDialog(DIALOG_DUPLICATE_MAIL);
                } else {
                    // Any status not matched above, including network failures, gets the generic
                    // connection message.
                    notifyMessage(R.string.network_erro_or_not_connet);
                }
            }
        };
    }

	/**
	 * Runs on the background thread. For each contact that has a phone number, one entry is added
	 * per email row, so a contact with two emails appears twice; a contact with no email gets one
	 * entry with an empty email.
	 */
	private void getPhoneContact() {
		try {
			ContentResolver cr = getContentResolver();
			Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, new String[] { ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.Contacts.DISPLAY_NAME,
					ContactsContract.Contacts._ID }, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
            // Any exception in the scan ends it and keeps the entries already added.
            if (cur.getCount() > 0) {
                while (cur.moveToNext()) {

                    int hasPhone = Integer
                            .parseInt(cur.getString(cur
                                    .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
                    if (hasPhone > 0) {
                        String contactId = cur.getString(cur.getColumnIndex(Contacts._ID));

                        // get the email addresses
                        String displayName = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        Cursor emailCur = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, new String[] { ContactsContract.CommonDataKinds.Email.DATA }, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = "
                                + contactId, null, null);
                        if(emailCur.getCount() > 0) {
                            while (emailCur.moveToNext()) {
                                String email = emailCur.getString(emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));

                                // A value without "@" keeps the name but pairs it with an empty
                                // email.
                                if (email.equalsIgnoreCase("") || !email.contains("@")) {
                                    // add display name to list
                                    phoneList.add(displayName);
                                    phonePlayers.add(new ContactPlayer(displayName, ""));
                                } else {
                                    // add display name to list
                                    phoneList.add(displayName);
                                    phonePlayers.add(new ContactPlayer(displayName, email));
                                }
                            }
                        } else {
                            // add display name to list
                            phoneList.add(displayName);
                            phonePlayers.add(new ContactPlayer(displayName, ""));
                        }

                        emailCur.close();
                    }
                }
            }
			// close cursor, clean resource
			cur.close();
		} catch (Exception e) {
			// ignored
		}
	}

	/**
	 * Reads every email row with its contact's display name, sorted by name; rows with a null or
	 * empty name are skipped, and values without "@" get an empty email.
	 */
	private void getEmailContact() {
		ContentResolver cr = getContentResolver();
		Cursor emailCur = cr.query(Email.CONTENT_URI, new String[] { Email.DATA, Contacts.DISPLAY_NAME }, null, null, Contacts.DISPLAY_NAME + " ASC");
		if (emailCur.getCount() > 0) {
			while (emailCur.moveToNext()) {
				// This would allow you get several email addresses
				String email = emailCur.getString(emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
				String name = emailCur.getString(emailCur.getColumnIndex(Contacts.DISPLAY_NAME));
				if (name == null || name.equals(""))
					continue;
				if (email.equalsIgnoreCase("") || !email.contains("@")) {
					// add display name to list
					emailList.add(name);
					emailPlayers.add(new ContactPlayer(name, ""));
				} else {
					// add display name to list
					emailList.add(name);
					emailPlayers.add(new ContactPlayer(name, email));
				}
			}
		}
		emailCur.close();
	}

	/**
	 * Name and email pair behind one row of the contact dialog.
	 */
	private class ContactPlayer {

		String name;
		String email;

		public ContactPlayer(String name, String email) {
			super();
			this.name = name;
			this.email = email;
		}
	}

	/**
	 * Managed dialogs are created once per id and reused by later showDialog calls, so the contact
	 * list is fixed by the lists as they are at the first show.
	 */
	protected Dialog onCreateDialog(int id) {

		Dialog dialog;
		AlertDialog.Builder builder;

		switch (id) {
		// Rows show names only; the tapped position indexes phonePlayers, which works because the
		// two phone lists are kept parallel.
		case DIALOG_SELECT_PLAYER_CONTACTS:
			/* Only Get NAME*/ 
			String[] stringsPhoneList = new String[phoneList.size()];
			stringsPhoneList = phoneList.toArray(stringsPhoneList);
			dialog = new AlertDialog.Builder(this)
					.setTitle(R.string.choose_from_contacts_title)
					.setItems(stringsPhoneList,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

									String name = phonePlayers.get(which).name;

                                    // Example: a 55-char name keeps its first 40 chars.
                                    if(name.length() > MAX_LENGTH)
                                        name = name.substring(0, MAX_LENGTH);

									String email = phonePlayers.get(which).email;
									
									// set to the Text view
									if (name.equals(""))
										return;

                                    // Reached only with a non-empty name; the email field is
                                    // overwritten too, with "" when the contact has none.
                                    mEdtName.setText(name);
									mEdtEmail.setText(email);
								}
							}).create();

			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
				}
			});

			dialog.setOnDismissListener(new OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {

				}
			});

			break;
		/**
		 * Alert dialog duplicate name.
		 */
		case DIALOG_DUPLICATE_NAME:
			// Shown for a duplicate-name upload status; OK just closes it so the name can be
			// changed.
			builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.alert_dialog_icon)
					.setTitle(getResources().getString(R.string.error))
					.setMessage(
							getResources().getString(
									R.string.mssg_error_e0116))
					.setPositiveButton(R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
								}
							})
					.setOnCancelListener(
							new DialogInterface.OnCancelListener() {

								@Override
								public void onCancel(DialogInterface dialog) {
								}
							});
			dialog = builder.create();
			break;
		/**
		 * Alert dialog duplicate mail.
		 */
		case DIALOG_DUPLICATE_MAIL:
			// Same dialog for a duplicate-email upload status.
			builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.alert_dialog_icon)
					.setTitle(getResources().getString(R.string.error))
					.setMessage(
							getResources().getString(
									R.string.mssg_error_e0157))
					.setPositiveButton(R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
								}
							})
					.setOnCancelListener(
							new DialogInterface.OnCancelListener() {

								@Override
								public void onCancel(DialogInterface dialog) {
								}
							});
			dialog = builder.create();
			break;

		default:
			dialog = null;
		}

		return dialog;
	}

	/**
	 * Attached only to the name field: a non-blank trimmed name enables the add button with a blue
	 * background, otherwise it is disabled and gray.
	 */
	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (mEdtName.getText().toString().trim().length() > 0) {
				mBtnAddInvi.setEnabled(true);
                Utils.setBackgroundDrawable(mBtnAddInvi, AddNewPlayer_St2.this, R.drawable.blue_corner_bg);
			} else {
				mBtnAddInvi.setEnabled(false);
                Utils.setBackgroundDrawable(mBtnAddInvi, AddNewPlayer_St2.this, R.drawable.bg_round_gray);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	
	/**
	 * Loads contacts off the main thread behind a progress dialog, then merges and shows them on
	 * the main thread.
	 */
	private class GetPhoneContactTask extends AsyncTask<String, String, Integer> {
        private ProgressDialog mDialog;
		@Override
		protected Integer doInBackground(String... params) {
            // Loading happens only while the lists are empty, so a later tap reuses the lists from
            // the first load.
            if (phoneList.isEmpty() && phonePlayers.isEmpty()) {
                getPhoneContact();
                getEmailContact();
            }

			return 1;
		}

        @Override
        protected void onPreExecute() {
            mDialog = new ProgressDialog(AddNewPlayer_St2.this);
            mDialog.setIndeterminate(true);
            mDialog.setMessage(getString(R.string.msg_now_loading));
            // The progress dialog is not shown while the screen is finishing.
            if(!isFinishing()) {
                mDialog.show();
            }
        }

		@Override
		protected void onPostExecute(Integer result) {
            // The screen was left while the contacts loaded: it has no window left for dialogs.
            if (isDestroyed())
                return;
            // The merge runs after loading and before the dialog, so the dialog sees names from
            // both sources.
            mDialog.dismiss();

			// remove duplicated item
			checkDublicateNumber();

			// show dialog list contact
			showDialog(DIALOG_SELECT_PLAYER_CONTACTS);
		}
		
	}

	/**
	 * With the picker open, Back cancels the picker without storing its value instead of leaving
	 * the screen.
	 */
	@Override
	public void onBackPressed() {
		if (strokeHandicapLayout != null && strokeHandicapLayout.getVisibility() == View.VISIBLE)
			finishEditHandicap(0);
		else
			super.onBackPressed();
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

        // pause ads
        if (mPublisherAdView != null) {
            mPublisherAdView.pause();
        }
	}

    /**
     * The ad view is destroyed before the layout tree is cleaned, and both before the superclass
     * teardown.
     */
    @Override
    protected void onDestroy() {

        if (mPublisherAdView != null) {
            mPublisherAdView.destroy();
        }

        // Clean up memory
        CleanUpUtil.cleanupView(findViewById(R.id.add_new_player));

        super.onDestroy();

        System.gc();
    }

    @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_add_player:
            closeVirtualKeyboard();
			submitAddPlayer();
			break;
		case R.id.btn_get_phonebook:
			// get contact
			boolean denied = checkPermissionRequirement(123);
			if (!denied)
				getContact();

			break;
		case R.id.curHandicap1Layout:
			closeVirtualKeyboard();
			// The picker opens on the handicap currently shown; an empty field opens it on "-".
			showStrokeHandicapLayout(tvCurPlayerHandicap.getText().toString());
			break;
		case R.id.btnCancelHandicap:
			finishEditHandicap(0);
			break;
		case R.id.btnStoreHandicap:
			finishEditHandicap(RESULT_OK);
			break;
        // Back
        case R.id.btMenu:
            // Leaving by the header button reports RESULT_CANCELED, so the caller gets no player.
            closeVirtualKeyboard();
            setResult(RESULT_CANCELED);
            finish();
            break;
		default:
			break;
		}
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 123: {
                // Only a grant of the first requested permission starts the contact load.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getContact();
                    YgoLog.d("TTAG-TEST", "get contact");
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
        new GetPhoneContactTask().execute();
    }

	/**
	 * Appends each email-table entry whose name is not yet in phoneList, keeping the parallel
	 * lists aligned. Example: phone names ["Ann"] and email names ["Ann","Bob"] give
	 * ["Ann","Bob"]. A second run adds nothing, since the names are already present.
	 */
	private void checkDublicateNumber() {
		for (int i = 0; i < emailList.size(); i++) {
			String name = emailList.get(i);
			if (!phoneList.contains(name)) {
				phoneList.add(name);
				phonePlayers.add(emailPlayers.get(i));
			}
		}
	}

    // Check to see if soft keyboard is shown or hide, to show / hide Ad when needed
    boolean isOpened = false;
    /**
     * Compares the root view's height with the content height after each layout pass to guess the
     * keyboard's state.
     */
    public void setListenerToRootView() {
        final View activityRootView = getWindow().getDecorView().findViewById(android.R.id.content);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A gap above 100 pixels is taken as an open keyboard and hides the ad row;
                // isOpened makes the row reappear only once, on the first layout after the
                // keyboard goes.
                int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                if (heightDiff > 100) { // if height diff is more than 100 pixels, it is probably a keyboard...
                    findViewById(R.id.llAdview).setVisibility(View.GONE);
                    isOpened = true;
                } else if (isOpened) {
                    findViewById(R.id.llAdview).setVisibility(View.VISIBLE);
                    isOpened = false;
                }
            }
        });
    }

	/**
	 * Turns the shown handicap text back into the two list indices, then slides the panel up if
	 * hidden. Labels that match nothing leave the index as it was.
	 */
	private void showStrokeHandicapLayout(String _handicap) {
        String hdcp = _handicap;
        if (hdcp == null || hdcp.length() == 0) {
            hdcp = "-";
        }

        // get handicap
        // parse value
        if (hdcp.equals("-")) {
            // "-" matches index 7 on the left and index 0 on the right.
            for (int i = 0; i < list1ShownDhcp.length; i++) {
                if (hdcp.equals(list1ShownDhcp[i].toString())) {
                    selectedIndex1 = i;
                    break;
                }
            }
            for (int i = 0; i < list2ShownDhcp.length; i++) {
                if (hdcp.equals(list2ShownDhcp[i].toString())) {
                    selectedIndex2 = i;
                    break;
                }
            }
        } else {
            // Example: "12.5" splits into "12" and "5", giving left index 19 (n sits at n + 7) and
            // right label ".5" at index 6; "+3.0" finds "+3" at index 3.
            String[] arr = hdcp.split("\\.");
            YgoLog.e("HdcpLog", "HDCP: " + hdcp + " => length:" + arr.length);
            for (int i = 0; i < list1ShownDhcp.length; i++) {
                if (arr[0].equals(list1ShownDhcp[i].toString())) {
                    selectedIndex1 = i;
                    break;
                }
            }

            // A value with no decimal part selects ".0".
            String sufix = ".0";
            if (arr.length > 1) {
                sufix = "." + arr[1];
            }
            for (int i = 0; i < list2ShownDhcp.length; i++) {
                if (sufix.equals(list2ShownDhcp[i].toString())) {
                    selectedIndex2 = i;
                    break;
                }
            }
        }

		// Focus goes to the cancel button on small devices so the panel can be driven without
		// touch.
		if (strokeHandicapLayout.getVisibility() != View.VISIBLE) {
			strokeHandicapLayout.setAnimation(outToTopAnimation());
			strokeHandicapLayout.setVisibility(View.VISIBLE);

            if (Distance.isSmallDevice(this)) {
                if (btnCancelHandicap != null) {
                    btnCancelHandicap.requestFocus();
                }
            }
		}

        // Redraws the highlight and scrolls each list to the selected row.
        if (selectedIndex1 != -1) {
            baseAdapter1.notifyDataSetChanged();

            // set highlight selectedIndex1
            lstStrokeHandicap1.setSelection(selectedIndex1);
        }
        if (selectedIndex2 != -1) {
            baseAdapter2.notifyDataSetChanged();
            // set highlight selectedIndex2
            lstStrokeHandicap2.setSelection(selectedIndex2);
        }
	}

	/**
	 * Closes the handicap picker; when result is RESULT_OK the selected
	 * handicap is shown in the handicap field.
	 */
	private void finishEditHandicap(int result) {
        if (result == Activity.RESULT_OK) {
            if (selectedIndex1 != -1 && selectedIndex2 != -1) {
                // The labels are joined as text, e.g. "12" and ".5" give "12.5", and "+3" and ".0"
                // give "+3.0"; only a "-" whole part stays "-", which clears the field.
                String str1 = list1ShownDhcp[selectedIndex1].toString();
                if (!str1.equals("-"))
                    str1 = str1 + list2ShownDhcp[selectedIndex2];
                if (!str1.equals("-")) {
                    tvCurPlayerHandicap.setText(str1);
                    tvCurPlayerHandicap.setVisibility(View.VISIBLE);
                } else {
                    tvCurPlayerHandicap.setText("");
                }
            }
        }

        // Reset position
        selectedIndex1 = -1;
        selectedIndex2 = -1;

		// Closing always resets the indices, so the next open parses the field text afresh.
		strokeHandicapLayout.setAnimation(outToBottomAnimation());
		strokeHandicapLayout.setVisibility(View.GONE);

        if (Distance.isSmallDevice(this)) {
            if (curHandicap1Layout != null) {
                curHandicap1Layout.requestFocus();
            }
        }
	}

    /**
     * Shared by both picker lists; the type fixes which label array it reads and which selection
     * it highlights.
     */
    private class CustomBaseAdapter extends BaseAdapter {
        private int type;

        public CustomBaseAdapter(int type) {
            this.type = type;
        }

        @Override
        public int getCount() {
            if (type == 0)
                return list1ShownDhcp.length;

            return list2ShownDhcp.length;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater itemInflater = LayoutInflater.from(parent.getContext());
            // A new row is inflated for every call, and its background is set from the selection
            // each time.
            View curView = itemInflater.inflate(R.layout.hdcp_item, null);

            TextView txtHdcp = (TextView) curView.findViewById(R.id.hdcp);

            // The whole part is right-aligned and the decimal left-aligned, so the two columns
            // read as one number.
            if (type == 0) {
                txtHdcp.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                txtHdcp.setText(list1ShownDhcp[position].toString());
                if (selectedIndex1 != -1 && selectedIndex1 == position) {
                    curView.setBackgroundResource(R.drawable.gradation_lightyellow);
                } else {
                    curView.setBackgroundResource(R.drawable.hdcp_list_item_bg);
                }
            } else {
                txtHdcp.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                txtHdcp.setText(list2ShownDhcp[position].toString());
                if (selectedIndex2 != -1 && selectedIndex2 == position) {
                    curView.setBackgroundResource(R.drawable.gradation_lightyellow);
                } else {
                    curView.setBackgroundResource(R.drawable.hdcp_list_item_bg);
                }
            }

            return curView;
        }
    }

    private void collectDhcpData() {
        // 62 elements: +6 -> +1, 0, "-", 1 -> 54
        ArrayList handicapList = new ArrayList();
        // Index layout: "+6" to "+1" at 0 to 5, "0" at 6, "-" at 7, then n at n + 7, so 54 sits at
        // 61.
        for (int i = -6; i <= 54; i++) {
            if (i < 0) {
                handicapList.add("+"+Math.abs(i));
            } else {
                // "-" is inserted between "0" and "1", giving the no-handicap row index 7.
                if (i == 1)
                    handicapList.add("-");
                handicapList.add(String.valueOf(i));
            }
        }
        list1ShownDhcp = handicapList.toArray();

        ArrayList handicapList2 = new ArrayList();
        // Right list: "-" at index 0, then ".0" to ".9" at indices 1 to 10.
        handicapList2.add("-");
        for (int i = 0; i < 10; i++) {
            handicapList2.add("." + i);
        }
        list2ShownDhcp = handicapList2.toArray();
    }

    /**
     * Caps the handicap at 54.0 by moving the decimal back to ".0" (index 1) when the whole part
     * is 54 (index 61).
     */
    private void checkConditionMaxHdcp() {
        // Max: 54.0
        if (selectedIndex1 == 61 && selectedIndex2 > 1) {
            selectedIndex2 = 1;
            baseAdapter2.notifyDataSetChanged();

            // scroll to item
            scrollForVisible(lstStrokeHandicap2, selectedIndex2);
        }
    }

    /**
     * Slides the panel from one own height below into place over 400 ms, speeding up.
     */
    private Animation outToTopAnimation() {
		Animation outtoleft = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		outtoleft.setDuration(400);
		outtoleft.setInterpolator(new AccelerateInterpolator());
		return outtoleft;
	}

	/**
	 * Slides the panel from its place down by its own height over 400 ms, used when hiding it.
	 */
	private Animation outToBottomAnimation() {
		Animation outtoleft = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
		outtoleft.setDuration(400);
		outtoleft.setInterpolator(new AccelerateInterpolator());
		return outtoleft;
	}
}
