/*
 * Shows the score tab's home screen: a set of menu buttons plus ad slots, with each tap forwarded
 * to the hosting GolfTop activity through itemMenuTouch. It picks a tall or standard layout from
 * the screen's aspect ratio, routes every menu view's clicks to onClick, and shows a now-playing
 * shortcut only while the database reports a round in progress. A banner ad is requested first,
 * and the native ad loads only once the banner has succeeded or failed. After that, the native ad
 * is refreshed each time the fragment resumes or becomes visible. The fragment also implements
 * ScoreMainInterface so its presenter can toggle the activity's progress dialog.
 */
package com.nordatra.golf.activity.tab_score_top;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nordatra.BaseConfig.BaseFragment;
import com.nordatra.golf.Constant;
import com.nordatra.golf.DFPAds.AdUtils;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.utils.NetworkUtils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDFPNativeView;
import com.nordatra.golf.view.CustomDFPView;

public class FgScoreMain extends BaseFragment implements ScoreMainInterface, View.OnClickListener {
    private String TAG = FgScoreMain.class.getName();
    private String SAVE_IS_USER_PLAYING = "SAVE_IS_USER_PLAYING";
    /**
     * Codes passed to the host's itemMenuTouch to identify which entry was tapped; onClick maps
     * each view id to one of them.
     */
    public static final int menuHistory = 0;
    public static final int menuLive = 1;
    public static final int menuStartNewRound = 2;
    public static final int menuAnalytics = 3;
    public static final int menuAlbum = 4;
    public static final int menuSetting = 5;
    public static final int menuJGN = 6;
    public static final int menuGolfMovie = 7;
    public static final int menuProfile = 8;
    public static final int menuGoLook = 9;
    public static final int menuStartHalfRound = 10;
    public static final int menuTV = 12;
    GolfTop activity;
    private SharedPreferences preferences;

    CustomDFPNativeView adNativeView;

    private View viewMain;
    private CustomDFPView adView;
    private Context context;
    private String token = "";
    private ImageView iconNowPlaying;
    private boolean isLongScreen = false;
    GolfDatabase mDb;
    ProgressBar mProgressBar;
    private ScoreMainPresenter scoreMainPresenter;

    public static final String URL_KEY = "browser_url";

    /**
     * Set once the banner reports either success or error; until then loadGamAds returns at once,
     * so the native ad never loads before the banner's outcome is known.
     */
    private boolean isLoadAdmob = false;

    public static FgScoreMain newInstance() {
        FgScoreMain fragment = new FgScoreMain();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the context stored in onAttach, which the fragment lifecycle runs before onCreate.
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        // The cast requires the host to be GolfTop; its progressDialog is what showLoading and
        // hideLoading drive.
        activity = (GolfTop) getActivity();
        activity.isFinishPage = false;
        mProgressBar = new ProgressBar(activity);
    }

    @Override
    public void onAttach(Context m_context) {
        super.onAttach(m_context);
        this.context = m_context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            YgoLog.d(TAG, "visible is true: " + token);
            setIconNowPlayingVisibility();
            loadGamAds();
        }
    }

    /**
     * Sizes the native ad view to the add_google container's current measured height and refreshes
     * it at that height. getMeasuredHeight is 0 until the container has been measured, so the
     * result depends on layout having already run.
     */
    private void loadGamAds() {
        if(!isLoadAdmob){
            return;
        }
        LinearLayout linearLayout = viewMain.findViewById(R.id.add_google);
        adNativeView.getLayoutParams().height = linearLayout.getMeasuredHeight();
        adNativeView.refreshAd(linearLayout.getMeasuredHeight());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        YgoLog.i("SCHEME", GolfTop.heightOfScreen + "-" + GolfTop.widthOfScreen);
        // A ratio strictly over 16:9 picks the tall layout: 2340x1080 gives about 2.17 > 1.78 and
        // gets it, while 1920x1080 equals 16/9 exactly and gets the standard one.
        if (((float) GolfTop.heightOfScreen) / GolfTop.widthOfScreen > 16f / 9f) {
            viewMain = inflater.inflate(R.layout.fg_tab_score_top_long_screen, container, false);
            isLongScreen = true;
        } else {
            viewMain = inflater.inflate(R.layout.fg_tab_score_top, container, false);
            isLongScreen = false;
        }

        // Must be set before initView, because initViewMenuLeft calls setIconNowPlayingVisibility,
        // which queries the database.
        if (mDb == null) {
            mDb = GolfDatabase.getInstance(context);
        }
        initView();

        return viewMain;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // service is not declared here, so it comes from BaseFragment; this fragment is handed
        // over as the presenter's ScoreMainInterface.
        scoreMainPresenter = new ScoreMainPresenter(context, service, this);
        NetworkUtils.isNetworkAvailable(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the playing state and refreshes the native ad on every return to the
        // foreground.
        if (getView() != null) {
            YgoLog.d(TAG, "resume ");
            setIconNowPlayingVisibility();
            loadGamAds();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        adNativeView = viewMain.findViewById(R.id.adNativeView);
        adNativeView.setUnitId(Constant.GAM_TOP_SCREEN_ID);
        adView = viewMain.findViewById(R.id.adView);
        adView.setAdsInfo("UnavailableKeyToHide", AdUtils.getAdSize(context));
        adView.loadViewAds();
        adView.setDfpListener(new CustomDFPView.CustomDFPListener() {
            @Override
            public void onError() {
                // On failure the banner is removed from layout and the native ad loads
                // immediately.
                adView.setVisibility(View.GONE);
                isLoadAdmob = true;
                loadGamAds();
            }

            @Override
            public void onSuccess() {
                adView.setVisibility(View.VISIBLE);
                isLoadAdmob = true;
                // On success the native load waits one second, giving layout time to run after the
                // VISIBLE change before the container height is read.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadGamAds();
                    }
                },1000);

            }
        });
        initViewMenuLeft(viewMain);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu_history:  // HIS
                ((GolfTop) context).itemMenuTouch(menuHistory);
                break;
            // The now-playing icon falls through to the same new-round action as the round button.
            case R.id.icon_now_playing:
            case R.id.menu_new_round: // ROUND
                ((GolfTop) context).itemMenuTouch(menuStartNewRound);
                break;
            case R.id.menu_new_half_round: // 9H
                ((GolfTop) context).itemMenuTouch(menuStartHalfRound);
                break;
            case R.id.menu_live_score: // LIVE
                ((GolfTop) context).itemMenuTouch(menuLive);
                break;
            case R.id.menu_top_setting: // SET
                ((GolfTop) context).itemMenuTouch(menuSetting);
                break;
            case R.id.menu_top_profile: // PROFILE
                ((GolfTop) context).itemMenuTouch(menuProfile);
                break;
            case R.id.menu_golf_movie: // MOV
                ((GolfTop) context).itemMenuTouch(menuGolfMovie);
                break;
            case R.id.menu_jgn: // TOP8
                ((GolfTop) context).itemMenuTouch(menuJGN);

                // Besides notifying the activity, this entry opens TOP_JGN_URL in whichever app
                // handles VIEW intents.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(Constant.TOP_JGN_URL));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // resolveActivity is null when no installed app can handle the link; checking
                // first avoids the ActivityNotFoundException startActivity would throw, and a
                // toast is shown instead.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "no_activity_found", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.menu_analytics:// AL
                ((GolfTop) context).itemMenuTouch(menuAnalytics);
                break;
            case R.id.menu_album: // ALD
                ((GolfTop) context).itemMenuTouch(menuAlbum);
                break;
            default:
                break;
        }
    }

    /**
     * Every entry uses this fragment as its listener, so onClick is the single dispatch point.
     * Both layouts must give menu_jgn as a RelativeLayout and the rest as LinearLayouts, or these
     * casts throw.
     */
    private void initViewMenuLeft(View viewMain){
        LinearLayout menu_album = (LinearLayout) viewMain.findViewById(R.id.menu_album);
        LinearLayout menu_analytics = (LinearLayout) viewMain.findViewById(R.id.menu_analytics);
        LinearLayout menu_his = (LinearLayout) viewMain.findViewById(R.id.menu_history);

        LinearLayout menu_round = (LinearLayout) viewMain.findViewById(R.id.menu_new_round);
        LinearLayout menu_9h = (LinearLayout) viewMain.findViewById(R.id.menu_new_half_round);
        LinearLayout menu_live_score = (LinearLayout) viewMain.findViewById(R.id.menu_live_score);
        RelativeLayout menu_golf_8top = (RelativeLayout) viewMain.findViewById(R.id.menu_jgn);
        LinearLayout menu_golf_movie = (LinearLayout) viewMain.findViewById(R.id.menu_golf_movie);
        LinearLayout menu_top_profile = (LinearLayout) viewMain.findViewById(R.id.menu_top_profile);
        LinearLayout menu_top_menu = (LinearLayout) viewMain.findViewById(R.id.menu_top_setting);

        menu_album.setOnClickListener(this);
        menu_analytics.setOnClickListener(this);

        menu_his.setOnClickListener(this);
        menu_golf_8top.setOnClickListener(this);
        menu_golf_movie.setOnClickListener(this);

        menu_round.setOnClickListener(this);
        menu_9h.setOnClickListener(this);

        menu_live_score.setOnClickListener(this);
        menu_top_profile.setOnClickListener(this);
        menu_top_menu.setOnClickListener(this);
        // The icon's click listener is attached only inside setIconNowPlayingVisibility, and only
        // while the icon is shown.
        iconNowPlaying = (ImageView) viewMain.findViewById(R.id.icon_now_playing);
        setIconNowPlayingVisibility();
    }

    private void setIconNowPlayingVisibility() {
        // Shows the icon and wires it to onClick only when the database finds a round flagged as
        // playing; otherwise GONE hides it and frees its space. Runs from initViewMenuLeft,
        // onResume and setUserVisibleHint.
        if (mDb.findRoundByPlaying(true) && iconNowPlaying != null) {
            iconNowPlaying.setVisibility(View.VISIBLE);
            iconNowPlaying.setOnClickListener(this);
        }else{
            iconNowPlaying.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only a showing dialog, so repeated calls, or a call with no prior showLoading,
        // do nothing.
        if (activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
    }

    @Override
    public void showLoading() {
        // Skips the dialog unless this tab is both visible and resumed, so an off-screen fragment
        // cannot raise the activity's dialog.
        if (!this.getUserVisibleHint() || !this.isResumed()) return;
        activity.progressDialog.show();
    }

    @Override
    public void onStartRefresh() {
        super.onStartRefresh();
    }
}
