/*
 * Binds movie entries to recycled RecyclerView rows. Each holder looks up the detail layout's
 * views once, and on every bind it fills the club, course, date, weather and upload icon and loads
 * the entry's local video file. Once prepared, a video shows its first frame with the play/pause
 * icon visible, and it stays paused until the user taps the video or the icon. A click on the
 * movie_info area reports the bound position to the listener. The adapter holds the caller's list
 * itself, so removeItem and updateItem change that list and then rebind every row.
 */
package com.nordatra.golf.activity.photo_movie_score.view;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.photo_movie_score.data.MovieScoreObject;
import com.nordatra.golf.activity.photo_movie_score.util.DateUtil;

import java.util.ArrayList;

public class AdapterMovieDetail extends RecyclerView.Adapter<AdapterMovieDetail.VideoViewHolder> {
    View viewMain;
    /**
     * The caller's own list, not a copy. removeItem and updateItem change it in place.
     */
    private ArrayList<MovieScoreObject> arrMovie;
    private Context context;
    /**
     * Receives the row position when movie_info is clicked. It must not be null.
     */
    private OnClickItemListener clickItemListener;
    private String TAG = "AdapterMovieAlbumDetail-golf";
    private ProgressBar progressBar;


    public AdapterMovieDetail(ArrayList<MovieScoreObject> arrMovie, Context context, OnClickItemListener clickItemListener) {
        this.arrMovie = arrMovie;
        this.context = context;
        this.clickItemListener = clickItemListener;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        // RecyclerView supplies a position within the list. The holder keeps it for the info
        // click, and the full notify after a removal rebinds every row, which refreshes the stored
        // positions.
        final MovieScoreObject obj = arrMovie.get(position);
        holder.setVideoObjects(obj, context, clickItemListener, position);

    }

    @Override
    public int getItemCount() {
        return arrMovie.size();
    }

    /**
     * Static, so it holds no reference to the adapter. Everything it needs is passed into
     * setVideoObjects.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        TextView tvClubName, tvCourseName, tvDate;
        ImageView imgUpload, imgWeather, imageViewPlayPause;
        VideoView videoView;
        ProgressBar progressBar;
        LinearLayout lnMovieInfo;
        /**
         * Screen size in raw pixels, refreshed on each bind to size the play/pause icon.
         */
        int heightOfScreen, widthOfScreen;

        TextView videoTitle,videoDescription;
        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            tvClubName = itemView.findViewById(R.id.tv_club_name);
            tvCourseName = itemView.findViewById(R.id.tv_course_name);
            tvDate = itemView.findViewById(R.id.tv_date_photo_detail);
            imgWeather = itemView.findViewById(R.id.img_weather);
            imgUpload = itemView.findViewById(R.id.img_upload);
            videoView = itemView.findViewById(R.id.video_view_detail);
            progressBar = itemView.findViewById(R.id.progressBar);
            imageViewPlayPause = itemView.findViewById(R.id.image_play_pause_movie);
            lnMovieInfo = itemView.findViewById(R.id.movie_info);
        }
        /**
         * Runs on every bind, including when a holder is reused for another entry. Every listener
         * is replaced and every view reset except where a branch leaves one alone, such as the
         * weather icon for an unknown value.
         */
        void setVideoObjects(final MovieScoreObject movieScoreObject, Context context, final OnClickItemListener clickItemListener, final int position){
            widthOfScreen = Resources.getSystem().getDisplayMetrics().widthPixels;
            heightOfScreen = Resources.getSystem().getDisplayMetrics().heightPixels;

            // Integer division sizes the icon at 180/1125 of the width and 180/2001 of the height.
            // On a 1440 x 2560 screen that gives 259200/1125 = 230 and 460800/2001 = 230 (230.4
            // and 230.3, truncated).
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(widthOfScreen * 180 / 1125,heightOfScreen * 180 / 2001);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
            imageViewPlayPause.setLayoutParams(layoutParams);

            tvClubName.setText(movieScoreObject.getClubName());
            // getCourseName and getCloudImagePath are dereferenced without a null check, so the
            // entry must supply non-null strings.
            tvCourseName.setText(movieScoreObject.getCourseName().isEmpty()? "": movieScoreObject.getCourseName());
            String playDate = DateUtil.getDateToDisplay(context, movieScoreObject.getPlayDate());
            tvDate.setText(playDate);
            setWeather(imgWeather, movieScoreObject.getWeather());

            // The cloud icon reflects only whether a cloud image path is set, which updateItem
            // fills in after an upload response.
            if (movieScoreObject.getCloudImagePath().isEmpty()) {
                imgUpload.setImageResource(R.drawable.photo_score_album_cloud_off_icon);
            }
            else {
                imgUpload.setImageResource(R.drawable.photo_score_album_cloud_on_icon);
            }

            // This is hidden in onPrepared below, once the player has loaded the source, or at
            // once when there is no local path.
            progressBar.setVisibility(View.VISIBLE);

            // An empty local path sets no new source, so the earlier one is released and cleared.
            if (!movieScoreObject.getLocalImagePath().isEmpty()){
                // Preparation finishes asynchronously after this bind returns, so the prepared
                // listener set below is in place in time.
                videoView.setVideoPath(movieScoreObject.getLocalImagePath());
            } else {
                videoView.stopPlayback();
                videoView.setVideoURI(null);
                progressBar.setVisibility(View.GONE);
            }
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // This progressBar is the holder's own field, because the static class cannot
                    // reach the adapter's field.
                    progressBar.setVisibility(View.GONE);
                    imageViewPlayPause.setVisibility(View.VISIBLE);
                    // Start and pause right away so the first frame is shown
                    mediaPlayer.start();
                    mediaPlayer.pause();
                }
            });

            // After the video ends the icon returns, so a tap can start it again.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    imageViewPlayPause.setVisibility(View.VISIBLE);
                }
            });

            videoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Only a gesture that ends in ACTION_UP toggles; a scroll taken by the parent
                    // ends in ACTION_CANCEL instead. ACTION_DOWN is consumed so ACTION_UP arrives.
                    if (motionEvent.getActionMasked() != MotionEvent.ACTION_UP) {
                        return motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN;
                    }
                    // videoView is the holder field, so the toggle acts on whichever entry was
                    // bound to this row last.
                    if (videoView.isPlaying()){
                        videoView.pause();
                        imageViewPlayPause.setVisibility(View.VISIBLE);
                    }
                    else {
                        videoView.start();
                        imageViewPlayPause.setVisibility(View.GONE);
                    }
                    // Returning false leaves ACTION_UP unconsumed, so other handlers still receive
                    // it.
                    return false;
                }
            });

            // Tapping the icon toggles playback the same way as tapping the video.
            imageViewPlayPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (videoView.isPlaying()){
                        videoView.pause();
                        imageViewPlayPause.setVisibility(View.VISIBLE);
                    }
                    else {
                        videoView.start();
                        imageViewPlayPause.setVisibility(View.GONE);
                    }
                }
            });
            lnMovieInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                            // Sends the position captured at bind time.
                            clickItemListener.OnClickRoundInfo(position);
                }
            });
        }
        /**
         * Matching ignores case. Any other value keeps the icon the row showed before, which on a
         * reused row is the previous entry's, and a null value throws on toLowerCase.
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
    }

    public MovieScoreObject getItem(int index){
        return arrMovie.get(index);
    }

    /**
     * Matches by database id. It returns 0 when nothing matches, so a miss looks the same as the
     * first row.
     */
    public int getPositionItem(MovieScoreObject movieScoreObject){
        for (int i = 0; i < arrMovie.size(); i++){
            MovieScoreObject obj = arrMovie.get(i);
            if (movieScoreObject.getDbId() == obj.getDbId()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the same value as getItemCount.
     */
    public int getCount() {
        return arrMovie.size();
    }

    /**
     * Also removes from the caller's list, since the adapter holds it directly. The full notify
     * rebinds every row, so the stored positions shift.
     */
    public void removeItem(int index){
        arrMovie.remove(index);
        notifyDataSetChanged();
    }

    /**
     * When isUploadResponse is true, the two path arguments become the cloud thumb and image
     * paths. When false, the same two arguments become the local paths, and the new local image
     * path is the video source on the next bind. photoId is set in both cases.
     */
    public void updateItem(int index, String cloudThumbPath,String cloudImagePath,String photoId, boolean isUploadResponse){
        if (isUploadResponse){
            arrMovie.get(index).setCloudThumbPath(cloudThumbPath);
            arrMovie.get(index).setCloudImagePath(cloudImagePath);
        } else {
            arrMovie.get(index).setLocalThumbPath(cloudThumbPath);
            arrMovie.get(index).setLocalImagePath(cloudImagePath);
        }
        arrMovie.get(index).setPhotoId(photoId);
        notifyDataSetChanged();
    }
    /**
     * Receives the adapter position of the row whose movie_info view was clicked.
     */
    public interface OnClickItemListener{
        void OnClickRoundInfo(int position);
    }
}
