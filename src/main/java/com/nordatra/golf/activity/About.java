/*
 * Builds a menu screen from four lists (settings, data management, about, support) of SettingsItem
 * rows, each carrying a numeric tag. A row tap reaches onItemClick, which hands it to the row's
 * SettingsItem. Clicks that arrive in onClick are matched by view ID for the contact-us dialog's
 * buttons, and otherwise by tag, opening another screen, a web page or a dialog built in
 * onCreateDialog. onCreate must find the list views before setupLists and get the package manager
 * before showVersion. Page tracking is paused in onPause and stopped, with app resources released,
 * in onDestroy.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.util.ViewCleaner;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen to provide information about this application.
 */
public class About extends GolfActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
    /**
     * Managed dialog IDs passed to showDialog; 5, 6 and 7 equal the tags given to the contact-us,
     * oobgolf and Facebook rows in setupLists, so each of those tags shows the dialog with the
     * same number.
     */
    private static final int DIALOG_CONFIRM_LOGOUT = 1;
    private static final int DIALOG_CONTACT_US = 5;
    private static final int DIALOG_ABOUT_OOBGOLF = 6;
    private static final int DIALOG_ABOUT_FACEBOOK = 7;
    private static final int DIALOG_ABOUT_ASAI = 8;

    private ListView settingList;
    private ListView dataManagementList;
    private ListView aboutList;
    private ListView supportList;
    /**
     * Kept from onCreate so showVersion can query this app's own package; packageInfo holds the
     * result of that query.
     */
    private PackageManager packageManager;
    private PackageInfo packageInfo;
    private TextView versionText;
    private GolfApplication app;
    Resources resources;

    /**
     * Creates one SettingsItem per row with its icon, title and a tag from 2 to 7, and registers
     * this activity as each item's click listener. It then gives every list its own
     * ItemListAdapter, with this activity as item-click listener. It dereferences the four
     * ListView fields, so it must run after onCreate has found them.
     */
    private void setupLists(){

        List<SettingsItem> itemSettingList = new ArrayList<SettingsItem>();
        List<SettingsItem> itemDataManagementList = new ArrayList<SettingsItem>();
        List<SettingsItem> itemAboutList = new ArrayList<SettingsItem>();
        List<SettingsItem> itemSupportList = new ArrayList<SettingsItem>();

        SettingsItem settingIT= new SettingsItem(this, R.drawable.setting_favicon, R.string.setting_title);
        settingIT.setClickListener(this);
        // The tag, not the view ID, is what onClick switches on: 2 opens settings, 3 data
        // management, 4 the user guide, and 5 to 7 show the matching dialog.
        settingIT.setTag(2);
        itemSettingList.add(settingIT);

        SettingsItem dataManagementIT= new SettingsItem(this, R.drawable.data_transfer, R.string.data_management_title);
        dataManagementIT.setClickListener(this);
        dataManagementIT.setTag(3);
        itemDataManagementList.add(dataManagementIT);

        SettingsItem aboutOobGolfIT = new SettingsItem(this, R.drawable.oob_favicon, R.string.oobgolf_title);
        aboutOobGolfIT.setClickListener(this);
        aboutOobGolfIT.setTag(6);
        itemAboutList.add(aboutOobGolfIT);
        
        SettingsItem aboutFacebookIT = new SettingsItem(this, R.drawable.facebook_icon, R.string.facebook_title);
        aboutFacebookIT.setClickListener(this);
        aboutFacebookIT.setTag(7);
        itemAboutList.add(aboutFacebookIT);
        
        SettingsItem supportUserGuidIT = new SettingsItem(this, R.drawable.user_guide_favicon, R.string.user_guide);
        supportUserGuidIT.setClickListener(this);
        supportUserGuidIT.setTag(4);
        itemSupportList.add(supportUserGuidIT);

        SettingsItem supportContactUsIT = new SettingsItem(this, R.drawable.contact_us, R.string.contact_us_title);
        supportContactUsIT.setClickListener(this);
        supportContactUsIT.setTag(5);
        itemSupportList.add(supportContactUsIT);

        ItemListAdapter settingAdapter = new ItemListAdapter(this, this, itemSettingList);
        settingList.setAdapter(settingAdapter);
        settingList.setOnItemClickListener(this);

        ItemListAdapter dataManagementAdapter = new ItemListAdapter(this, this, itemDataManagementList);
        dataManagementList.setAdapter(dataManagementAdapter);
        dataManagementList.setOnItemClickListener(this);

        ItemListAdapter aboutAdapter = new ItemListAdapter(this, this, itemAboutList);
        aboutList.setAdapter(aboutAdapter);
        aboutList.setOnItemClickListener(this);

        ItemListAdapter supportAdapter = new ItemListAdapter(this, this, itemSupportList);
        supportList.setAdapter(supportAdapter);
        supportList.setOnItemClickListener(this);
    }

    /**
     * Reads the installed version name for this app's package; for a versionName of "2.1" the
     * label reads "version : 2.1". If the package lookup throws NameNotFoundException, the error
     * is logged and the label is hidden.
     */
    private void showVersion() {
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionText.setText("version : " + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException ex) {
            Log.e("About", "package info lost ", ex);
            versionText.setVisibility(View.GONE);
        }
    }

    /**
     * Serves two kinds of views: the four image buttons inside the contact-us dialog, matched by
     * view ID, and the settings rows, matched in the default branch by their tag.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.facebook:
                openUrl(resources.getString(R.string.facebook_url));
                break;
            case R.id.twitter:
                openUrl(resources.getString(R.string.twitter_your_golf));
                break;
            case R.id.email:
                sendMail(resources.getString(R.string.mail_your_golf));
                break;
            case R.id.close:
                // dismissDialog keeps the managed dialog cached, so the same dialog with its
                // already wired buttons is shown again the next time tag 5 is clicked.
                dismissDialog(DIALOG_CONTACT_US);
                break;
        	default:
        		// The tag is concatenated into a string before parsing, so an Integer tag 3 and a
        		// String tag "3" both yield 3.
        		switch (Integer.parseInt(""+view.getTag())) {
    	        	case 2:
    	        		// Records the page view through both of the app's tracking calls before
    	        		// opening the settings screen.
    	        		app.trackPageView("/settings");
			            app.logPageView("/settings");
			            startActivity(new Intent(this, GolfSettings.class));
			            break;
    	        	case 3:
			            // first, check the YourGolf account. if there is no auth token,
			            // show a message
			            SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);
			            // A missing preference defaults to ""; a null or empty token shows the
			            // no-account dialog (DIALOG_CONFIRM_LOGOUT), whose positive button is
			            // titled with the settings label, instead of opening data management.
			            String authToken = preference.getString(getString(R.string.yourgolf_account_auth_token_key), "");
			            if (authToken == null || authToken.equals("")){
			                showDialog(DIALOG_CONFIRM_LOGOUT);
			            } else {
			                startActivity(new Intent(this, YourGolfDataManagement.class));
			            }
			            break;
    	        	case 4:
			            // Load the user guide site.
			            openUrl(resources.getString(R.string.user_guide_url));
			            break;
    	        	case 5:
			            showDialog(DIALOG_CONTACT_US);
			            break;
    	        	case 6:
			            showDialog(DIALOG_ABOUT_OOBGOLF);
			            break;
		        	case 7:
			            showDialog(DIALOG_ABOUT_FACEBOOK);
			            break;
		        	case 8:
			            showDialog(DIALOG_ABOUT_ASAI);
        		}
        		break;
        }
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        
        setContentView(R.layout.about);

        // The cast requires the running Application to be a GolfApplication, otherwise it throws
        // ClassCastException.
        app = (GolfApplication) getApplication();
        resources = getResources();
        packageManager = getPackageManager();
        settingList = (ListView)findViewById(R.id.setting_list);
        dataManagementList = (ListView)findViewById(R.id.data_management_list);
        aboutList = (ListView)findViewById(R.id.about_list);
        supportList = (ListView)findViewById(R.id.support_list);
        versionText = (TextView) findViewById(R.id.version);

        // Called only after all four ListView fields above are assigned, since setupLists uses
        // them directly.
        setupLists();

        // Show version number.
        showVersion();
    }

    @Override
    protected Dialog onCreateDialog(int dialogId) {
        // The activity calls this once per ID, the first time showDialog asks for it, and caches
        // the result; an ID not handled here returns null.
        Dialog dialog = null;
        switch (dialogId) {
            case DIALOG_CONFIRM_LOGOUT:
                dialog = new AlertDialog.Builder(About.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(R.string.data_management_no_account_title)
                        .setMessage(R.string.data_management_no_account_msg)
                        .setPositiveButton(R.string.setting_title, new OpenSettingsListener(this))
                        .setNegativeButton(R.string.cancel, new DismissDialogListener(this))
                        .create();
                break;
            case DIALOG_CONTACT_US:
                // The contact-us dialog uses an inflated custom view whose four image buttons all
                // report to this activity's onClick, where the first switch handles their IDs.
                LayoutInflater inflater = LayoutInflater
                        .from(About.this);
                View contentView = inflater.inflate(R.layout.alert_dialog_contact_us, null);

                TextView descriptionText = (TextView) contentView.findViewById(R.id.description_text);
                descriptionText.setText(R.string.contact_us_description);
                ImageButton facebookBtn = (ImageButton) contentView.findViewById(R.id.facebook);
                ImageButton twitterBtn = (ImageButton) contentView.findViewById(R.id.twitter);
                ImageButton emailBtn = (ImageButton) contentView.findViewById(R.id.email);
                ImageButton closeBtn = (ImageButton) contentView.findViewById(R.id.close);

                facebookBtn.setOnClickListener(this);
                twitterBtn.setOnClickListener(this);
                emailBtn.setOnClickListener(this);
                closeBtn.setOnClickListener(this);

                dialog = new AlertDialog.Builder(About.this)
                        .setIcon(R.drawable.contact_us)
                        .setTitle(R.string.contact_us_title)
                        .setView(contentView).create();
                break;
            case DIALOG_ABOUT_OOBGOLF:
                dialog = new AlertDialog.Builder(About.this)
                        .setIcon(R.drawable.oob_favicon)
                        .setTitle(R.string.oobgolf_title)
                        .setMessage(resources.getString(R.string.oobgolf_description))
                        .setPositiveButton(resources.getString(R.string.open_site), new OpenOobGolfSiteListener(this))
                        .setNegativeButton(R.string.cancel, new CancelOobDialogListener(this))
                        .create();
                break;
            case DIALOG_ABOUT_FACEBOOK:
                dialog = new AlertDialog.Builder(About.this)
                        .setIcon(R.drawable.facebook_icon)
                        .setTitle(R.string.facebook_title)
                        .setMessage(resources.getString(R.string.facebook_description))
                        .setPositiveButton(resources.getString(R.string.open_site), new OpenFacebookListener(this))
                        .setNegativeButton(R.string.cancel, new CancelFacebookDialogListener(this))
                        .create();
                break;
	        case DIALOG_ABOUT_ASAI:
	            dialog = new AlertDialog.Builder(About.this)
	                    .setIcon(R.drawable.asai_favicon)
	                    .setTitle(R.string.asai_title)
	                    .setMessage(resources.getString(R.string.asai_description))
	                    .setPositiveButton(resources.getString(R.string.open_site), new OpenAsaiSiteListener(this))
	                    .setNegativeButton(R.string.cancel, new CancelAsaiDialogListener(this))
	                    .create();
	            break;

            default:
                break;
        }

        return dialog;
    }

    @Override
    protected void onPause() {
        // Tracking is only paused here; onDestroy is where it is stopped and the app's resources
        // released.
        app.pauseTracking();

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        app.stopTracking();
        app.releaseResources();

        // Hands the layout's root view to ViewCleaner before super.onDestroy runs.
        ViewCleaner.cleanView(findViewById(R.id.about));

        super.onDestroy();
    }

	@Override
	public void onItemClick(AdapterView adapter, View v, int position, long arg3) {
        // Looks up the SettingsItem at the tapped position in that list's own adapter and passes
        // it the click, so each of the four lists resolves only its own items.
        SettingsItem item = (SettingsItem)adapter.getAdapter().getItem(position);
        item.onClick(v);
	}
}
