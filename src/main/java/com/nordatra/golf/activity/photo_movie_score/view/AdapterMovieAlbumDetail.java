/*
 * Backs a ViewPager of movie pages. Each page is inflated from the movie detail layout and filled
 * with one entry's club, course, play date, weather and upload state, and the entry's path becomes
 * the video source. The views of the page being built sit in shared fields, so instantiateItem
 * must fill them before displayMovieDetail and playPauseVideo read them. The per-page listeners
 * capture local copies of those views. setPrimaryItem pauses the video on the page being left and
 * starts the one on the page that becomes current, and getItemPosition makes every
 * notifyDataSetChanged rebuild all pages.
 */
package com.nordatra.golf.activity.photo_movie_score.view;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.photo_movie_score.data.MovieScoreObject;
import com.nordatra.golf.activity.photo_movie_score.util.DateUtil;

import java.util.ArrayList;

public class AdapterMovieAlbumDetail extends PagerAdapter implements View.OnClickListener{
    /**
     * A private copy of the list passed to the constructor. The entries themselves are shared with
     * the caller, so updateItem changes them there too.
     */
    private ArrayList<MovieScoreObject> arrMovie;
    private Context context;
    /**
     * The page most recently built by instantiateItem. playPauseVideo looks up its progress bar
     * here, so it must be set before that call.
     */
    View viewMain;
    private VideoView videoView;
    private TextView tvClubName, tvCourseName, tvDate;
    private ImageView imgUpload,imgWeather,imageViewPlayPause;
    /**
     * Screen size in raw pixels from the system resources. It is refreshed on each instantiateItem
     * and used to size the play/pause icon.
     */
    private int heightOfScreen, widthOfScreen;
    private String TAG = "AdapterMovieAlbumDetail-golf";
    /**
     * Called when a page's movie_info view is clicked. It must not be null, since onClick calls it
     * without a check.
     */
    private OnClickItemListener clickItemListener;

    public AdapterMovieAlbumDetail(ArrayList<MovieScoreObject> arrMovie, Context context, OnClickItemListener clickItemListener){
        // Copying into a new list keeps later changes to the caller's list, and removals made
        // here, separate from each other.
        this.arrMovie = new ArrayList<>();
        this.arrMovie.addAll(arrMovie);
        this.context = context;
        this.clickItemListener = clickItemListener;
    }

    @Override
    public int getCount() {
        return arrMovie.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        widthOfScreen = Resources.getSystem().getDisplayMetrics().widthPixels;
        heightOfScreen = Resources.getSystem().getDisplayMetrics().heightPixels;
        // Each call overwrites the shared view fields with the new page's views. Pages built
        // earlier keep working through the finals captured in playPauseVideo.
        viewMain = LayoutInflater.from(context).inflate(R.layout.item_movie_detail, container, false);
        tvClubName = viewMain.findViewById(R.id.tv_club_name);
        tvCourseName = viewMain.findViewById(R.id.tv_course_name);
        tvDate = viewMain.findViewById(R.id.tv_date_photo_detail);
        imgWeather = viewMain.findViewById(R.id.img_weather);
        imgUpload = viewMain.findViewById(R.id.img_upload);
        videoView = viewMain.findViewById(R.id.video_view_detail);
        imageViewPlayPause = viewMain.findViewById(R.id.image_play_pause_movie);
        viewMain.findViewById(R.id.movie_info).setOnClickListener(this);

        displayMovieDetail(position);
        // The tag records this page's position. The returned view is also the page's key object,
        // which isViewFromObject matches by identity.
        viewMain.setTag(position);
        ((ViewPager)container).addView(viewMain);
        return viewMain;
    }

    public void displayMovieDetail(int position) {
        // An empty list leaves the page unfilled. Otherwise position must lie within 0..size-1, or
        // get throws.
        if (arrMovie != null && arrMovie.size() > 0) {
            MovieScoreObject MovieScoreObject = arrMovie.get(position);
            playPauseVideo(MovieScoreObject);
            videoView.setTag(MovieScoreObject.getDbId());
        }
    }

    public void playPauseVideo(MovieScoreObject movieScoreObject) {
        if (movieScoreObject != null){
            // The icon is sized at 180/1125 of the width and 180/2001 of the height, using integer
            // division. On a 1080 x 1920 screen both come to 172 px: 194400/1125 = 172.8 and
            // 345600/2001 = 172.7, both truncated.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(widthOfScreen * 180 / 1125,heightOfScreen * 180 / 2001);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
            imageViewPlayPause.setLayoutParams(layoutParams);

            tvClubName.setText(movieScoreObject.getClubName());
            // getCourseName and getCloudImagePath are dereferenced without a check, so the entry
            // must supply non-null strings.
            tvCourseName.setText(movieScoreObject.getCourseName().isEmpty()? "": movieScoreObject.getCourseName());
            String playDate = DateUtil.getDateToDisplay(context, movieScoreObject.getPlayDate());
            tvDate.setText(playDate);
            setWeather(imgWeather, movieScoreObject.getWeather());

            if (movieScoreObject.getCloudImagePath().isEmpty()) {
                imgUpload.setImageResource(R.drawable.photo_score_album_cloud_off_icon);
            }
            else {
                imgUpload.setImageResource(R.drawable.photo_score_album_cloud_on_icon);
            }

            ProgressBar progressBar = viewMain.findViewById(R.id.progressBar);
            progressBar.setVisibility(View.VISIBLE);

            // This only sets the source. Playback begins in setPrimaryItem or on a tap.
            Uri uri = Uri.parse(movieScoreObject.getPath());
            videoView.setVideoURI(uri);
            progressBar.setVisibility(View.GONE);

            // Final copies pin this page's views, because the shared fields are overwritten when
            // the pager builds the next page.
            final VideoView pageVideoView = videoView;
            final ImageView pagePlayPause = imageViewPlayPause;
            // Toggles on every touch event delivered: it pauses and shows the icon, or starts and
            // hides it. Returning false leaves the event for the view's own handling.
            videoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (pageVideoView.isPlaying()){
                        pageVideoView.pause();
                        pagePlayPause.setVisibility(View.VISIBLE);
                    }
                    else {
                        pageVideoView.start();
                        pagePlayPause.setVisibility(View.GONE);
                    }
                    return false;
                }
            });

            // The icon toggles the same way, so a paused video can be resumed from it.
            imageViewPlayPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pageVideoView.isPlaying()){
                        pageVideoView.pause();
                        pagePlayPause.setVisibility(View.VISIBLE);
                    }
                    else {
                        pageVideoView.start();
                        pagePlayPause.setVisibility(View.GONE);
                    }
                }
            });

            // When the video ends the icon reappears, so the next tap calls start again.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    pagePlayPause.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Matching ignores case. Any other value leaves the icon as inflated, and a null value throws
     * on toLowerCase.
     */
    private void setWeather(ImageView imageView, String weatherInfo) {
        switch (weatherInfo.toLowerCase()){
            case "cloudy":
                imageView.setImageResource(R.drawable.ic_cloud_weather);
                break;
            case "sunny":
                imageView.setImageResource(R.drawable.ic_sunny_weather);
                break;
            case "rainy":
                imageView.setImageResource(R.drawable.ic_rainny_weather);
                break;
            case "snowing":
                imageView.setImageResource(R.drawable.ic_snowing_weather);
                break;
            case "foggy":
                imageView.setImageResource(R.drawable.ic_foggy_weather);
                break;
        }
    }

    /**
     * Removes the page view that instantiateItem returned as its key object.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager)container).removeView((View) object);
    }

    /**
     * The page currently shown as primary. It is kept so that setPrimaryItem acts only when the
     * current page changes.
     */
    private View primaryPage;

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this repeatedly for the same page, so this identity check keeps a
        // playing video from being restarted on every call.
        if (object != primaryPage) {
            // Null only before the first primary page is set, when there is no video to pause.
            if (primaryPage != null) {
                VideoView previousVideo = primaryPage.findViewById(R.id.video_view_detail);
                previousVideo.pause();
                primaryPage.findViewById(R.id.image_play_pause_movie).setVisibility(View.VISIBLE);
            }
            primaryPage = (View) object;
            VideoView currentVideo = primaryPage.findViewById(R.id.video_view_detail);
            // Starting here is what makes each page play on its own once it becomes current.
            currentVideo.start();
            primaryPage.findViewById(R.id.image_play_pause_movie).setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and re-create every page on notifyDataSetChanged,
        // so the changes from removeItem and updateItem appear.
        return POSITION_NONE;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.movie_info){
            clickItemListener.OnClickRoundInfo();
        }
    }

    public interface OnClickItemListener{
        void OnClickRoundInfo();
    }

    /**
     * Finds the index of the entry with the same database id. When none matches it returns 0,
     * which is the same as the first page.
     */
    public int getPositionItem(MovieScoreObject photoScoreObject){
        for (int i = 0; i < arrMovie.size(); i++){
            MovieScoreObject obj = arrMovie.get(i);
            if (photoScoreObject.getDbId() == obj.getDbId()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * index must lie within the list. Removal shifts the positions after it, and the full rebuild
     * from getItemPosition takes that into account.
     */
    public void removeItem(int index){
        arrMovie.remove(index);
        notifyDataSetChanged();
    }
    public MovieScoreObject getItem(int index){
        return arrMovie.get(index);
    }
    /**
     * Sets the cloud paths and photo id on the shared entry. After the rebuild, playPauseVideo
     * shows the cloud-on icon once cloudImagePath is non-empty.
     */
    public void updateItem(int index, String cloudThumbPath,String cloudImagePath,String photoId){
        arrMovie.get(index).setCloudThumbPath(cloudThumbPath);
        arrMovie.get(index).setCloudImagePath(cloudImagePath);
        arrMovie.get(index).setPhotoId(photoId);
        notifyDataSetChanged();
    }
}
