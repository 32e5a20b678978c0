/*
 * Shows the gift senders handed over in the "list_sender" intent extra and lets the user open a
 * sender's scorecards or dismiss senders. Each onResume runs InitReceiveGiftTask, which binds a
 * new FriendAdapter over the shared friends list. Tapping a row starts ReceiveScorecard for a
 * result, and a RESULT_OK reply also closes this screen. The top button toggles a "not now" mode
 * in which each row shows a dismiss button. That button leads through ConfirmDismissDialog to
 * removeSenderTask, which calls RemoveGiftSenderApi and, on success, drops the row from friends.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDFPView;
import com.nordatra.golf.web.RemoveGiftSenderApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class ReceiveGift extends GolfActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * The adapter reads this list directly, so any change to it needs notifyDataSetChanged;
	 * entries are read by the keys "user_id", "first_name" and "last_name", and the list is null
	 * after a failed read in onCreate or after onDestroy.
	 */
	private ArrayList<HashMap<String, String>> friends = new ArrayList<HashMap<String, String>>();

	String TAG = "ReceiveGift";
	ListView listviewSender;
	private static final int REQUEST_CODE = 1;
	/**
	 * These resource ids serve as keys for View.setTag(int, Object), so the sender id and row
	 * index can both sit on one row button.
	 */
	private static final int KEY_SENDER_ID = R.id.key_sender_id;
	private static final int KEY_INDEX 		= R.id.key_index;
	private Button mBtnBack;
	private Button mBtnNotnow;
	private CustomDFPView mPublisherAdView;
	
	/**
	 * When true, rows show their dismiss button and row taps are ignored; when false, tapping a
	 * row opens that sender.
	 */
	private boolean notnow = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_sender);
		Distance.SetHeader(this, true,true, getString(R.string.yourgolf_score_card_title));

		initControls();
		initEventControls();

		// Any exception while reading the extra or setting up the ad view clears the list and
		// closes the screen.
		try {
			Intent myIntent = getIntent();
			friends = (ArrayList<HashMap<String, String>>) myIntent.getSerializableExtra("list_sender");

			loadAdViews();
		} catch (Exception e) {
			friends = null;
			finish();
		}
	}

	private void loadAdViews() {
		// On these devices the ad view is hidden and mPublisherAdView stays null, so the null
		// checks in the lifecycle methods skip every ad call.
		if (Distance.isJcomDevice()) {
			findViewById(R.id.adView).setVisibility(View.GONE);
			return;
		}
		mPublisherAdView = (CustomDFPView) findViewById(R.id.adView);
	}

	protected void onResume() {

		// Rebinding on every resume rebuilds the list from whatever friends holds at that moment.
		new InitReceiveGiftTask().execute();

		super.onResume();

		// Resume the AdView.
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
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onDestroy() {
		if (mPublisherAdView != null) {
            mPublisherAdView.destroy();
        }
		// Child views are released before the list is cleared; getCount then reports 0 because
		// friends is null.
		CleanUpUtil.cleanupView(findViewById(R.id.layout_receive_gift));

		if (friends != null) {
			friends.clear();
			friends = null;
		}
		super.onDestroy();
		System.gc();

	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A RESULT_OK from the scorecard screen closes this list as well; any other result keeps
		// it open.
		if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) finish();
	}

	private void initControls() {
		mBtnBack = (Button) findViewById(R.id.btMenu);
		// The header's top_edit button is reused as the mode toggle and starts with the "not now"
		// label.
		mBtnNotnow = (Button) findViewById(R.id.top_edit);

		listviewSender = (ListView) findViewById(R.id.list_friend_send_gift);
		mBtnNotnow.setText(R.string.notnow);
	}

	private void initEventControls() {
		mBtnBack.setOnClickListener(this);
		mBtnNotnow.setOnClickListener(this);
		listviewSender.setOnItemClickListener(this);
		listviewSender.setCacheColorHint(Color.TRANSPARENT);
		if(Distance.isSmallDevice(this))
			listviewSender.setItemsCanFocus(true);
	}

	private void createDialogNotNetwork() {

		Utils.ToastNoNetwork(this);
	}

	/**
	 * The request is started with REQUEST_CODE so that onActivityResult can match the reply to it.
	 */
	private void selectedSender(String senderId, String sender_name) {
		Intent intent = new Intent(this, ReceiveScorecard.class);
		intent.putExtra("sender_id", senderId);
		intent.putExtra("sender_name", sender_name);
		startActivityForResult(intent, REQUEST_CODE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.btMenu:
			onBackPressed();
			break;
		case R.id.btn_not_now:
			// getView stores the sender id and row position on each row button, and both are
			// handed to the confirmation dialog.
			String tag = v.getTag(KEY_SENDER_ID).toString();
			int index = (Integer)v.getTag(KEY_INDEX);

			new ConfirmDismissDialog(this, tag, index).show();
			break;
		case R.id.top_edit:
			// Flipping the mode swaps the label between "done" and "not now". setNotNow then
			// redraws the rows so each getView applies the new mode.
			notnow = !notnow;

			if (notnow) {
				((Button)v).setText(R.string.done);
			} else {
				((Button)v).setText(R.string.notnow);
			}
			setNotNow();
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try{
			// The row's tag is the HolderFriend set in getView, whose id and name were filled on
			// its last bind; any failure is only logged.
			if (!notnow) {
				HolderFriend friend = (HolderFriend)view.getTag();
				selectedSender(friend.id, friend.sender_name);
			}
		}catch (Exception e) {
			YgoLog.e(TAG, "Exception item click...", e);
		}
	}

	/**
	 * This assumes InitReceiveGiftTask has already set a FriendAdapter, which happens in its
	 * onPostExecute after onResume.
	 */
	private void setNotNow() {
		((FriendAdapter)listviewSender.getAdapter()).notifyDataSetChanged();
	}

	private class FriendAdapter extends BaseAdapter {

		LayoutInflater inflater;

		public FriendAdapter(LayoutInflater layout_Inflater) {
			this.inflater = layout_Inflater;
		}

		@Override
		public int getCount() {
			if (friends == null) {
				return 0;
			}
			return friends.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(final int pos, View convertView, ViewGroup arg2) {
			HolderFriend holderFriend = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.list_sender_item, null);
				holderFriend = new HolderFriend();
				holderFriend.txt_name = (TextView)convertView.findViewById(R.id.txt_friend_name);
				convertView.setTag(holderFriend);
			} else {
				holderFriend = (HolderFriend)convertView.getTag();
			}

			// Visibility, enablement and tags are reset on every call because recycled rows
			// otherwise keep the state of the mode they were last drawn in.
			final View imgOk = convertView.findViewById(R.id.img_btn_ok);
			Button btnNotNow = (Button)convertView.findViewById(R.id.btn_not_now);
			btnNotNow.setOnClickListener(ReceiveGift.this);

			if (notnow) {
				convertView.setDuplicateParentStateEnabled(false);
				imgOk.setVisibility(View.GONE);
				btnNotNow.setVisibility(View.VISIBLE);
				btnNotNow.setEnabled(true);
				btnNotNow.setFocusable(true);
			} else {
				convertView.setDuplicateParentStateEnabled(true);
				imgOk.setVisibility(View.VISIBLE);
				btnNotNow.setVisibility(View.GONE);
				btnNotNow.setEnabled(false);
				btnNotNow.setFocusable(false);
			}

			// The position stored here is what removeSenderTask later uses to delete this entry
			// from friends.
			String senderId = friends.get(pos).get("user_id");
			btnNotNow.setTag(KEY_SENDER_ID, senderId);
			btnNotNow.setTag(KEY_INDEX, pos);

			holderFriend.id = senderId;
			// For a Japanese locale the last name comes first, so first "Anna" and last "Berg"
			// show as "from Berg Anna"; any other locale shows "from Anna Berg".
			if (Locale.getDefault().getLanguage().equals("ja")||Locale.getDefault().getLanguage().equals("JA")) {
				holderFriend.sender_name = friends.get(pos).get("last_name") + " " + friends.get(pos).get("first_name");
			} else {
				holderFriend.sender_name = friends.get(pos).get("first_name") + " " + friends.get(pos).get("last_name");
			}
			holderFriend.txt_name.setText("from "+ holderFriend.sender_name);
			return convertView;
		}
	}

	private class HolderFriend {
		String id;
		String sender_name;
		TextView txt_name;
	}

	private class removeSenderTask extends AsyncTask<Object, Void, Constant.UPLOAD_STATUS_CODE> {
		private ProgressDialog mDialog;
		/**
		 * Set in doInBackground and read in onPostExecute; AsyncTask makes the background write
		 * visible on the UI thread.
		 */
		int index = 0;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mDialog = new ProgressDialog(ReceiveGift.this);
			mDialog.setIndeterminate(true);
			mDialog.setMessage(ReceiveGift.this.getString(R.string.msg_now_loading));
			// The progress dialog is shown only while the activity is not finishing, but it is
			// still dismissed on every path of onPostExecute.
			if (!isFinishing())mDialog.show();
		}
		@Override
		protected Constant.UPLOAD_STATUS_CODE doInBackground(Object... params) {
			try {
				// The parameters are expected as the sender id String and the Integer row index,
				// in that order. Any exception, including a bad cast, maps to YOURGOLF_ERROR.
				String id = (String)params[0];
				index = (Integer)params[1];

				final RemoveGiftSenderApi api = new RemoveGiftSenderApi(ReceiveGift.this);
				return api.removeSender(id);
			} catch (Exception e) {
				return Constant.UPLOAD_STATUS_CODE.YOURGOLF_ERROR;
			}
		}
		@Override
		protected void onPostExecute(Constant.UPLOAD_STATUS_CODE result) {
			super.onPostExecute(result);
			if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
				// The index is checked against the current list size. For example, index 3 with
				// only three entries shows the cannot-remove message instead of removing a row.
				if (friends != null && index >= 0 && index < friends.size()) {
					try {
					friends.remove(index);
					((FriendAdapter)listviewSender.getAdapter()).notifyDataSetChanged();
					}catch (Exception e) {
					}
					mDialog.dismiss();
				} else {
					mDialog.dismiss();
					try {
						notifyMessage(R.string.yourgolf_cant_remove_item_listview);
					}catch (Exception e) {
					}
				}
			}else {
				mDialog.dismiss();
				try {
					// Each known failure status has its own message, and any other status falls
					// through to the network error text.
					if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN) {
						notifyMessage(R.string.yourgolf_account_auth_token_key);
					} else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ID_NOTFOUND) {
						notifyMessage(R.string.yourgolf_sender_id_not_found);
					} else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ERROR) {
						notifyMessage(R.string.status_send_error);
					} else {
						notifyMessage(R.string.network_erro_or_not_connet);
					}
				} catch (Exception e) {
				}
			}
		}
	}

	private class InitReceiveGiftTask extends AsyncTask<Void, Void, Void> {
		/**
		 * The dialog is built when the task is constructed, which happens on the UI thread inside
		 * onResume.
		 */
		private ProgressDialog mpPrDialog  = new ProgressDialog(ReceiveGift.this);

		public InitReceiveGiftTask() {
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (!mpPrDialog.isShowing()) {
				mpPrDialog.setIndeterminate(true);
				mpPrDialog.setMessage(ReceiveGift.this.getString(R.string.msg_now_loading));
				mpPrDialog.show();
			}
		}
		@Override
		protected Void doInBackground(Void... params) {
			// The background step does nothing, so the task only shows the loading dialog and then
			// binds the adapter on the UI thread.
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			FriendAdapter friendAdapter = new FriendAdapter((LayoutInflater) ReceiveGift.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
			listviewSender.setAdapter(friendAdapter);
			if (mpPrDialog.isShowing()) {
				mpPrDialog.dismiss();
			}
		}
	}

	private class ConfirmDismissDialog extends AlertDialog.Builder {
		private int idx;
		private String senderId;
		/**
		 * The constructor sets the message and buttons, and the caller then calls show().
		 */
		public ConfirmDismissDialog(Context arg0, String sender_id, int index) {
			super(arg0);
			senderId = sender_id;
			idx = index;
			setMessage(R.string.confirm_not_now);
			DialogInterface.OnClickListener dialogClick = new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					switch (whichButton) {
					case DialogInterface.BUTTON_POSITIVE:
						// Positive button clicked
						if (isNetworkAvailable()) {
							new removeSenderTask().execute(senderId,idx);
						} else
						{
							createDialogNotNetwork();
						}
						break;
					case DialogInterface.BUTTON_NEGATIVE:
						dialog.dismiss();
						break;
					}
				}

			};
			setPositiveButton(R.string.yes, dialogClick);
			setNegativeButton(R.string.no, dialogClick);
			create();
		}
	}
}
