/*
 * Runs a full-screen filter dialog for the analysis screen. The user picks a period, a course, a
 * category and two on/off toggles (t1, t2). Starting values come from the default
 * SharedPreferences and are written back only when Done is pressed. onViewCreated wires the
 * buttons, then initView builds the period adapter and finds the views, and loadData restores the
 * saved state and starts a score-card summary request whose keys rebuild the period choices. After
 * every change, isDefaultSetting is checked again to enable or disable Clear, and closing always
 * notifies the host activity through FilterDialogListener.
 */
package com.nordatra.golf.activity.detail_analysis.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.CourseListAct;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.detail_analysis.AuTotalAnalysisActNew;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.domain.ChoiceItem;
import com.nordatra.golf.domain.PlayedCourse;
import com.nordatra.golf.domain.ScoreCardSummary;
import com.nordatra.golf.parser.ScoreCardSummaryParser;
import com.nordatra.golf.task.MultiTaskExecutor;
import com.nordatra.golf.task.Task;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.HttpTask;
import com.nordatra.golf.web.HttpTaskProducer;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import org.apache.http.HttpResponse;

public class FilterDialogFragment extends DialogFragment implements View.OnClickListener {

    private TextView mPeriodTextView;
    private TextView mCourseTextView;
    private PlayedCourse mInitCourse;
    /**
     * Selected course; null means all courses. It is set by loadData, by updateCourse and by a
     * period pick, and saveData stores null as an empty string.
     */
    private PlayedCourse mCurrentCourse;
    private TextView mCategoryTextView;
    private Button mBtnClear;
    /**
     * Selected period. loadData restores it only while it is null, so a value already held by this
     * instance is kept.
     */
    private ChoiceItem mCurrentPeriodItem;
    /**
     * Source of the period choices. updateAnalysisPeriod rebuilds it, and showFilterPeriodDialog
     * turns each item into a button.
     */
    private ArrayAdapter<ChoiceItem> mChooseItems;
    private ContextUtil mContextUtil;
    private boolean filterFromTop;
    private SharedPreferences preferences;

    private TextView t1;
    private TextView t2;
    /**
     * Shared index into the parallel categoryValue and categoryName arrays. Clear and the "all"
     * category button set it to 0, and it is saved as an int.
     */
    private int categoryFilterIndex = 0;
    /**
     * Parallel to categoryValue and read from resources in initView. An entry whose value is "-1"
     * is shown with the "all" category text instead of its name.
     */
    private String[] categoryName;
    private String[] categoryValue;


    /**
     * closeDialog casts the host activity to this type, so an activity that does not implement it
     * makes closing throw ClassCastException.
     */
    public interface FilterDialogListener {
        void onFinishFilterDialog();
    }

    private View mainView;

    public FilterDialogFragment() {
    }

    /**
     * Takes no arguments because every piece of filter state is read from SharedPreferences in
     * loadData.
     */
    public static FilterDialogFragment newInstance() {
        FilterDialogFragment frag = new FilterDialogFragment();
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mainView = inflater.inflate(R.layout.total_analysis_filter_layout_fragment, container);

        return mainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RelativeLayout filterMenuLayout = (RelativeLayout) view.findViewById(R.id.filter_menu_layout);
        filterMenuLayout.setBackgroundColor(getResources().getColor(R.color.white));
        // Built from the application context. It supplies the auth token for the summary request
        // and handles server errors.
        mContextUtil = new ContextUtil(getActivity().getApplicationContext());

        //TextView
        TextView title = (TextView) view.findViewById(R.id.top_title);
        title.setTextColor(getResources().getColor(R.color.au_analysis_main_green_color));
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        title.setText(R.string.analysis_title_new);

        //Button
        Button menu = (Button) view.findViewById(R.id.btMenu);
        menu.setOnClickListener(this);
        menu.setBackground(getResources().getDrawable(R.color.transparent));
        menu.setTextColor(getResources().getColor(R.color.au_analysis_main_green_color));
        menu.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        menu.setText(R.string.cancel);
        ViewGroup.LayoutParams layoutParams = menu.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        menu.setLayoutParams(layoutParams);
        menu.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_back, 0, 0, 0);
        // The right-hand header button has no role in this dialog, so it is hidden.
        Button rightInation = (Button) view.findViewById(R.id.top_edit);
        rightInation.setVisibility(View.GONE);

        //Button
        mBtnClear = (Button) view.findViewById(R.id.filter_clear);
        mBtnClear.setOnClickListener(this);
        Button doneBtn = (Button) view.findViewById(R.id.filter_done);
        doneBtn.setOnClickListener(this);

        // Order matters here. initView must run first because loadData reads the preferences, the
        // toggles, the text views and the category arrays it sets up. The Clear state comes last
        // because isDefaultSetting reads what loadData restored.
        initView();

        loadData();
        setButtonClearStatus(isDefaultSetting());
    }

    /**
     * Expands the dialog to fill the screen.
     */
    @Override
    public void onResume() {
        // getDialog() returns the dialog window that the fragment shows in. Its attributes are set
        // to fill the screen before super.onResume() runs.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Cancel closes without saving, while Done persists the choices first. Both notify the
        // listener. The three filter rows open their own pickers, and changes stay in memory until
        // Done.
        switch (view.getId()) {
            case R.id.btMenu:
                closeDialog();
                break;
            case R.id.filter_clear:
                clearData();
                break;

            case R.id.filter_done:
                saveData();
                closeDialog();
                break;
            case R.id.analysis_filter_item_course:
                startActivityCourseList();
                break;

            case R.id.analysis_filter_item_period:
                showFilterPeriodDialog();
                break;

            case R.id.analysis_filter_item_category:
                showDialogCategory();
                break;

            default:
                break;
        }
    }

    /**
     * true gives a gray border, gray text and a disabled button, and false gives green and
     * enabled. For example, after clearData restores the defaults, isDefaultSetting usually
     * returns true and Clear greys out.
     */
    private void setButtonClearStatus(boolean isDefaultSelection) {
        //default selection => disabled button
        int bgButton = isDefaultSelection
                ? R.drawable.bg_round_border_gray_bold : R.drawable.bg_round_border_green_bold;
        int txtColor = isDefaultSelection ? R.color.gray8 : R.color.in_score_dark_green2;
        mBtnClear.setBackgroundResource(bgButton);
        mBtnClear.setTextColor(getResources().getColor(txtColor));
        mBtnClear.setEnabled(!isDefaultSelection);
    }

    /**
     * The listener is called before dismiss() on both Cancel and Done, so the activity can react
     * while the fragment is still attached.
     */
    private void closeDialog() {
        FilterDialogFragment.FilterDialogListener listener = (FilterDialogFragment.FilterDialogListener) getActivity();
        if (listener != null) {
            listener.onFinishFilterDialog();
        }
        dismiss();
    }

    private void initView() {
        // The app-wide default preferences hold every filter key read and written below.
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        filterFromTop = preferences.getBoolean(Constant.FILTER_FROM_TOP, false);
        // When not opened from the top screen, this marks the filter as coming from history
        // detail. The flag is written asynchronously with apply() and is never reset here.
        if (!filterFromTop) {
            preferences.edit().putBoolean(Constant.FILTER_FROM_HISTORY_DETAIL, true).apply();
        }
        // getView uses the base single-choice row and replaces its text with the item's label in
        // black.
        mChooseItems = new ArrayAdapter<ChoiceItem>(getActivity(), android.R.layout.simple_list_item_single_choice) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(this.getItem(position).getLabel());
                view.setTextColor(Color.BLACK);
                return view;
            }
        };

        // Fills the choices with the current year, three months, six months and all before the
        // network reply, so the period picker is never empty.
        updateAnalysisPeriod(null);


        mainView.findViewById(R.id.analysis_filter_item_course).setOnClickListener(this);
        mainView.findViewById(R.id.analysis_filter_item_period).setOnClickListener(this);
        mainView.findViewById(R.id.analysis_filter_item_category).setOnClickListener(this);

        t1 = (TextView) mainView.findViewById(R.id.t1);
        t2 = (TextView) mainView.findViewById(R.id.t2);

        // A tap only flips the selection and label. Nothing is saved until Done, and the Clear
        // state is refreshed on every toggle.
        t1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t1.setSelected(!t1.isSelected());
                t1.setText(t1.isSelected() ? getText(R.string.t1_on) : getText(R.string.t1_of));
                setButtonClearStatus(isDefaultSetting());
            }
        });
        t2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                t2.setSelected(!t2.isSelected());
                t2.setText(t2.isSelected() ? getText(R.string.t2_on) : getText(R.string.t2_of));
                setButtonClearStatus(isDefaultSetting());
            }
        });

        categoryValue = getResources().getStringArray(R.array.category_select_value);
        categoryName = getResources().getStringArray(R.array.category_select_name);
        View viewFilter = mainView.findViewById(R.id.analysis_filter_item);
        // On small devices, the filter container takes focus and arrow-key focus is routed to the
        // header buttons.
        if (Distance.isSmallDevice(getActivity())) {
            viewFilter.setFocusable(true);
            viewFilter.setNextFocusLeftId(R.id.btMenu);
            viewFilter.setNextFocusRightId(R.id.top_edit);
            viewFilter.setNextFocusUpId(R.id.top_edit);
            View positionScrollView = mainView.findViewById(R.id.scrollView);
            positionScrollView.setNextFocusLeftId(R.id.btMenu);
            positionScrollView.setNextFocusRightId(R.id.top_edit);
        }
        mPeriodTextView = (TextView) mainView.findViewById(R.id.analysis_period_text_tv);
        mCourseTextView = (TextView) mainView.findViewById(R.id.analysis_course_text_tv);
        mCategoryTextView = (TextView) mainView.findViewById(R.id.analysis_category_text_tv);
    }

    private void loadData() {
        // t1 is restored from T15_STATUS and t2 from T05_STATUS, and both default to off when the
        // key is absent.
        t1.setSelected(preferences.getBoolean(Constant.T15_STATUS, false));
        t2.setSelected(preferences.getBoolean(Constant.T05_STATUS, false));
        t1.setText(t1.isSelected() ? getText(R.string.t1_on) : getText(R.string.t1_of));
        t2.setText(t2.isSelected() ? getText(R.string.t2_on) : getText(R.string.t2_of));

        // An empty stored string, or JSON that parses to null, falls back to the default history
        // period item.
        if (mCurrentPeriodItem == null) {
            String periodJson = preferences.getString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_PERIOD_ITEM_HISTORY, "");
            if (!periodJson.equals("")) {
                mCurrentPeriodItem = new Gson().fromJson(periodJson, ChoiceItem.class);
                if (mCurrentPeriodItem == null) {
                    mCurrentPeriodItem = ChoiceItem.createDefaultItemForHistory(getActivity());
                }
            } else {
                mCurrentPeriodItem = ChoiceItem.createDefaultItemForHistory(getActivity());
            }
        }
        showPeriodTime();
        // The summary request starts after the period is restored. Its reply rebuilds only the
        // choices list and never changes mCurrentPeriodItem.
        List<Task> tasks = new ArrayList<>();
        tasks.add(createGetScoreCardSummaryTask());
        callWebAPI(tasks);
        // An empty stored course means all courses. Two separate fromJson calls give
        // mCurrentCourse and mInitCourse distinct objects.
        String courseJson = preferences.getString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_COURSE_ITEM_HISTORY, "");
        if (!TextUtils.isEmpty(courseJson)) {
            mCurrentCourse = new Gson().fromJson(courseJson, PlayedCourse.class);
            mInitCourse = new Gson().fromJson(courseJson, PlayedCourse.class);
            mCourseTextView.setText(mCurrentCourse.getClubName() + " " + mCurrentCourse.getName());
        } else {
            mCourseTextView.setText(getString(R.string.au_analysis_all_course_text));
        }
        // Defaults to 0 when nothing is stored. The stored int is used directly as an index into
        // both category arrays.
        categoryFilterIndex = preferences.getInt(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_CATEGORY_ITEM_HISTORY, 0);
        if (categoryValue[categoryFilterIndex].equals("-1")) {
            mCategoryTextView.setText(getString(R.string.fg_history_category_all));
        } else {
            mCategoryTextView.setText(categoryName[categoryFilterIndex]);
        }
    }

    /**
     * @return true if default selection else false:
     * default: by period = 'ALL'
     * course = "ALL"
     * category = "ALL"
     * T0.5 = false, T1.5 = true
     */
    private boolean isDefaultSetting() {
        // Returns true only when all five parts match. The period label contains the "all" string
        // (a substring test), the course and category texts equal their "all" strings, t2 is off
        // and t1 is on. Any single difference, such as t2 on, returns false.
        return mCurrentPeriodItem.getLabel().contains(getString(R.string.all))
                && mCourseTextView.getText().equals(getString(R.string.au_analysis_all_course_text))
                && mCategoryTextView.getText().equals(getString(R.string.fg_history_category_all))
                && !t2.isSelected()
                && t1.isSelected();
    }

    /**
     * The progress dialog is shown in onPreExecute and dismissed in onPostExecute. Because it is
     * not cancelable, the user is blocked until the executor finishes. THREAD_POOL_EXECUTOR lets
     * it run in parallel with other AsyncTasks.
     */
    private void callWebAPI(List<Task> mTasks) {
        final ProgressDialog progressDialog = createProgressDialog();
        MultiTaskExecutor asyncrole = new MultiTaskExecutor(mTasks,mTasks.size()){
            @Override
            protected void onPreExecute() {

                progressDialog.show();
            }

            @Override
            protected void onPostExecute(Void result) {
                progressDialog.dismiss();
            }
        };
        asyncrole.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Create progress dialog for web task.
     *
     * @return the progress dialog.
     */
    private ProgressDialog createProgressDialog() {
        // Indeterminate and not cancelable, with a "now loading" message. callWebAPI owns showing
        // and dismissing it.
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.msg_now_loading));
        return progressDialog;
    }

    /**
     * Create the web task to get the score card summary.
     *
     * @return the web task.
     */
    private HttpTask createGetScoreCardSummaryTask() {
        // "/summary.json" is appended to the score-card base URL. Uri.Builder encodes each query
        // value, so the app parameter is "android" followed by the version name, and round_type is
        // the literal "1,0.5,1.5".
        Uri originUri = Uri.parse(Constant.URL_V1_SCORE_CARDS + "/summary.json");
        String url = originUri.buildUpon()
                .appendQueryParameter("auth_token", mContextUtil.getAuthToken())
                .appendQueryParameter("app", "android" + GolfApplication.getVersionName())
                .appendQueryParameter("round_type", "1,0.5,1.5")
                .toString();

        HttpTask webTaskGETScoreCard = new HttpTaskProducer(url).produceTaskForGet();
        // Parsing happens on the task's callback thread, and only the adapter update moves to the
        // UI thread. A parse exception is logged and sent to Crashlytics, and the existing period
        // choices stay as they were.
        webTaskGETScoreCard.setOnSucessListener(new HttpTask.OnSucessListener() {
            @Override
            public void onSuccess(HttpResponse response) {
                try {
                    final List<ScoreCardSummary> listScoreCardSummary = ScoreCardSummaryParser.parse(response);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateAnalysisPeriod(listScoreCardSummary);
                        }
                    });
                } catch (Exception e) {
                    YgoLog.e("Error", "parse error on ScoreCardSummaryParser", e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        // Server errors are passed to ContextUtil on the UI thread, and the period list is left
        // unchanged.
        webTaskGETScoreCard.setOnErrorListener(new HttpTask.OnErrorListener() {
            @Override
            public void onError(final Constant.ErrorServer errorServer) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mContextUtil.handleErrorStatus(errorServer);
                    }
                });
            }
        });
        return webTaskGETScoreCard;
    }

    /**
     * Update the current course.
     *
     * @param playedCourse the course, or null for all courses.
     */
    public void updateCourse(PlayedCourse playedCourse) {
        // Null switches to all courses. Either branch refreshes the Clear button, and nothing is
        // persisted until Done.
        if (playedCourse != null) {
            mCurrentCourse = playedCourse;
            mCourseTextView.setText(mCurrentCourse.getClubName() + " " + mCurrentCourse.getName());
        } else {
            mCurrentCourse = null;
            mCourseTextView.setText(getString(R.string.au_analysis_all_course_text));
        }
        setButtonClearStatus(isDefaultSetting());
    }

    private void saveData() {
        SharedPreferences.Editor editor = preferences.edit();
        // The flag is read from preferences again here rather than from filterFromTop. When it is
        // set, both the current and the _HISTORY keys are written, and otherwise only the _HISTORY
        // keys are.
        if (preferences.getBoolean(Constant.FILTER_FROM_TOP, false)) {
            if (mCurrentPeriodItem != null) {
                editor.putString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_PERIOD_ITEM, new Gson().toJson(mCurrentPeriodItem));
                editor.putString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_PERIOD_ITEM_HISTORY, new Gson().toJson(mCurrentPeriodItem));
            }
            if (mCurrentCourse != null) {
                editor.putString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_COURSE_ITEM, new Gson().toJson(mCurrentCourse));
                editor.putString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_COURSE_ITEM_HISTORY, new Gson().toJson(mCurrentCourse));
            } else {
                // An empty string stands for all courses, which loadData reads back as such
                // through its TextUtils.isEmpty check.
                editor.putString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_COURSE_ITEM, "");
                editor.putString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_COURSE_ITEM_HISTORY, "");
            }
            editor.putInt(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_CATEGORY_ITEM, categoryFilterIndex);
            editor.putInt(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_CATEGORY_ITEM_HISTORY, categoryFilterIndex);
        } else {
            if (mCurrentPeriodItem != null) {
                editor.putString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_PERIOD_ITEM_HISTORY, new Gson().toJson(mCurrentPeriodItem));
            }
            if (mCurrentCourse != null) {
                editor.putString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_COURSE_ITEM_HISTORY, new Gson().toJson(mCurrentCourse));
            } else {
                editor.putString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_COURSE_ITEM_HISTORY, "");
            }
            editor.putInt(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_CATEGORY_ITEM_HISTORY, categoryFilterIndex);
        }
        // The toggles are saved on both paths: t2 under T05_STATUS and t1 under T15_STATUS.
        editor.putBoolean(Constant.T05_STATUS, t2.isSelected());
        editor.putBoolean(Constant.T15_STATUS, t1.isSelected());
        editor.apply();
        // A static flag on GolfTop is raised after each save, whatever the values, so history data
        // is reloaded.
        GolfTop.isReloadUpdateHistory = true;
    }

    private void clearData() {
        // This resets only the on-screen state to the defaults that isDefaultSetting tests: t1 on,
        // t2 off, category index 0, the default history period and all courses. Preferences are
        // untouched until Done.
        t1.setSelected(true);
        t1.setText(getText(R.string.t1_on));
        t2.setSelected(false);
        t2.setText(getText(R.string.t2_of));

        categoryFilterIndex = 0;
        if (categoryValue[categoryFilterIndex].equals("-1")) {
            mCategoryTextView.setText(getResources().getString(R.string.fg_history_category_all));
        }
        mCurrentPeriodItem = ChoiceItem.createDefaultItemForHistory(getActivity());
        showPeriodTime();
        // updateCourse(null) also refreshes Clear, but that happens before this method's own final
        // refresh.
        updateCourse(null);
        setButtonClearStatus(isDefaultSetting());
    }

    private void showPeriodTime() {
        // Does nothing while no period item is set.
        if (mCurrentPeriodItem != null) {
            mPeriodTextView.setText(mCurrentPeriodItem.getLabel());
        }
    }

    /**
     * Held as a field so that onDialogClick can dismiss it. Each showDialogCategory call replaces
     * it with a new dialog.
     */
    AlertDialog alertDialogCategory;

    private void showDialogCategory(){
        // A new dialog and new listeners are built on every open. Each button gets its own
        // onDialogClick instance.
        alertDialogCategory = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View promptView = layoutInflater.inflate(R.layout.dialog_filter_category, null, false);

        promptView.findViewById(R.id.category_all_btn).setOnClickListener(new onDialogClick());
        promptView.findViewById(R.id.category_earnest_btn).setOnClickListener(new onDialogClick());
        promptView.findViewById(R.id.category_enjoy_btn).setOnClickListener(new onDialogClick());
        promptView.findViewById(R.id.category_business_btn).setOnClickListener(new onDialogClick());
        promptView.findViewById(R.id.category_practice_btn).setOnClickListener(new onDialogClick());
        promptView.findViewById(R.id.category_not_select_btn).setOnClickListener(new onDialogClick());
        promptView.findViewById(R.id.btn_cancel_category).setOnClickListener(new onDialogClick());
        alertDialogCategory.setView(promptView);

        alertDialogCategory.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialogCategory.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialogCategory.show();
    }

    /**
     * Maps category buttons to indexes 0 to 5 in the order of the category arrays. For example,
     * business sets 3 and shows categoryName[3]. Cancel returns before anything changes, and an
     * unknown id keeps the old index but still updates the text and dismisses.
     */
    public class onDialogClick implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_cancel_category:
                    alertDialogCategory.dismiss();
                    return;
                case R.id.category_all_btn:
                    categoryFilterIndex = 0;
                    break;
                case R.id.category_earnest_btn:
                    categoryFilterIndex = 1;
                    break;
                case R.id.category_enjoy_btn:
                    categoryFilterIndex = 2;
                    break;
                case R.id.category_business_btn:
                    categoryFilterIndex = 3;
                    break;
                case R.id.category_practice_btn:
                    categoryFilterIndex = 4;
                    break;
                case R.id.category_not_select_btn:
                    categoryFilterIndex = 5;
                    break;
                default:
                    break;
            }
            mCategoryTextView.setText(categoryName[categoryFilterIndex]);
            setButtonClearStatus(isDefaultSetting());
            alertDialogCategory.dismiss();
        }
    }

    private void startActivityCourseList() {
        Intent intent = new Intent(getActivity(), CourseListAct.class);
        // The extras pass the current period and mark the launch as coming from analysis. Because
        // the activity's startActivityForResult is used with request code 14, the result goes to
        // the activity, not to this fragment.
        intent.putExtra("IS_FROM_ANALYSIS_KEY", true);
        intent.putExtra("PERIOD_FILTER_KEY", mCurrentPeriodItem);
        intent.putExtra("IS_FROM_DETAIL_SCREEN", false);
        getActivity().startActivityForResult(intent, 14);
    }

    private void showFilterPeriodDialog() {
        // A plain Dialog that outside touches cannot close. One button is added for each adapter
        // item, with the position as its id and the ChoiceItem as its tag.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_filter_dialog_perido);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        LinearLayout filterDialogPeriodButtonLinearLayout = (LinearLayout) dialog.findViewById(R.id.filter_dialog_period_button_ll);

        Button btnDialogCancel = (Button) dialog.findViewById(R.id.btnFilterCancel);

        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < mChooseItems.getCount(); i++) {
            Button btn = new Button(getActivity());
            btn.setLayoutParams(lp);
            btn.setText(mChooseItems.getItem(i).getLabel());
            btn.setId(i);
            btn.setTag(mChooseItems.getItem(i));
            btn.setBackground(getResources().getDrawable(R.drawable.btn_analysis_filter_selector));
            btn.setGravity(Gravity.CENTER);
            btn.setTextColor(getResources().getColor(R.color.light_blue));
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            btn.setPadding(10, 10, 10, 10);
            filterDialogPeriodButtonLinearLayout.addView(btn);

            // A pick applies the period, which also clears mCurrentCourse, and then resets the
            // course text to all courses, so the field and the label agree.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChoiceItem item = (ChoiceItem) v.getTag();
                    parseDataForPeriod(item, dialog);
                    mCourseTextView.setText(getString(R.string.au_analysis_all_course_text));
                }
            });
        }

        // Cancel dismisses without touching the period or the course.
        btnDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void parseDataForPeriod(ChoiceItem item, Dialog mfillterPeriodDialog) {
        // A null item only closes the picker and leaves the current period as it was.
        if (item == null) {
            if (mfillterPeriodDialog != null) {
                mfillterPeriodDialog.dismiss();
            }

            return;
        }
        mCurrentPeriodItem = item;
        showPeriodTime();
        // Changing the period always drops the chosen course, so the filter falls back to all
        // courses.
        mCurrentCourse = null;
        setButtonClearStatus(isDefaultSetting());
        // Only an AlertDialog has a positive button to clear focus from
        if (Distance.isSmallDevice(getActivity()) && mfillterPeriodDialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog)mfillterPeriodDialog).getButton(AlertDialog.BUTTON_POSITIVE).clearFocus();
        }
        // The picker is dismissed after the new state is applied.
        if (mfillterPeriodDialog != null) {
            mfillterPeriodDialog.dismiss();
        }
    }


    /**
     * 期間選択の年を更新するメソッド
     */
    protected void updateAnalysisPeriod(List<ScoreCardSummary> listScoreCardSummary) {

        // The list is rebuilt from scratch on every call, so a late network reply replaces the
        // placeholder list built in initView.
        if (!mChooseItems.isEmpty()) {
            mChooseItems.clear();
        }
        // A reversed comparator keeps the keys newest first and drops duplicates. Comparing
        // strings matches numeric order only while every key has the same number of digits.
        TreeSet<String> summaries = new TreeSet<String>(new Comparator<String>() {
            public int compare(String date1, String date2) {
                return date2.compareTo(date1);
            }
        });
        // The current year is always offered, even when no summaries come back.
        summaries.add(Calendar.getInstance().get(Calendar.YEAR) + "");

        if ((listScoreCardSummary != null) && (listScoreCardSummary.size() > 0)) {
            for (ScoreCardSummary sc : listScoreCardSummary) {
                YgoLog.d("TayPVS", "TayPVS - updateViewAnalysisPeriod " + sc.getKey());
                summaries.add(sc.getKey());
            }
        }
        // 取得したサマリのサマリーから期間選択項目の追加
        for (String sc : summaries) {
            ChoiceItem item = new ChoiceItem();
            item.setLabel(sc);
            // A key that is not a decimal integer makes Integer.valueOf throw
            // NumberFormatException.
            item.setYear(Integer.valueOf(sc));
            mChooseItems.add(item);
        }
        // The fixed choices follow the years in order: three months (lastMonth 3), six months (6)
        // and all (0). The "all" label is the one isDefaultSetting matches.
        ChoiceItem itemThreeMonth = new ChoiceItem();
        itemThreeMonth.setLabel(getString(R.string.three_month));
        itemThreeMonth.setLastMonth(3);
        mChooseItems.add(itemThreeMonth);

        ChoiceItem itemSixMonth = new ChoiceItem();
        itemSixMonth.setLabel(getString(R.string.six_month));
        itemSixMonth.setLastMonth(6);
        mChooseItems.add(itemSixMonth);

        ChoiceItem itemLoadAll = new ChoiceItem();
        itemLoadAll.setLabel(getString(R.string.all));
        itemLoadAll.setLastMonth(0);
        mChooseItems.add(itemLoadAll);

        // 期間選択アイテムを更新（通知）
        mChooseItems.notifyDataSetChanged();
    }
}
