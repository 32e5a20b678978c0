package com.nordatra.golf.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.UPLOAD_STATUS_CODE;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDFPView;
import com.nordatra.golf.web.AbstractWebAPI;
import com.nordatra.golf.web.YgoHttpGet;
import com.nordatra.golf.web.YgoHttpPost;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class AddFriends_St2 extends GolfActivity implements View.OnClickListener {

	/**
	 * Position in players of the player whose duplicate-id dialog was last opened. The icon's
	 * click listener sets it, and createDialog, the update button and UpdatePlayerTask read it. It
	 * starts at -1, meaning none, and because it is static every instance of this activity shares
	 * it.
	 */
	private static int index_dubPlayer = -1;

	private ListView lvPlayers;
	private PlayerAdapter playerAdapter;
	/**
	 * Players fetched from the server, in reply order. The adapter is built on this same list, so
	 * a removal here shows up after notifyDataSetChanged or after a new adapter is set.
	 */
	private ArrayList<Player> players;
	/**
	 * Players currently ticked, whose ids AddFriendsTask sends. Player does not override equals or
	 * hashCode, so membership is by object identity.
	 */
	private HashSet<Player> selectPlayers;
	/**
	 * Result of the last setClickable call. While it is false, the next call re-scans every
	 * selected player instead of looking only at the toggled one.
	 */
	private boolean clickable = false;
	private Button btnReceive;
	private Dialog dialog;
	/**
	 * Value of the "ids" intent extra, passed unchanged as score_card_ids when the player list is
	 * fetched; it is null when the extra is absent.
	 */
	private String ids_receive = "";
	/**
	 * Stays null when Distance.isJcomDevice() hides the ad, and the lifecycle methods skip it in
	 * that case.
	 */
	private CustomDFPView mPublisherAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_friends);
		Distance.SetHeader(this, false, false, getString(R.string.title_score_card_gift));
		players = new ArrayList<Player>();
		selectPlayers = new HashSet<Player>();

		// Must run before GetPlayersTask starts, because that task's onPostExecute uses lvPlayers
		// and setClickable uses btnReceive.
		initControls();
		try {
			ids_receive = getIntent().getStringExtra("ids");
		} catch (Exception ignored){}

		// The list stays empty and the footer hidden until this fetch completes; its result either
		// fills the list or finishes the activity.
		new GetPlayersTask().execute();

		loadAdViews();
	}

	private void loadAdViews() {
		if (Distance.isJcomDevice()) {
			findViewById(R.id.adView).setVisibility(View.GONE);
		} else {
			mPublisherAdView = findViewById(R.id.adView);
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

		// The ad is destroyed first, then the views under the root layout are released before the
		// superclass teardown.
		CleanUpUtil.cleanupView(findViewById(R.id.layout_add_friends));
		super.onDestroy();
		System.gc();
	}

	private void initControls() {
		lvPlayers = (ListView) findViewById(R.id.list_players);
		lvPlayers.setItemsCanFocus(true);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with the list as parent but not attached, so addHeaderView and addFooterView
		// can add them with the list's layout params.
		View viewHeader = inflater.inflate(R.layout.add_friends_header, lvPlayers, false);
		View viewFooter = inflater.inflate(R.layout.add_friends_footer, lvPlayers, false);
		// The footer's one action button. setClickable switches its label between add and done,
		// and callAddFriends branches on that label.
		btnReceive = (Button) viewFooter.findViewById(R.id.receive_btn);
		btnReceive.setOnClickListener(this);

		// Header and footer are added here, before GetPlayersTask sets any adapter on the list.
		lvPlayers.addHeaderView(viewHeader);
		lvPlayers.addFooterView(viewFooter);

	}

	private void callAddFriends() {
		// The button's text chooses the action. The add label posts the selected players; any
		// other label, which is the done label shown when nothing is selected, returns RESULT_OK
		// and closes.
		if (btnReceive.getText().toString().equals(getString(R.string.btn_add))) {
			if (isNetworkAvailable()) {
				// An absent token is read as an empty string and is still sent.
				String auth_token = GolfApplication.getPreferences().getString(getString(R.string.yourgolf_account_auth_token_key), "");
				new AddFriendsTask().execute(auth_token);
			} else {
				notifyMessage(R.string.network_erro_or_not_connet);
			}
		} else {
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.receive_btn:
			callAddFriends();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back only closes an open dialog and does not call the superclass. The screen is
		// therefore left only through the footer button or a task that calls finish.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * Builds a new dialog each time a duplicate icon is tapped, replacing the dialog field, for
	 * the player at index_dubPlayer. radio1 sends that player's dub_id with KEY_UPDATE_DUPID;
	 * radio2 sends a typed name with KEY_UPDATE_NAME.
	 */
	private void createDialog() {
		dialog = new Dialog(this, R.style.AlertDialogTheme);
		dialog.setContentView(R.layout.update_player_dialog);

		// An index of -1 or one past the end leaves both name fields blank instead of throwing.
		if ((AddFriends_St2.index_dubPlayer > -1) && (players.size() > AddFriends_St2.index_dubPlayer)) {
			((EditText) dialog.findViewById(R.id.editName)).setText(players.get(index_dubPlayer).name);
			((TextView) dialog.findViewById(R.id.tvName)).setText(players.get(index_dubPlayer).name);
		}

		((RelativeLayout) dialog.findViewById(R.id.input_name_off)).setOnClickListener(new View.OnClickListener() {

			// Tapping the collapsed name row selects radio2, whose listener opens the editor.
			@Override
			public void onClick(View v) {
				((RadioButton) dialog.findViewById(R.id.radio2)).setChecked(true);
			}
		});

		((RadioButton) dialog.findViewById(R.id.radio1)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					// Copies whatever was typed into the collapsed label, so switching back to
					// radio1 keeps the text visible while the editor hides.
					String newName = ((EditText) dialog.findViewById(R.id.editName)).getText().toString();
					((TextView) dialog.findViewById(R.id.tvName)).setText(newName);

					((RelativeLayout) dialog.findViewById(R.id.input_name_off)).setVisibility(View.VISIBLE);
					((LinearLayout) dialog.findViewById(R.id.input_name_on)).setVisibility(View.GONE);

					closeVirtualKeyboard();
				}
			}
		});

		((RadioButton) dialog.findViewById(R.id.radio2)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Selecting radio2 swaps the collapsed row for the editor, puts the cursor at the
				// end so typing appends, and asks for the soft keyboard.
				if (isChecked) {
					((RelativeLayout) dialog.findViewById(R.id.input_name_off)).setVisibility(View.GONE);
					((LinearLayout) dialog.findViewById(R.id.input_name_on)).setVisibility(View.VISIBLE);

					EditText editText = ((EditText) dialog.findViewById(R.id.editName));
					Editable etext = editText.getText();
					Selection.setSelection(etext, etext.length());
					editText.requestFocus();

					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput((EditText) dialog.findViewById(R.id.editName), InputMethodManager.SHOW_IMPLICIT);
				}
			}
		});

		((Button) dialog.findViewById(R.id.btnUpdate)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				closeVirtualKeyboard();
				if (isNetworkAvailable()) {
					String auth_token = GolfApplication.getPreferences().getString(getString(R.string.yourgolf_account_auth_token_key), "");
					String texName = "";
					String flagOption = UpdatePlayerTask.KEY_UPDATE_NAME;
					if (((RadioButton) dialog.findViewById(R.id.radio1)).isChecked()) {
						// With radio1, texName carries the player's dub_id rather than a name, and
						// the flag tells the task which parameter to send.
						texName = players.get(index_dubPlayer).dub_id;
						flagOption = UpdatePlayerTask.KEY_UPDATE_DUPID;
					} else {
						texName = ((EditText) dialog.findViewById(R.id.editName)).getText().toString();
					}

					String ID_Player = players.get(index_dubPlayer).id;
					// An empty name or empty dub_id sends nothing and leaves the dialog open, with
					// no message.
					if (!texName.equals("")) {
						new UpdatePlayerTask().execute(auth_token, flagOption, ID_Player, texName);
					}
				} else {
					notifyMessage(R.string.network_erro_or_not_connet);
				}
			}
		});

		// Whichever way the dialog closes, by back or by a successful update, the keyboard is
		// hidden.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				closeVirtualKeyboard();
			}
		});
	}

	private void closeVirtualKeyboard() {
		// The keyboard is hidden through the dialog's edit field's window token, so nothing
		// happens before any dialog has been built.
		if (dialog != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(((EditText) dialog.findViewById(R.id.editName)).getWindowToken(), 0);
		}
	}

	/**
	 * With players selected, a disabled button re-checks every selected player and is enabled only
	 * if none has a dub_id. An enabled button looks only at the player at index, and index below
	 * zero re-checks every selected player. With nothing selected, the button turns into the always-enabled done
	 * button.
	 */
	private void setClickable(int index) {
		if (!selectPlayers.isEmpty()) {

			// Example: A has dub_id "" and B has "x", both selected, and the button is disabled.
			// Unticking B re-scans {A} and enables it. The loop stops at the first player with a
			// dub_id, so the result is false if any selected player has one.
			if (!clickable || index < 0) {
				// only clickable while no selected player has a duplicate id
				for (Player play : selectPlayers) {
					if (play.dub_id.equals("")) {
						clickable = true;
					} else {
						clickable = false;
						break;
					}
				}
			} else {
				// While enabled, only the toggled player is checked. Ticking a player whose dub_id
				// is "x" grays the button; unticking a player with an empty dub_id leaves it
				// enabled.
				if (index >= 0) {
					if (players.get(index).dub_id.equals("")) {
						clickable = true;
					} else {
						clickable = false;
					}
				} else {
					clickable = false;
				}
			}

			if (clickable) {
				btnReceive.setClickable(true);
				btnReceive.setFocusable(true);
				btnReceive.setTextColor(getResources().getColor(R.color.white));
				btnReceive.setText(getString(R.string.btn_add));
			} else {
				// Disabled keeps the add label but in gray, and the button no longer takes clicks
				// or focus.
				btnReceive.setClickable(false);
				btnReceive.setFocusable(false);
				btnReceive.setTextColor(getResources().getColor(R.color.gray));
				btnReceive.setText(getString(R.string.btn_add));
			}
		} else {
			// With nothing selected the label becomes done, so pressing the button finishes with
			// RESULT_OK instead of posting an empty id list.
			clickable = true;
			btnReceive.setClickable(true);
			btnReceive.setFocusable(true);
			btnReceive.setTextColor(getResources().getColor(R.color.white));

			btnReceive.setText(getString(R.string.btn_done));
		}
	}

	/**
	 * One entry of the server's players array. dub_id holds exist_player_id and is empty when the
	 * player has no duplicate. isCheck starts true, matching GetPlayersTask, which adds every
	 * fetched player to selectPlayers.
	 */
	private class Player {
		private String id;
		private String name;
		private String dub_id;
		private boolean isCheck;

		public Player(String id, String name, String dub_id) {
			this.id = id;
			this.name = name;
			this.dub_id = dub_id;
			isCheck = true;
		}
	}

	/**
	 * Shows players in the list. Rows are recycled through a view holder, and each bind
	 * re-registers the click listeners with the current position.
	 */
	private class PlayerAdapter extends ArrayAdapter<Player> {

		private final LayoutInflater mInflater;
		
		public PlayerAdapter(Context context, ArrayList<Player> list) {
			super(context, 0, list);
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final PlayersListViewHolder holder;

			// The holder is stored in the row's tag, so recycled rows skip the findViewById
			// lookups.
			if (convertView == null) {
				holder = new PlayersListViewHolder();
				convertView = mInflater.inflate(R.layout.add_friends_item, parent, false);

				holder.playerName = (TextView) convertView.findViewById(R.id.tvName);
				holder.isCheck = (ImageView) convertView.findViewById(R.id.ivCheck);
				holder.isDubID = (ImageView) convertView.findViewById(R.id.ivDubId);
				convertView.setTag(holder);
			} else {
				holder = (PlayersListViewHolder) convertView.getTag();
			}

			convertView.setFocusable(true);
			// Set on every bind, so a recycled row acts on the player it now shows, not the one it
			// was first made for.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Player item = getItem(position);
					// players is the adapter's own list, so this index is the row position;
					// setClickable reads players.get(index).dub_id with it.
					int index = players.indexOf(item);
					// Flips the model flag and updates the selected set together, keeping isCheck
					// and selectPlayers in step.
					if (item.isCheck) {
						item.isCheck = false;
						holder.isCheck.setVisibility(View.INVISIBLE);
						selectPlayers.remove(item);
					} else {
						item.isCheck = true;
						holder.isCheck.setVisibility(View.VISIBLE);
						selectPlayers.add(item);
					}
					setClickable(index);
				}
			});

			final Player item = getItem(position);
			// The check mark is drawn from the model on every bind, because a recycled row still
			// shows the previous player's state.
			if (item.isCheck) {
				holder.isCheck.setVisibility(View.VISIBLE);
			} else {
				holder.isCheck.setVisibility(View.INVISIBLE);
			}

			if (item.dub_id.equals("")) {
				holder.isDubID.setVisibility(View.INVISIBLE);

			} else {
				holder.isDubID.setVisibility(View.VISIBLE);
				holder.isDubID.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// The index is recorded before the dialog is built, because createDialog
						// reads it to fill the name fields.
						AddFriends_St2.index_dubPlayer = players.indexOf(getItem(position));
						createDialog();

						dialog.show();
					}
				});

				// D-pad focus moves from the row to the duplicate icon, and from the icon back to
				// the row in every other direction.
				convertView.setNextFocusRightId(R.id.ivDubId);
				holder.isDubID.setNextFocusLeftId(R.id.layout_add_frienfs_item);
				holder.isDubID.setNextFocusRightId(R.id.ivDubId);
				holder.isDubID.setNextFocusUpId(R.id.layout_add_frienfs_item);
				holder.isDubID.setNextFocusDownId(R.id.layout_add_frienfs_item);
			}

			holder.playerName.setText(item.name);

			return convertView;
		}

	}

	/**
	 * Holds one row's child views, so getView finds them without searching the row again.
	 */
	static class PlayersListViewHolder {
		TextView playerName;
		ImageView isCheck;
		ImageView isDubID;
	}

	/**
	 * Sends one player's duplicate fix. The params are the auth token, the flag, the player id,
	 * and a name or dup_id. On success it edits or removes the entry at index_dubPlayer.
	 */
	private class UpdatePlayerTask extends AsyncTask<String, Object, UPLOAD_STATUS_CODE> {
		private static final String KEY_AUTH_TOKEN = "auth_token";
		private static final String KEY_ID = "id";
		private static final String KEY_DUPID = "dup_id";
		private static final String KEY_NAME = "name";

		private static final String KEY_UPDATE_DUPID = "update_dupid";
		private static final String KEY_UPDATE_NAME = "update_name";

		/**
		 * Timeouts in milliseconds: 5 s to connect and 30 s waiting for data.
		 */
		private static final int CONNECT_TIMEOUT = 5000;
		private static final int TIMEOUT = 30000;
		private String message = "";
		private ProgressDialog mDialog;
		private String mNewName;
		private String mFlagOption;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mDialog = new ProgressDialog(AddFriends_St2.this);
			mDialog.setIndeterminate(true);
			mDialog.setMessage(getString(R.string.msg_now_loading));
			// The progress dialog is shown only while the activity is not finishing.
			if (!isFinishing()) {
				mDialog.show();
			}
		}

		@Override
		protected UPLOAD_STATUS_CODE doInBackground(String... params) {
			try {
				String auth_token = params[0];
				// Kept in a field because onPostExecute uses it to choose between renaming and
				// removing the player.
				mFlagOption = params[1];
				String id = params[2];

				BasicHttpParams httpParameters = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECT_TIMEOUT);
				HttpConnectionParams.setSoTimeout(httpParameters, TIMEOUT);
				DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
				String url = "";
				// Builds the app tag by substitution, for example version name 3.2 gives
				// android3.2.
				String version = "android" + "VERSION_NAME";
				String version_name = version.replace("VERSION_NAME", GolfApplication.getVersionName());
				// All values go in the query string. The token, id and value are URL-encoded; the
				// app tag is not.
				url = Constant.URL_UPDATE_PLAYER_UPLOAD + "?auth_token=" + URLEncoder.encode(auth_token) + "&app=" + version_name + "&id="
						+ URLEncoder.encode(id);
				if (mFlagOption.equals(KEY_UPDATE_NAME)) {
					mNewName = params[3];
					url += "&name=" + URLEncoder.encode(params[3]);
				} else {
					url += "&dup_id=" + URLEncoder.encode(params[3]);
				}
				YgoHttpPost postRequest = new YgoHttpPost(url);
				postRequest.setHeader("Content-type", "application/json");
				postRequest.setHeader("Accept-Language", getString(R.string.yourgolf_account_language));
				HttpResponse response = FirebasePerfHttpClient.execute(httpClient, postRequest);
				String responseText = "";
				int status = response.getStatusLine().getStatusCode();
				// 200 means success. 401, 403 and 409 map to invalid token, id not found and
				// duplicate name, taking the server's "message" when the body parses. Any other
				// status, a timeout or an exception gives YOURGOLF_ERROR.
				if (status == 200) {
					return UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS;
				} else if (status == 401 || status == 403 || status == 409) {
					responseText = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
					try {
						message = new JSONObject(responseText).getString("message");
					} catch (Exception e) {
					}
					if (status == 401) {
						return UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN;
					} else if (status == 403) {
						return UPLOAD_STATUS_CODE.YOURGOLF_ID_NOTFOUND;
					} else if (status == 409) {
						return UPLOAD_STATUS_CODE.YOURGOLF_DUPLICATE_NAME;
					}
				}
			} catch (Exception e) {
			}

			return UPLOAD_STATUS_CODE.YOURGOLF_ERROR;
		}

		@Override
		protected void onPostExecute(UPLOAD_STATUS_CODE result) {
			super.onPostExecute(result);
			mDialog.dismiss();
			if (result == UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {

				// Only success closes the dialog; on failure it stays open so the user can retry.
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
				try {
					if ((AddFriends_St2.index_dubPlayer > -1) && (mFlagOption != null)) {
						// A rename keeps the player, clears dub_id so it no longer disables the
						// add button, and shows the new name.
						if (mFlagOption.equals(KEY_UPDATE_NAME)) {
							players.get(index_dubPlayer).dub_id = "";
							players.get(index_dubPlayer).name = mNewName;
						} else {
							// Choosing the existing id drops the player. It leaves selectPlayers
							// first, while it can still be fetched by index, and then leaves
							// players.
							selectPlayers.remove(players.get(index_dubPlayer));
							players.remove(index_dubPlayer);
						}
					}

					// When the last player has been handled, the screen closes with RESULT_OK.
					if (players.isEmpty()) {
						setResult(Activity.RESULT_OK);
						finish();
					} else {
						// The list is re-bound to a new adapter, and setClickable(-1) re-scans
						// every selected player.
						playerAdapter = new PlayerAdapter(AddFriends_St2.this, players);
						lvPlayers.setAdapter(playerAdapter);
						setClickable(-1);
						if (Distance.isSmallDevice(AddFriends_St2.this)) {
							lvPlayers.requestFocus();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (result == UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN) {
				// Failures show the server's message only when one was parsed; YOURGOLF_ERROR
				// shows nothing.
				if (!message.equals("")) {
					notifyMessage(message);
				}
			} else if (result == UPLOAD_STATUS_CODE.YOURGOLF_ID_NOTFOUND) {
				if (!message.equals("")) {
					notifyMessage(message);
				}
			} else if (result == UPLOAD_STATUS_CODE.YOURGOLF_DUPLICATE_NAME) {
				if (!message.equals("")) {
					notifyMessage(message);
				}
			}
		}
	}

	/**
	 * Posts the ids of every selected player. The reply lists missed ids with reasons and added
	 * ids, and onPostExecute either closes the screen or keeps only the missed players on it.
	 */
	private class AddFriendsTask extends AsyncTask<String, Object, UPLOAD_STATUS_CODE> {
		private static final String KEY_AUTH_TOKEN = "auth_token";
		private static final String KEY_IDS = "ids";
		/**
		 * Filled on the background thread and read in onPostExecute, after doInBackground has
		 * returned.
		 */
		private ArrayList<String> addedIds = new ArrayList<String>();
		private static final int CONNECT_TIMEOUT = 5000;
		private static final int TIMEOUT = 30000;
		private String message = "";
		private ProgressDialog mDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mDialog = new ProgressDialog(AddFriends_St2.this);
			mDialog.setIndeterminate(true);
			mDialog.setMessage(getString(R.string.msg_now_loading));
			if (!isFinishing()) {
				mDialog.show();
			}
		}

		@Override
		protected UPLOAD_STATUS_CODE doInBackground(String... params) {
			try {
				String url = "";
				String auth_token = params[0];
				String id = "";
				// Example: players with ids "12" and " 7" give ",12,7", and removing the leading
				// comma gives "12,7". The order follows the HashSet's iteration.
				for (Player tmp : selectPlayers) {
					id += "," + tmp.id.trim();
				}

				if (id.startsWith(",")) {
					id = id.replaceFirst(",", "");
				}
				
				BasicHttpParams httpParameters = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECT_TIMEOUT);
				HttpConnectionParams.setSoTimeout(httpParameters, TIMEOUT);
				DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
				String version = "android" + "VERSION_NAME";
				String version_name = version.replace("VERSION_NAME", GolfApplication.getVersionName());
				url = Constant.URL_ADD_FRIENDS_UPLOAD + "?auth_token=" + URLEncoder.encode(auth_token) + "&app=" + version_name + "&ids="
						+ URLEncoder.encode(id);
				YgoHttpPost postRequest = new YgoHttpPost(url);
				postRequest.setHeader("Content-type", "application/json");
				postRequest.setHeader("Accept-Language", getString(R.string.yourgolf_account_language));
				HttpResponse response = FirebasePerfHttpClient.execute(httpClient, postRequest);
				String responseText = "";
				// The body is read before the status check so both the success and error branches
				// can parse it.
				responseText = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
				int status = response.getStatusLine().getStatusCode();
				if (status == 200) {
					try {
						JSONObject jsonObj = new JSONObject(responseText);
						JSONArray player_id_missed = jsonObj.getJSONArray("player_id_missed");
						// An empty player_id_missed means every player was added, so message is
						// cleared and onPostExecute closes the screen.
						if (player_id_missed != null && player_id_missed.length() < 1) {
							message = "";
							return UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS;
						} else if (player_id_missed != null && player_id_missed.length() > 0) {
							// Each missed id adds "name: reason" for the matching player, with
							// entries separated by a blank line. A malformed entry is skipped.
							for (int i = 0; i < player_id_missed.length(); i++) {
								try {
									JSONObject errorObj = player_id_missed.getJSONObject(i);
									String play_id = errorObj.getString("id").trim();

									for (int j = 0; j < players.size(); j++) {
										if (play_id.equals(players.get(j).id)) {
											// The separator is tied to i, so if the first missed
											// id matches no player, the next one still starts with
											// a blank line.
											if (i != 0) {
												message += "\n\n" + players.get(j).name + ": " + errorObj.getString("reason");
											} else {
												message += players.get(j).name + ": " + errorObj.getString("reason");
											}
										}
									}
								} catch (Exception e) {
								}
							}
						}

						// Players the server added are collected here and leave both lists on the
						// UI thread, so only the missed players stay on screen next to their reasons.
						try {
							JSONArray player_id_added = jsonObj.getJSONArray("player_id_added");
							if (player_id_added != null) {
								for (int i = 0; i < player_id_added.length(); i++) {
									// The cast throws on a non-string entry, which ends
									// collection; ids already gathered are kept.
									String play_id = (String) player_id_added.get(i);
									addedIds.add(play_id);
								}
							}
						} catch (Exception e) {
						}

					} catch (Exception e) {
					}
					// Any 200 counts as success. If the body cannot be parsed, message stays empty
					// and the screen closes as if everything was added.
					return UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS;
				} else if (status == 401 || status == 403 || status == 409) {
					try {
						message = new JSONObject(responseText).getString("message");
					} catch (Exception e) {
					}

					if (status == 401) {
						return UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN;
					} else if (status == 403) {
						return UPLOAD_STATUS_CODE.YOURGOLF_ID_NOTFOUND;
					} else if (status == 409) {
						return UPLOAD_STATUS_CODE.YOURGOLF_DUPLICATE_NAME;
					}
				}
			} catch (Exception e) {
			}

			return UPLOAD_STATUS_CODE.YOURGOLF_ERROR;
		}

		@Override
		protected void onPostExecute(UPLOAD_STATUS_CODE result) {
			super.onPostExecute(result);
			mDialog.dismiss();
			if (result == UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
				// An empty message means nothing was reported missed, so the activity finishes
				// with RESULT_OK.
				if (message.equals("")) {
					setResult(Activity.RESULT_OK);
					finish();
				} else {
					// Each added id removes its player from both lists. The break leaves the inner
					// loop right after the removal, so iteration never continues over the changed
					// list.
					for (String play_id : addedIds) {
						for (Player tmp : players) {
							if (play_id.equals(tmp.id)) {
								selectPlayers.remove(tmp);
								players.remove(tmp);
								break;
							}
						}
					}
					// The adapter shares players, so notifying it is enough. The button is
					// re-evaluated, and the message lists the players left and why.
					playerAdapter.notifyDataSetChanged();
					setClickable(-1);
					notifyMessage(message);
				}
			} else {
				if (!message.equals("")) {
					notifyMessage(message);
				}

				if (result == UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN) {

				} else if (result == UPLOAD_STATUS_CODE.YOURGOLF_ID_NOTFOUND) {

				} else if (result == UPLOAD_STATUS_CODE.YOURGOLF_DUPLICATE_NAME) {

				}
			}
		}
	}

	/**
	 * Loads the players for ids_receive and fills players and selectPlayers. A failed request, or
	 * a reply with no players, finishes the activity with RESULT_OK.
	 */
	private class GetPlayersTask extends AsyncTask<Void, Void, UPLOAD_STATUS_CODE> {
		private String KEY_PARAMS_IDS = "score_card_ids";
		private ProgressDialog mDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mDialog = new ProgressDialog(AddFriends_St2.this);
			mDialog.setIndeterminate(true);
			mDialog.setMessage(getString(R.string.msg_now_loading));
			if (!isFinishing()) {
				mDialog.show();
			}
		}

		@Override
		protected UPLOAD_STATUS_CODE doInBackground(Void... params) {
			try {
				HashMap<String, String> param = new HashMap<String, String>();
				param.put("auth_token",
						GolfApplication.getPreferences().getString(getString(R.string.yourgolf_account_auth_token_key), ""));

				// Same android-plus-version tag as the posting tasks.
				param.put("app", "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName()));
				param.put(KEY_PARAMS_IDS, ids_receive);

				HttpResponse response = execGet(param);
				// A null response or a non-200 status is an error. A 200 with an empty or
				// unparsable body still returns success but leaves players empty.
				if ((response != null) && (response.getStatusLine().getStatusCode() == 200)) {
					String responseText = "";
					responseText = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
					if ((responseText != null) && (!responseText.equals(""))) {
						try {
							JSONObject jsonObj = new JSONObject(responseText);
							JSONArray playersArr = jsonObj.getJSONArray("players");

							if ((playersArr != null) && (playersArr.length() > 0)) {
								for (int i = 0; i < playersArr.length(); i++) {
									JSONObject playerObj = playersArr.getJSONObject(i);

									// getString throws when a key is absent, which stops parsing
									// at that entry; players parsed before it are kept.
									Player tmp = new Player(playerObj.getString("id"), playerObj.getString("name"),
											playerObj.getString("exist_player_id"));
									// ArrayList.add returns true and the size is at least one
									// afterwards, so every parsed player is selected.
									if (players.add(tmp)) {
										if (players.size() > 0) {
											selectPlayers.add(tmp);
										}
									}
								}
							}
						} catch (Exception e) {
						}
					}

					return UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS;
				}
			} catch (Exception ignored) {

			}
			return UPLOAD_STATUS_CODE.YOURGOLF_ERROR;
		}

		@Override
		protected void onPostExecute(UPLOAD_STATUS_CODE result) {
			super.onPostExecute(result);
			mDialog.dismiss();
			if (result == UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
				if (!players.isEmpty()) {
					playerAdapter = new PlayerAdapter(AddFriends_St2.this, players);
					lvPlayers.setAdapter(playerAdapter);
					// Applies the dub_id rule to the initial selection, so a duplicate among the
					// fetched players starts with a gray button.
					setClickable(-1);
					// The footer is shown only once players exist; a failed lookup is ignored.
					try {
						((LinearLayout) lvPlayers.findViewById(R.id.add_friends_footer)).setVisibility(View.VISIBLE);
					} catch (Exception e) {

					}

				} else {
					setResult(Activity.RESULT_OK);
					finish();
				}

			} else {
				setResult(Activity.RESULT_OK);
				finish();
			}
		}

		private HttpResponse execGet(final HashMap<String, String> params) throws Exception {
			// Each map entry becomes an encoded query parameter. HashMap iteration decides their
			// order.
			final Uri.Builder b = Uri.parse(Constant.URL_LIST_RECEIVE_PLAYERS).buildUpon();
			for (String key : params.keySet()) {
				b.appendQueryParameter(key, params.get(key));
			}

			// the full URL carries the auth token, so only the base URL is logged
			YgoLog.i("AddFriends_St2", "execGet url:" + Constant.URL_LIST_RECEIVE_PLAYERS);
			YgoHttpGet get = new YgoHttpGet(b.toString());
			// The client comes from AbstractWebAPI and is configured for this request.
			DefaultHttpClient client = new AbstractWebAPI().getDefaultHttpClient(get);

			return FirebasePerfHttpClient.execute(client, get);
		}
	}
}
