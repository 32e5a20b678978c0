/*
 * Shows the user's played courses as a paged list fetched from the server for a period filter
 * taken from the launch intent, and hands the chosen course back to the caller. onCreate builds
 * the list and asks for page 1. callApi runs one HttpTask whose success path parses the response
 * and posts the page to showCourseList on the UI thread, while failures roll mCurrentPage back
 * through restorePage. mCurrentPage is the shared paging state: refresh resets it to 1, and the
 * "more" footer (by touch or D-pad) advances it before each request. Picking a row, or all courses
 * with a null course, sets RESULT_OK with that course, finishes, and may also send a local
 * broadcast.
 */
package com.nordatra.golf.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.domain.ChoiceItem;
import com.nordatra.golf.domain.PlayedCourse;
import com.nordatra.golf.parser.PlayedCourseParser;
import com.nordatra.golf.task.MultiTaskExecutor;
import com.nordatra.golf.utils.AppCommonUtil;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.HttpTask;
import com.nordatra.golf.web.HttpTaskProducer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;

public class CourseListAct extends GolfActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Extra key for the chosen PlayedCourse, used both in the result intent and in the local
     * broadcast; in the broadcast its absence means all courses.
     */
    public static final String COURSE_FILTER_KEY    = "COURSE_FILTER_KEY";
    /**
     * Extra read in onCreate as a Parcelable ChoiceItem; its year and last month become query
     * parameters of every page request.
     */
    public static final String PERIOD_FILTER_KEY    = "PERIOD_FILTER_KEY";
    /**
     * When this flag is false, closing with a selection also sends the
     * "sortByPlayedCourseReceiver" broadcast.
     */
    public static final String IS_FROM_DETAIL_SCREEN = "IS_FROM_DETAIL_SCREEN";

    /**
     * Read again on each request; true narrows round_type to "1,0.5,1.5" instead of "all".
     */
    public static final String IS_FROM_ANALYSIS_KEY = "IS_FROM_ANALYSIS_KEY";

    /**
     * Prefix of the data object attached to the load-more footer, which lets dispatchKeyEvent tell
     * that footer apart from course rows.
     */
    private static final String DATA_FOOTER_MORE = "MORE_";

    private PlayedCourseAdapter mHistoryAdapter;
    private ListView            mListView;
    private View                mFooterHistoryView;
    private View                mFooterMoreHistoryView;
    private ContextUtil mContextUtil;

    private Button btMore;
    /**
     * Period filter from the intent; it stays null when the intent has no extras.
     */
    private ChoiceItem mPeriodItem;
    /**
     * 1-based page of the latest request; it is incremented before load-more and rolled back by
     * restorePage on failure.
     */
    private int     mCurrentPage = 1;

    /**
     * Stays true only when the intent has no extras at all; with extras but no such key,
     * Bundle.getBoolean gives false.
     */
    private boolean isFromDetailScreen = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.played_course);
        // Stays canceled until a course or all courses is chosen, so leaving with back returns
        // RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);
        // set up window
        Distance.SetHeader(this, true, true, getString(R.string.played_courses_title));
        View mBackView = findViewById(R.id.btMenu);
        mBackView.setOnClickListener(this);

        Button filterView = (Button) this.findViewById(R.id.top_edit);
        filterView.setText(getString(R.string.refresh));
        filterView.setOnClickListener(this);

        mContextUtil = new ContextUtil(getApplicationContext());
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mPeriodItem = extras.getParcelable(PERIOD_FILTER_KEY);
            isFromDetailScreen = extras.getBoolean(IS_FROM_DETAIL_SCREEN);
        }

        findViewById(R.id.tvSelectedAllCourse).setOnClickListener(this);

        // The list and adapter are set up before callApi because the response path writes into
        // them.
        setupListView();
        callApi();
    }

    private void setupListView() {
        mHistoryAdapter = new PlayedCourseAdapter(this, R.layout.played_course_item, new ArrayList<PlayedCourse>());

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The empty-result footer is a single centered text row; it starts attached and
        // unselectable until the first page arrives.
        mFooterHistoryView = inflater.inflate(android.R.layout.simple_list_item_1, mListView, false);
        TextView textView = (TextView) mFooterHistoryView.findViewById(android.R.id.text1);
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setText(getResources().getString(R.string.search_no_result));
        textView.setGravity(Gravity.CENTER);

        // The load-more footer holds btnMoreResult and is attached only while more pages remain.
        mFooterMoreHistoryView  = inflater.inflate(R.layout.more_result_item, mListView, false);
        btMore = (Button) mFooterMoreHistoryView.findViewById(R.id.btnMoreResult);
        btMore.setOnClickListener(this);

        mListView = (ListView) findViewById(R.id.course_list);
        // The footer is added before setAdapter, which older platform versions require so that
        // ListView wraps the adapter with footer support.
        mListView.addFooterView(mFooterHistoryView, null, false);
        mListView.setAdapter(mHistoryAdapter);
        mListView.setDivider(null);
        mListView.setCacheColorHint(Color.TRANSPARENT);
        mListView.setOnItemClickListener(this);
        // On small devices D-pad left and right from the list move focus to the back and refresh
        // buttons.
        if(Distance.isSmallDevice(this))
        {
        	mListView.setNextFocusLeftId(R.id.btMenu);
        	mListView.setNextFocusRightId(R.id.top_edit);
        }
    }

    private ProgressDialog createProgressDialog() {
        // Set up progress dialog
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setIndeterminate(true);
        // Not cancelable, so the user cannot close it while the request runs; only the executor's
        // onPostExecute dismisses it.
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.msg_now_loading));
        return dialog;
    }

    /**
     * Requests page mCurrentPage with the current period filter; callers set mCurrentPage first (1
     * for refresh, +1 for load-more).
     */
    private void callApi(){
        final ProgressDialog dialog = createProgressDialog();

        final ArrayList<com.nordatra.golf.task.Task> taskList = new ArrayList<>();
        HttpTask task = createGetPlayedCourseTask(mPeriodItem, mCurrentPage);
        taskList.add(task);
        // Executor over a one-task list; the blocking dialog is shown in onPreExecute and
        // dismissed in onPostExecute.
        MultiTaskExecutor executor = new MultiTaskExecutor(taskList, taskList.size()) {
            @Override
            protected void onPreExecute() {
                dialog.show();
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                dialog.dismiss();
            }
        };
        executor.execute();
    }

    /**
     * Merges one parsed page into the adapter and rebuilds the footers. On page 1 with existing
     * rows the adapter is cleared and row 0 is selected; on later pages the previous last row is
     * selected. Example: 20 rows are shown and page 2 brings 20 more; scrollPosition is 20, drops
     * to 19, and row 19 is selected.
     */
    private void showCourseList(ArrayList<PlayedCourse> list, int totalPage) {
        YgoLog.e("CanNC", "totalPage: " + totalPage);
        // -1 means the current selection is left alone.
        int scrollPosition = -1;
        // On the very first load the adapter is empty, so the else branch runs and selects row 0.
        if (mCurrentPage == 1 && mHistoryAdapter.getCount() > 0) {
            mHistoryAdapter.clear();
            scrollPosition = 0;
        } else if (list != null){
            // remove "more" button focus before adding new data
            mFooterMoreHistoryView.clearFocus();
            scrollPosition = mHistoryAdapter.getCount();
            if(scrollPosition > 1){
                scrollPosition--;
            }
        }
        for (PlayedCourse item : list) {
            mHistoryAdapter.add(item);
        }
        // The footer is removed and re-added each time so it stays last and its data names the
        // page just loaded, for example "MORE_2" after page 2; it returns only while totalPage
        // exceeds mCurrentPage.
        mListView.removeFooterView(mFooterMoreHistoryView);
        if(totalPage > mCurrentPage){
            mListView.addFooterView(mFooterMoreHistoryView, DATA_FOOTER_MORE + mCurrentPage, true);
        }
        mListView.removeFooterView(mFooterHistoryView);
        // The no-result row appears whenever the page just received is empty, including a later
        // page.
        if(list.size() == 0){
            mListView.addFooterView(mFooterHistoryView, null, false);
        }

        // Focus goes to the list so D-pad input, including the center key handled in
        // dispatchKeyEvent, acts on the selected row.
        if (scrollPosition >= 0) {
            mListView.setSelection(scrollPosition);
            mListView.requestFocus();
        }
        mListView.deferNotifyDataSetChanged();
    }

    /**
     * Rolls mCurrentPage back after a failed request for that page, on the UI thread where the
     * counter is otherwise changed. It steps back only when the counter still equals the failed
     * page and is above 1, so a refresh that reset it to 1 meanwhile is kept. Example: load-more
     * moves 2 to 3, page 3 fails, the counter returns to 2, and the next tap asks for 3 again.
     */
    private void restorePage(final int page) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (page > 1 && mCurrentPage == page) {
                    mCurrentPage--;
                }
            }
        });
    }

    /**
     * Builds the GET request for one page and wires its callbacks; the parameter shadows the
     * field, so the period passed in is what the URL uses, and currentPage is captured so a
     * failure rolls back exactly that page.
     */
    private HttpTask createGetPlayedCourseTask(ChoiceItem mPeriodItem, final int currentPage){
        Uri.Builder builder =  Uri.parse(Constant.URL_PLAYED_COURSES).buildUpon()
                .appendQueryParameter("auth_token", mContextUtil.getAuthToken())
                .appendQueryParameter("year", ""+ mPeriodItem.getYear())
                .appendQueryParameter("last_month", "" + mPeriodItem.getLastMonth())
                .appendQueryParameter("page", "" + currentPage )
                .appendQueryParameter("only_yourgolf2", "1");

        // If a year is selected, limit the range to that year
        if (mPeriodItem.getYear() != 0) {
            // A non-zero year adds a range from the start of that year to the start of the next,
            // for example year Y gives from = start of Y and to = start of Y+1, both as returned
            // by AppCommonUtil.getYearBeginningInSecond.
            builder.appendQueryParameter("from", AppCommonUtil.getYearBeginningInSecond(mPeriodItem.getYear()));
            builder.appendQueryParameter("to", AppCommonUtil.getYearBeginningInSecond(mPeriodItem.getYear() + 1));
        }

        boolean isFromAnalysis = getIntent().getBooleanExtra(IS_FROM_ANALYSIS_KEY,false);

        YgoLog.e("TAYPVS","TAYPVS => createGetPlayedCourseTask "+ isFromAnalysis);
        // round_type is "all" by default; from the analysis screen only the listed round types are
        // requested.
        if(isFromAnalysis == false) {
            builder.appendQueryParameter("round_type", "all");
        }else {
            builder.appendQueryParameter("round_type", "1,0.5,1.5");
        }

        HttpTaskProducer producer = new HttpTaskProducer(builder.toString());

        HttpTask task = producer.produceTaskForGet();
        // Parsing runs inside the HTTP callback; only the finished list reaches views, and it is
        // posted to the UI thread.
        task.setOnSucessListener(new HttpTask.OnSucessListener() {
            @Override
            public void onSuccess(HttpResponse response) {
                try {
                    PlayedCourseParser.parse(response, new PlayedCourseParser.PlayedCourseParserListener() {
                        @Override
                        public void onFinished(final ArrayList<PlayedCourse> result, final int totalPage) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showCourseList(result, totalPage);
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    // A parse failure is logged and the page counter goes back; the list stays as it was.
                    YgoLog.e("CanNC", "parse error on ScoreAnalysisParser", e);
                    restorePage(currentPage);
                }
            }
        });
        task.setOnErrorListener(new HttpTask.OnErrorListener() {
            @Override
            public void onError(final Constant.ErrorServer error) {
                // restorePage posts its own work to the UI thread, so it can be called directly
                // from this callback.
                restorePage(currentPage);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mContextUtil.handleErrorStatus(error);
                    }
                });
            }
        });

        return task;
    }

    /**
     * Row view holder, stored as the row view's tag so findViewById runs once per inflated row.
     */
    private class PlayedCourseHolder {
        TextView tvClubName;
        TextView tvCourseName;
        TextView tvScoreCardCount;
    }

    /**
     * Adapter backed by the list passed in; items is that same list, so rows added through
     * ArrayAdapter.add are what getView reads by position.
     */
    private class PlayedCourseAdapter extends ArrayAdapter<PlayedCourse>  {
        private int resourceId;
        private PlayedCourseHolder holder;
        private List<PlayedCourse> items;

        public PlayedCourseAdapter(Context context, int resourceId, List<PlayedCourse> objects) {
            super(context, resourceId, objects);
            this.resourceId = resourceId;
            this.items = objects;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent){
            final PlayedCourse course = items.get(position);
            // A new row is inflated only when the ListView has none to recycle; otherwise the
            // holder is taken from the recycled row's tag.
            if( convertView == null){
                convertView = LayoutInflater.from(getContext()).inflate(resourceId, null);
                holder = null;
                holder = new PlayedCourseHolder();
                holder.tvScoreCardCount = (TextView)convertView.findViewById(R.id.tvScoreCardCount);
                holder.tvClubName = (TextView)convertView.findViewById(R.id.tvClubName);
                holder.tvCourseName = (TextView)convertView.findViewById(R.id.tvCourseName);

                convertView.setTag(holder);
            } else {
                holder = (PlayedCourseHolder) convertView.getTag();
            }

            // The count is turned into text so the String overload of setText is used rather than
            // treating an int as a resource id.
            holder.tvScoreCardCount.setText(""+course.getScoreCardsCount());
            holder.tvClubName.setText(course.getClubName());
            holder.tvCourseName.setText(course.getName());

            return convertView;
        }
    }

    /**
     * Returns the choice to the caller: puts the course (null for all courses) into this
     * activity's launch intent, sets RESULT_OK, and finishes. When the screen was not opened from
     * the detail screen it also sends a local broadcast with action "sortByPlayedCourseReceiver",
     * carrying the course only when it is non-null.
     */
    private void closePageAndSentIntentBackToGolfTopActivity(PlayedCourse playedCourse){
        final Intent intent = getIntent();
        intent.putExtra(COURSE_FILTER_KEY, playedCourse);
        setResult(Activity.RESULT_OK, intent);
        finish();

        if (!isFromDetailScreen) {
            final Intent intentFilter = new Intent("sortByPlayedCourseReceiver");
            if (playedCourse != null) {
                intentFilter.putExtra(COURSE_FILTER_KEY, playedCourse);
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intentFilter);
        }
    }

    /**
     * The page advances only when the network is available, so an offline tap leaves mCurrentPage
     * unchanged and shows a message instead.
     */
    private void callLoadMore() {
        if (!isNetworkAvailable()) {
            notifyMessage(R.string.network_erro_or_not_connet);
        } else {
            mCurrentPage++;
            callApi();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btMenu:
                onBackPressed();
                break;
            case R.id.tvSelectedAllCourse:
                closePageAndSentIntentBackToGolfTopActivity(null);
                break;
            case R.id.btnMoreResult:
                callLoadMore();
                break;
            case R.id.top_edit:
                // Refresh restarts at page 1, which makes showCourseList clear the existing rows.
                mCurrentPage = 1;
                callApi();
                break;
            default:
                break;
        }
    }

    /**
     * On release of the D-pad center key with the list focused, a selected load-more footer,
     * recognized by its "MORE_" data string, loads the next page and consumes the event; every
     * other key goes to the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if(keyEvent.getAction() == KeyEvent.ACTION_UP) {
            final int action = keyEvent.getKeyCode();
            switch (action) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    final View viewOnFocus = this.getCurrentFocus();
                    if(viewOnFocus != null && viewOnFocus.getId() == R.id.course_list) {
                        final Object selectedItem = ((ListView)viewOnFocus).getSelectedItem();
                        YgoLog.e("CanNC", "---> SelectedItem: " + selectedItem);

                        if (selectedItem != null && selectedItem instanceof String
                                && ((String) selectedItem).startsWith(DATA_FOOTER_MORE)) {
                            callLoadMore();
                            return true;
                        }
                    }
                    break;
            }
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * Rows map to PlayedCourse; the load-more footer's data is a String, so a click delivered for
     * that row fails the cast and is only logged by the catch.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            PlayedCourse playedCourse = (PlayedCourse)adapterView.getItemAtPosition(position);
            closePageAndSentIntentBackToGolfTopActivity(playedCourse);
        } catch (Exception e) {
            YgoLog.e("CanNC", "CourseListAtc: crash at " + position, e);
        }
    }
}
