/*
 * One grid cell for a golf movie: it inflates grid_item_golf_movie and fills the title, start
 * date, a new badge and a Picasso thumbnail from a HoleSCore. Taps are reported to a
 * PlayVideoListener together with the cell's index. Constructors that receive an item call
 * showData at once, while the others leave the cell empty until showData is called.
 * changePlayingThumb switches between the playing and standby overlays.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.object.HoleSCore;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.YgoLog;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.Date;

public class CustomGolfMovieItemView extends RelativeLayout
        implements
        View.OnClickListener {

    /** The root view. */
    private View mRootView;

    /**
     * Set only by showData and null until then, which makes taps do nothing.
     */
    HoleSCore item;
    PlayVideoListener playVideoListener;

    /**
     * Cover image set when the thumbnail fails to load.
     */
    final static int default_image = R.drawable.default_cover;

    private Context mContext;
    private TextView mTxtContent;
    private TextView mTvDate;
    private RectangleImageView mImgMovie;
    private ImageView mNewImg;
    private ImageView mPlayingThumb;
    private ImageView mStandbyThumb;
    /**
     * Position handed back with each tap; it stays 0 unless the index constructor is used.
     */
    private int mIndex = 0;

    public interface PlayVideoListener {
        void OnPlayVideoGolfMovie(HoleSCore holeSCore, int index);
    }

    public CustomGolfMovieItemView(Context context, PlayVideoListener m_playVideoListener) {
        super(context);
        playVideoListener = m_playVideoListener;
        getAttribute(context, null);
        initViews(context);
    }

    public CustomGolfMovieItemView(Context context, HoleSCore item, PlayVideoListener m_playVideoListener) {
        super(context);
        playVideoListener = m_playVideoListener;
        initViews(context);
        showData(item);
    }

    /**
     * Same as the item constructor, but also records the cell's index for the listener.
     */
    public CustomGolfMovieItemView(Context context, HoleSCore item, PlayVideoListener m_playVideoListener, int index) {
        super(context);
        mIndex = index;
        playVideoListener = m_playVideoListener;
        initViews(context);
        showData(item);
    }
    public CustomGolfMovieItemView(Context context, AttributeSet attrs,
                                   int defStyle, PlayVideoListener m_playVideoListener) {
        super(context, attrs, defStyle);
        playVideoListener = m_playVideoListener;
        getAttribute(context, attrs);
        initViews(context);
    }

    public CustomGolfMovieItemView(Context context, AttributeSet attrs, PlayVideoListener m_playVideoListener) {
        super(context, attrs);
        playVideoListener = m_playVideoListener;
        getAttribute(context, attrs);
        initViews(context);
    }

    public CustomGolfMovieItemView(Context context, AttributeSet attrs,
                                   int defStyle, int defStyleRes, PlayVideoListener m_playVideoListener) {
        super(context, attrs, defStyle, defStyleRes);
        playVideoListener = m_playVideoListener;
        getAttribute(context, attrs);
        initViews(context);
    }

    private void getAttribute(Context context, AttributeSet attrs) {
    }

    private void initViews(Context context) {
        mContext = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        mRootView = inflater.inflate(R.layout.grid_item_golf_movie, this);

        mTxtContent = (TextView) mRootView.findViewById(R.id.tv_content);
        mTvDate = (TextView) mRootView.findViewById(R.id.tv_date);
        mImgMovie = (RectangleImageView) mRootView.findViewById(R.id.img_golf_movie);
        mNewImg = (ImageView) mRootView.findViewById(R.id.img_drill_list_new);
        mPlayingThumb = (ImageView) mRootView.findViewById(R.id.playing_thumb);
        mStandbyThumb = (ImageView) mRootView.findViewById(R.id.standby_thumb);

        // The whole inflated cell is the click target.
        mRootView.setOnClickListener(this);
    }

    /**
     * The date and badge come from display_start_datetime; a value containing 0000-00-00, or any
     * error caught below, leaves the date blank and the badge as it was.
     */
    public void showData(HoleSCore item) {
        this.item = item;
        String date = "";
        mTxtContent.setText(item.getProgram_name());
        // Set Date
        try {
            String time = item.getDisplay_start_datetime();
            if(!time.contains("0000-00-00")){
                // Parses the full date-time, then keeps only the yyyy-MM-dd part for display.
                Date modifiedDate = DateUtil.pareStringToDateFormat(time, "yyyy-MM-dd HH:mm:ss");
                if(modifiedDate != null){
                    date = DateUtil.parseDateToStringWithFormat(modifiedDate, "yyyy-MM-dd");
                }
                YgoLog.d("DATE_HOME", modifiedDate.toString());
                if(modifiedDate != null){
                    long hour = DateUtil.minusHours(modifiedDate, Calendar.getInstance().getTime());
                    YgoLog.d("DATE_HOME", String.valueOf(hour));
                    // The badge shows when DateUtil.minusHours between the start time and now is
                    // under 24.
                    if(hour < 24){
                        mNewImg.setVisibility(VISIBLE);
                    }
                }
            }
        } catch (Exception e) {

        }
        mTvDate.setText(date);

        // Set Thumbnail
        String thumb = Constant.URL_PREFIX_IMAGE_DRILL + item.getThumbnail();
        if(TextUtils.isEmpty(thumb)) {
            mImgMovie.setVisibility(View.INVISIBLE);
        } else {
            mImgMovie.setVisibility(View.VISIBLE);
            // Picasso fits the image to the view and scales it to sit inside its bounds; on
            // failure the default cover is set and the image view hidden.
            Picasso.with(mContext)
                    .load(thumb)
                    .fit()
                    .centerInside()
                    .into(mImgMovie, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            mImgMovie.setImageResource(default_image);
                            mImgMovie.setVisibility(View.INVISIBLE);
                        }
                    });
        }
    }

    /**
     * After each call exactly one of the two overlays is visible.
     */
    public void changePlayingThumb(boolean isPlaying) {
        if(isPlaying) {
            mPlayingThumb.setVisibility(View.VISIBLE);
            mStandbyThumb.setVisibility(View.GONE);
        } else {
            mPlayingThumb.setVisibility(View.GONE);
            mStandbyThumb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // A tap plays only when an item is shown, it has a non-empty category code and the cell
        // lives in a GolfTop context; otherwise it is ignored.
        if (item != null 
                && !TextUtils.isEmpty(item.getCategory_code())
                && mContext instanceof GolfTop) {
            playVideoListener.OnPlayVideoGolfMovie(item, mIndex);
        }
    }
}
