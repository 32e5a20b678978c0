/*
 * Shows the members passed in through the starting intent and lets the user delete non-admin
 * members from the server. onCreate reads the "list_members" extra into listMember and builds the
 * views, then loadListMembers puts that list into a ListMembersAdapter. The top edit button
 * toggles the adapter's delete mode, which shows a delete button on each non-admin row. Confirming
 * a delete runs a DeleteMemberTask, which removes the row only when the server reports success.
 * isChanged records whether any delete succeeded, so back and the menu button return RESULT_OK in
 * that case and RESULT_CANCELED otherwise.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.domain.MemberObj;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.web.DeleteLiveMemberAPI;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * This activity use to show list members
 */
public class LiveListMembersAct extends GolfActivity implements View.OnClickListener {

    private ListMembersAdapter mListMembersAdapter;
    /**
     * Keeps loadListMembers from adding the divider footer more than once when it runs again after
     * onActivityResult.
     */
    private boolean isExistFooter = false;

    // all controls
    private ListView lvMembers;
    private Button mBtnCancel;
    private Button mEditBtn;

    private ArrayList<MemberObj> listMember = new ArrayList<>();
    /**
     * Becomes true only after a successful server delete in DeleteMemberTask.onPostExecute, and
     * decides the result code on leaving.
     */
    private boolean isChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.live_list_member);

        Intent intent = getIntent();
        // An empty list stands in when the extra is absent. The footer block in loadListMembers
        // checks for null, and the empty-text view shows whenever the adapter count is zero.
        listMember = (ArrayList<MemberObj>) intent.getSerializableExtra("list_members");
        if (listMember == null) {
            listMember = new ArrayList<>();
        }
        initControl();
        initEvent();
        lvMembers.setCacheColorHint(0);
        lvMembers.setDividerHeight(1);
        lvMembers.setItemsCanFocus(true);
        // An empty adapter is set first so mListMembersAdapter is never null; loadListMembers
        // replaces it with one over listMember straight after.
        mListMembersAdapter = new ListMembersAdapter(this, new ArrayList<MemberObj>());
        lvMembers.setAdapter(mListMembersAdapter);
        loadListMembers();
    }

    private void initControl() {
        lvMembers = (ListView) findViewById(R.id.lvMembers);
        mBtnCancel = (Button) findViewById(R.id.btMenu);

        Distance.SetHeader(this, true, true, getString(R.string.live_list_member_title));
        mBtnCancel.setText(R.string.back);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mEditBtn = (Button) findViewById(R.id.top_edit);
    }

    private void initEvent() {
        mBtnCancel.setOnClickListener(this);

        lvMembers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MemberObj item = (MemberObj) parent.getItemAtPosition(position);
            }
        });

        mEditBtn.setOnClickListener(this);
    }

    /**
     * The empty-state text replaces the list when the adapter count is zero. It checks the count
     * only when called from loadListMembers, not after a delete.
     */
    private void checkDisplayListPlayer() {
        if (mListMembersAdapter.getCount() <= 0) {
            lvMembers.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tvNoMember)).setVisibility(View.VISIBLE);
        } else {
            lvMembers.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tvNoMember)).setVisibility(View.GONE);
        }
    }


    private void loadListMembers() {
        // A footer is added only for a non-empty list, and only once per activity because
        // isExistFooter is never reset.
        if (listMember != null && !listMember.isEmpty() && !isExistFooter) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View v = inflater.inflate(R.layout.divider_line, lvMembers, false);
            lvMembers.addFooterView(v);
            isExistFooter = true;
        }

        // A new adapter is built over listMember on every call, so the delete mode of any earlier
        // adapter is lost.
        mListMembersAdapter = new ListMembersAdapter(this, listMember);
        lvMembers.setAdapter(mListMembersAdapter);

        checkDisplayListPlayer();
    }


    private class ListMembersAdapter extends ArrayAdapter<MemberObj> {

        private final LayoutInflater mInflater;
        /**
         * Starts off and is flipped by toggleDeleteBtn; getView reads it to show or hide each
         * row's delete button.
         */
        private boolean isDeleteMode = false;

        public ListMembersAdapter(Context context, List<MemberObj> values) {
            super(context, 0, values);
            mInflater = LayoutInflater.from(context.getApplicationContext());
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final MemberObj member = getItem(position);
            String locale = Locale.getDefault().getLanguage();
            String memberName = "";

            MemberListViewHolder holderView;
            // Rows are recycled, so the holder in the view tag saves the lookups. All row state is
            // set again below for the current position.
            if (convertView == null) {
                holderView = new MemberListViewHolder();
                convertView = mInflater.inflate(R.layout.live_member_item, parent, false);
                holderView.membersNameView = (TextView) convertView.findViewById(R.id.tvMembersName);
                holderView.deleteBtn = (Button) convertView.findViewById(R.id.btn_delete);
                convertView.setTag(holderView);
            } else {
                holderView = (MemberListViewHolder) convertView.getTag();
            }

            // For a Japanese default language the last name comes first. For example, first "Ken"
            // and last "" gives "Ken" once trimmed in either order, while first "A" and last "B"
            // gives "B A" in Japanese and "A B" otherwise.
            if (locale.equals("ja")) {
                memberName = (member.getLastName() + " " + member.getFirstName()).trim();
            } else {
                memberName = (member.getFirstName() + " " + member.getLastName()).trim();
            }

            holderView.membersNameView.setText(memberName);
            // Admin members never get a visible delete button, even in delete mode.
            if (isDeleteMode && !member.isAdmin()) {
                holderView.deleteBtn.setVisibility(View.VISIBLE);
            } else {
                holderView.deleteBtn.setVisibility(View.GONE);
            }

            // A new listener is bound on every getView call, so a recycled row always deletes the
            // member now at this position, not the one it first showed.
            holderView.deleteBtn.setOnClickListener(new DeleteMemberBtnClickListener(member) {
                @Override
                public void onDelete(MemberObj playerId) {
                    // Each delete gets a new task, because an AsyncTask instance can be executed
                    // only once.
                    new DeleteMemberTask(getContext()).putMember(playerId);
                }
            });

            return convertView;
        }

        /**
         * Flips delete mode and redraws all rows so their delete buttons appear or disappear
         * together.
         */
        public void toggleDeleteBtn() {
            isDeleteMode = !isDeleteMode;
            notifyDataSetChanged();
        }

        /**
         * Puts a confirmation dialog between the tap and the delete. Subclasses supply onDelete,
         * which runs only when the user confirms.
         */
        private abstract class DeleteMemberBtnClickListener implements View.OnClickListener {
            private MemberObj member;

            public DeleteMemberBtnClickListener(MemberObj member) {
                this.member = member;
            }

            @Override
            public void onClick(final View v) {
                AlertDialog.Builder alertBox = new AlertDialog.Builder(v.getRootView().getContext());
                // The dialog cannot be cancelled by back or an outside tap, so the user must
                // choose OK or cancel; cancel only closes it.
                alertBox.setMessage(R.string.delete_confirmation_title)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onDelete(member);
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .create()
                        .show();
            }

            public abstract void onDelete(MemberObj deletedMember);
        }
    }

    static class MemberListViewHolder {
        TextView membersNameView;
        Button deleteBtn;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btMenu:
                // Gives the same result code as onBackPressed, so the caller can tell whether any
                // member was deleted.
                if (isChanged) {
                    setResult(RESULT_OK);
                } else {
                    setResult(RESULT_CANCELED);
                }
                finish();
                break;
            case R.id.top_edit:
                // Delete mode and the button label are flipped together so the label keeps
                // matching the mode.
                mListMembersAdapter.toggleDeleteBtn();
                toggleEditBtn();
            default:
                break;
        }
    }

    private void toggleEditBtn() {
        // The label is compared with the edit string, so it alternates between edit and done on
        // each tap.
        if (mEditBtn.getText().equals(getString(R.string.edit))) {
            mEditBtn.setText(R.string.done);
        } else {
            mEditBtn.setText(R.string.edit);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK from a started activity rebuilds the adapter from listMember; the footer
        // guard stops a second divider.
        if (resultCode == RESULT_OK && mListMembersAdapter != null) {
            loadListMembers();
        }
    }

    @Override
    public void onBackPressed() {
        if (isChanged) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Views are cleaned up before super.onDestroy, while the layout can still be found.
        CleanUpUtil.cleanupView(findViewById(R.id.live_list_member_layout));

        super.onDestroy();

        System.gc();
    }

    /**
     * Delete the member
     */
    private class DeleteMemberTask extends AsyncTask<Void, Void, Constant.ErrorServer> {

        private DeleteLiveMemberAPI api;
        private Context context;
        private ContextUtil contextUtil;
        private MemberObj member;
        private ProgressDialog mDialog;

        public DeleteMemberTask(Context context) {
            // The application context is kept for the background work and the toast; the progress
            // dialog uses the activity instead, since a dialog needs an activity window.
            this.context = context.getApplicationContext();
        }

        /**
         * Stores the member before execute, because doInBackground reads it on the worker thread.
         */
        public void putMember(MemberObj member) {
            this.member = member;
            execute();
        }

        @Override
        protected Constant.ErrorServer doInBackground(Void... params) {
            // Any exception, including a null api or member, is recorded with Crashlytics and
            // becomes ERROR_GENERAL, which onPostExecute treats as a silent failure.
            Constant.ErrorServer result = Constant.ErrorServer.NONE;
            try {
                contextUtil = new ContextUtil(context);
                HashMap<String, String> params1 = new HashMap<>();
                params1.put("auth_token", contextUtil.getAuthToken());
                params1.put("id", member.getEntryId());

                api.execDeleteMember(params1);
                // The outcome comes from the API object after the call returns, not from the call
                // itself.
                result = api.getmResult();

            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                result = Constant.ErrorServer.ERROR_GENERAL;
            }

            return result;
        }

        @Override
        protected void onPreExecute() {
            mDialog = new ProgressDialog(LiveListMembersAct.this);
            mDialog.setIndeterminate(true);
            mDialog.setMessage(getResources().getString(R.string.msg_now_loading));
            if (!mDialog.isShowing()) mDialog.show();
            // The API object is created here on the UI thread, and onPreExecute always runs before
            // doInBackground, so it exists when the request starts.
            api = new DeleteLiveMemberAPI();
        }

        @Override
        protected void onPostExecute(Constant.ErrorServer result) {
            try {
                // Errors while dismissing are swallowed so the result is still handled even if the
                // dialog's window is gone.
                if (mDialog.isShowing()) mDialog.dismiss();
            } catch (Exception e) {
            }

            // Only NONE counts as success. Timeouts show a no-network toast, ERROR_E0144 shows a
            // warning dialog, and any other error or null ends with no message and no change to
            // the list.
            if (result == null || result != Constant.ErrorServer.NONE) {
                if (result == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT || result == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT) {
                    Utils.ToastNoNetwork(context);
                } else if (result == Constant.ErrorServer.ERROR_E0144) {
                    AlertMessage(getString(R.string.warning), getString(R.string.live_delete_member_msg));
                }
                return;
            }
            // delete successfully
            mListMembersAdapter.remove(member);
            mListMembersAdapter.notifyDataSetChanged();
            isChanged = true;
        }
    }

    private void AlertMessage(String title, String message) {
        try {
            // A dialog is shown only while the activity is not finishing, and any exception while
            // showing it is swallowed.
            if (!isFinishing()) {
                new AlertDialog.Builder(this)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        } catch (Exception e) {
        }
    }
}
