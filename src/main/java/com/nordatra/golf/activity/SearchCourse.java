/*
 * One screen holds three tabs. showTab makes one list visible, and each list is filled by a
 * SearchTask that calls a web service off the main thread and hands its clubs to showResult. A
 * keyword search runs on demand. The nearby tab first needs the location permission and a position
 * from MyLocation, and the history tab loads when it is shown. Every row tap goes through
 * openClub, and onActivityResult finishes the screen once the details chain reports RESULT_OK.
 */
package com.nordatra.golf.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.Course;
import com.nordatra.golf.utils.MyLocation;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.CourseSearchJsonAPI;
import com.nordatra.golf.web.CourseSearchResult;
import com.nordatra.golf.web.HistoryClubAPI;
import com.nordatra.golf.web.OobCourseSearchAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the golf club of a round: by keywords (club name, city or prefecture), near the current
 * position, or among the clubs played before. The chosen club opens in GolfDetailsAct with the
 * extras this screen was given (KEY_FROM_SCORE_AGENCY, KEY_IS_WEB_CHARGE_USER,
 * request_golf_from_live). When the chain after it ends with RESULT_OK, this screen returns
 * RESULT_OK with the club under R.string.intent_club (NewLiveAct reads it from there).
 * The course mode extra (SearchCourseMain) picks the first list: 1 the OOB course search, 3 the
 * clubs played before, any other value the YourGolf search.
 */
public class SearchCourse extends GolfActivity implements View.OnClickListener {
    private static final String TAG = "SearchCourse";
    /**
     * These are the values of the course mode extra; MODE_YOURGOLF is also the default when the
     * extra is missing.
     */
    public static final int MODE_OOB = 1;
    public static final int MODE_YOURGOLF = 2;
    public static final int MODE_HISTORY = 3;

    private EditText edtKeyword;
    private TextView tvWarning;
    private ListView lsvSearch;
    private ListView lsvNeighbor;
    private ListView lsvHistory;
    private View llKeyword;
    private View llNeighbor;

    /**
     * There is one adapter per list, so each tab keeps its last results while another tab is
     * shown.
     */
    private ClubAdapter searchAdapter;
    private ClubAdapter neighborAdapter;
    private ClubAdapter historyAdapter;

    private int mCourseMode;
    private String mRequestFromLive;
    /**
     * This is the club last handed to GolfDetailsAct, and onActivityResult returns it to the
     * caller.
     */
    private ClubObj mSelectedClub;
    /**
     * The position lookup in progress, kept so it can be stopped when a new one starts or the
     * screen is destroyed.
     */
    private MyLocation mMyLocation;
    /**
     * openClub sets this flag to ignore further taps until onResume clears it, so a quick double
     * tap opens the details screen only once.
     */
    private boolean isClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        YgoLog.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.golf_search);
        Distance.SetHeader(this, true, false, getString(R.string.search_title));
        findViewById(R.id.btMenu).setOnClickListener(this);

        // This is read before the tabs are set up because the first tab depends on it:
        // MODE_HISTORY opens the history tab, and every other value opens the keyword tab.
        mCourseMode = getIntent().getIntExtra(getString(R.string.intent_course_mode), MODE_YOURGOLF);
        mRequestFromLive = getIntent().getStringExtra("request_golf_from_live");
        // A request from a live hides the step bar. It also later limits every YourGolf search to
        // YourGolf clubs and is passed on to GolfDetailsAct.
        if (mRequestFromLive != null) {
            findViewById(R.id.step_bar_layout).setVisibility(View.GONE);
        }

        edtKeyword = (EditText) findViewById(R.id.yourgolf_keyword);
        tvWarning = (TextView) findViewById(R.id.warning_text);
        lsvSearch = (ListView) findViewById(R.id.yourgolf_courses_search_new);
        lsvNeighbor = (ListView) findViewById(R.id.yourgolf_courses_neighbor_list);
        lsvHistory = (ListView) findViewById(R.id.yourgolf_courses_history);
        llKeyword = findViewById(R.id.yourgolf_keyword_search_linearlayout);
        llNeighbor = findViewById(R.id.yourgolf_courses_neighbor);

        searchAdapter = new ClubAdapter(this);
        neighborAdapter = new ClubAdapter(this);
        historyAdapter = new ClubAdapter(this);
        lsvSearch.setAdapter(searchAdapter);
        lsvNeighbor.setAdapter(neighborAdapter);
        lsvHistory.setAdapter(historyAdapter);
        // One listener serves all three lists, since every row holds a ClubObj whichever tab it is
        // in.
        AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openClub((ClubObj) parent.getItemAtPosition(position));
            }
        };
        lsvSearch.setOnItemClickListener(itemClick);
        lsvNeighbor.setOnItemClickListener(itemClick);
        lsvHistory.setOnItemClickListener(itemClick);

        ((Button) findViewById(R.id.btn_search)).setOnClickListener(this);
        ((Button) findViewById(R.id.btn_nearby)).setOnClickListener(this);
        ((Button) findViewById(R.id.btn_history)).setOnClickListener(this);
        ((Button) findViewById(R.id.yourgolf_search)).setOnClickListener(this);
        // The keyboard's search action runs the same search as the search button. Other actions
        // return false, so their default handling goes on.
        edtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKeyword();
                    return true;
                }
                return false;
            }
        });

        if (mCourseMode == MODE_HISTORY) {
            showTab(R.id.btn_history);
        } else {
            showTab(R.id.btn_search);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from GolfDetailsAct without RESULT_OK leaves this screen open, so clearing the
        // flag here lets a row be tapped again.
        isClick = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btMenu:
                // The header menu button acts as back.
                onBackPressed();
                break;
            case R.id.btn_search:
            case R.id.btn_nearby:
            case R.id.btn_history:
                showTab(v.getId());
                break;
            case R.id.yourgolf_search:
                searchKeyword();
                break;
        }
    }

    /** Shows one of the three lists; the nearby and history lists load when first shown. */
    private void showTab(int tabId) {
        llKeyword.setVisibility(tabId == R.id.btn_search ? View.VISIBLE : View.GONE);
        edtKeyword.setVisibility(tabId == R.id.btn_search ? View.VISIBLE : View.GONE);
        findViewById(R.id.yourgolf_search).setVisibility(tabId == R.id.btn_search ? View.VISIBLE : View.GONE);
        lsvSearch.setVisibility(tabId == R.id.btn_search ? View.VISIBLE : View.GONE);
        llNeighbor.setVisibility(tabId == R.id.btn_nearby ? View.VISIBLE : View.GONE);
        lsvNeighbor.setVisibility(tabId == R.id.btn_nearby ? View.VISIBLE : View.GONE);
        lsvHistory.setVisibility(tabId == R.id.btn_history ? View.VISIBLE : View.GONE);
        // Any earlier warning, such as no results or no position, is cleared on every tab switch.
        tvWarning.setText("");
        // A tab is fetched only while its adapter is empty, so a tab is normally fetched once. A
        // search that found nothing leaves the adapter empty, so showing that tab again fetches
        // again. The keyword tab never loads by itself.
        if (tabId == R.id.btn_nearby && neighborAdapter.isEmpty()) {
            searchNearby();
        } else if (tabId == R.id.btn_history && historyAdapter.isEmpty()) {
            if (!isNetworkAvailable()) {
                Utils.ToastNoNetwork(this);
            } else {
                new SearchTask(SearchTask.HISTORY, null, 0, 0).execute();
            }
        }
    }

    /** A blank keyword sends nothing: the keyboard closes and the list stays as it is. */
    private void searchKeyword() {
        String keyword = edtKeyword.getText().toString().trim();
        // The keyboard closes before the checks, so it goes away even when nothing is sent.
        hideKeyboard();
        if (keyword.isEmpty()) {
            return;
        }
        if (!isNetworkAvailable()) {
            Utils.ToastNoNetwork(this);
            return;
        }
        // The OOB course mode sends the keyword to the OOB service, and every other mode uses the
        // YourGolf keyword search; the 0 coordinates go unused.
        new SearchTask(mCourseMode == MODE_OOB ? SearchTask.OOB : SearchTask.KEYWORD, keyword, 0, 0).execute();
    }

    private void searchNearby() {
        // When checkPermissionRequirement reports true, the search stops here. A later grant comes
        // back through onRequestPermissionsResult, which calls this method again.
        if (checkPermissionRequirement(PERMISSION_LOCATION)) {
            return;
        }
        if (!isNetworkAvailable()) {
            Utils.ToastNoNetwork(this);
            return;
        }
        // The searching message stays until gotLocation replaces it.
        tvWarning.setText(R.string.searching_gps_loc);
        // A lookup still running is stopped first, so only the newest lookup can deliver a
        // position.
        if (mMyLocation != null) {
            mMyLocation.stopLocation();
        }
        mMyLocation = new MyLocation();
        // false from getLocation means the lookup did not start, so the message is set at once.
        if (!mMyLocation.getLocation(this, locationResult)) {
            tvWarning.setText(R.string.location_undetermined_message);
        }
    }

    /** Delivered on the main thread, once; null when no position could be found. */
    public MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
        @Override
        public void gotLocation(final Location location) {
            runOnUiThread(new Runnable() {
                public void run() {
                    // A position that arrives after the screen began finishing is dropped instead
                    // of starting a search.
                    if (isFinishing()) {
                        return;
                    }
                    if (location == null) {
                        tvWarning.setText(R.string.location_undetermined_message);
                    } else {
                        tvWarning.setText("");
                        // The coordinates go to SearchTask as doubles and become strings only when
                        // the request is built.
                        new SearchTask(SearchTask.NEARBY, null, location.getLatitude(), location.getLongitude()).execute();
                    }
                }
            });
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant of the location request restarts the nearby search. A denial or an empty
        // result array leaves the tab as it was.
        if (requestCode == PERMISSION_LOCATION && grantResults.length > 0
                && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            searchNearby();
        }
    }

    private void openClub(ClubObj club) {
        // A null row, or a tap while a details screen is already being opened, is ignored.
        if (isClick || club == null) {
            return;
        }
        isClick = true;
        mSelectedClub = club;
        Intent intent = new Intent(this, GolfDetailsAct.class);
        intent.putExtra(getString(R.string.intent_club), club);
        // The details screen is always told this is not history mode, even when the club came from
        // the history tab.
        intent.putExtra(getString(R.string.intent_search_history_mode), false);
        // These values are passed through from this screen's own intent, with false and 0 when
        // they were not given.
        intent.putExtra("KEY_FROM_SCORE_AGENCY", getIntent().getBooleanExtra("KEY_FROM_SCORE_AGENCY", false));
        intent.putExtra("KEY_IS_WEB_CHARGE_USER", getIntent().getIntExtra("KEY_IS_WEB_CHARGE_USER", 0));
        if (mRequestFromLive != null) {
            intent.putExtra("request_golf_from_live", mRequestFromLive);
        }
        // Request code 0 is the only one used, so onActivityResult does not check it.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the details screen (a club taken for a live, or a round started after
        // it) ends the search too, handing the club back to whoever opened it.
        if (resultCode == RESULT_OK) {
            // Copying data keeps whatever the details chain returned, and the club is added on top
            // of it; with no data, a fresh intent carries only the club.
            Intent result = data != null ? new Intent(data) : new Intent();
            result.putExtra(getString(R.string.intent_club), mSelectedClub);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a running lookup so that no position is delivered after the screen is gone.
        if (mMyLocation != null) {
            mMyLocation.stopLocation();
        }
        super.onDestroy();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(edtKeyword.getWindowToken(), 0);
        }
    }

    private void showResult(int type, List<ClubObj> clubs) {
        // KEYWORD and OOB results both land in the keyword list; only NEARBY and HISTORY have
        // lists of their own.
        ClubAdapter adapter = type == SearchTask.NEARBY ? neighborAdapter
                : type == SearchTask.HISTORY ? historyAdapter : searchAdapter;
        // Clearing first makes each search replace the list rather than add to it.
        adapter.clear();
        adapter.addAll(clubs);
        adapter.notifyDataSetChanged();
        // An empty answer leaves an empty list with the no-result message, and any other answer
        // clears the warning.
        tvWarning.setText(clubs.isEmpty() ? getString(R.string.search_no_result) : "");
    }

    /** Clubs of an OOB search: its courses grouped by club name. */
    static List<ClubObj> clubsOfCourses(List<Course> courses) {
        // The LinkedHashMap keeps clubs in the order their first course appears. For example,
        // courses East (club A), B1 (club B) and West (club A) give club A holding East and West,
        // followed by club B.
        Map<String, ClubObj> clubs = new LinkedHashMap<String, ClubObj>();
        for (Course course : courses) {
            ClubObj club = clubs.get(course.getClubName());
            if (club == null) {
                // Club details, including the OOB id, come from the first course of each club
                // name; later courses of that club only add themselves to its course list.
                club = new ClubObj();
                club.setClubName(course.getClubName());
                club.setAddress(course.getAddress());
                club.setCountry(course.getCountry());
                club.setPhoneNumber(course.getPhoneNumber());
                club.setUrl(course.getUrl());
                club.setExtType("oobgolf");
                club.setExtId(course.getOobId());
                club.setCourses(new ArrayList<Course>());
                clubs.put(course.getClubName(), club);
            }
            club.getCourses().add(course);
        }
        return new ArrayList<ClubObj>(clubs.values());
    }

    /**
     * Runs one request off the main thread and hands the clubs to showResult; type chooses both
     * the service and the list the result goes to.
     */
    private class SearchTask extends AsyncTask<Void, Void, List<ClubObj>> {
        static final int KEYWORD = 0;
        static final int NEARBY = 1;
        static final int HISTORY = 2;
        static final int OOB = 3;

        private final int type;
        private final String keyword;
        private final double lat;
        private final double lng;
        private final String authToken;
        private final String app;

        /**
         * keyword is used only by KEYWORD and OOB, and lat and lng only by NEARBY.
         */
        SearchTask(int type, String keyword, double lat, double lng) {
            this.type = type;
            this.keyword = keyword;
            this.lat = lat;
            this.lng = lng;
            // The token and the app name are read when the task is built on the main thread, not
            // in doInBackground.
            this.authToken = Distance.getAuthTokenLogin(SearchCourse.this);
            // The app value is the text android followed by the version name, so version 3.2 gives
            // android3.2.
            this.app = "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName());
        }

        @Override
        protected void onPreExecute() {
            showProgressDialog();
        }

        @Override
        protected List<ClubObj> doInBackground(Void... voids) {
            // The OOB search sends only the name, with no token or app value.
            if (type == OOB) {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("name", keyword);
                CourseSearchResult result = new OobCourseSearchAPI(SearchCourse.this).getSearchResult(params);
                return clubsOfCourses(result.getCourses());
            }
            if (type == HISTORY) {
                // The history request takes an Object map, so page goes as the number 1, while the
                // other searches send the text 1.
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("auth_token", authToken);
                params.put("app", app);
                params.put("page", 1);
                if (mRequestFromLive != null) {
                    // From a live, the history request carries only_yourgolf2, while the keyword
                    // and nearby searches carry only_yourgolf.
                    params.put("only_yourgolf2", "1");
                }
                return new HistoryClubAPI().getSearchResult(params);
            }
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("auth_token", authToken);
            params.put("app", app);
            params.put("page", "1");
            if (type == NEARBY) {
                params.put("lat", String.valueOf(lat));
                params.put("lng", String.valueOf(lng));
            } else {
                params.put("keywords", keyword);
            }
            if (mRequestFromLive != null) {
                params.put("only_yourgolf", "1");
            }
            return new CourseSearchJsonAPI().getSearchResult(params).getClubs();
        }

        @Override
        protected void onPostExecute(List<ClubObj> clubs) {
            // The progress dialog always closes, but the lists are filled only while the screen is
            // not finishing.
            dismissProgressDialog();
            if (!isFinishing()) {
                showResult(type, clubs);
            }
        }
    }

    /** Rows of the club lists: club name, then address. */
    private static class ClubAdapter extends ArrayAdapter<ClubObj> {
        private final LayoutInflater mInflater;

        ClubAdapter(Context context) {
            // The adapter starts from an empty list of its own that showResult fills. Resource 0
            // is never inflated because getView inflates its own row.
            super(context, 0, new ArrayList<ClubObj>());
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they are, and the text is rewritten for every position.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.search_course_list, parent, false);
            }
            ClubObj club = getItem(position);
            // A null address counts as empty, so such a club shows its name alone; otherwise the
            // name and the address take two lines.
            String address = club.getAddress() == null ? "" : club.getAddress();
            ((TextView) convertView.findViewById(R.id.course_name_item)).setText(
                    address.isEmpty() ? club.getClubName() : club.getClubName() + "\n" + address);
            return convertView;
        }
    }
}
