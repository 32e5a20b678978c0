/*
 * Fetches a playlist through AsyncTaskRequest and starts the player activity from it. Each play
 * method sends the same URL, API key, token and user-agent resources with a different mode value
 * (1, 2 or 3), and playVod also sends a video code. When the request finishes, onPostExecute
 * rejects a missing result, an error status or an area check of "2", and asks whether to resume
 * when time_line is positive. startPlayer then turns the playlist into a custom-scheme URL and
 * fires a view intent limited to this app's package.
 */
package com.nordatra.golf.ulizaplayerWrapper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.nordatra.golf.R;
import com.nordatra.golf.listener.ServiceListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * ULIZAplayerのAPI
 */
public class UlizaPlayerWrapper {

    private PlayView mPlayView;
    private FrameLayout mFrameLayout;

    public UlizaPlayerWrapper() {
        mPlayView = new PlayView();
    }

    /**
     * ライブプレイ再生
     * @param con
     * @param authenticationToken
     * @param mFrameLayout
     * @param listener
     */
    public void playLive(final Context con, String authenticationToken, FrameLayout mFrameLayout, ServiceListener listener) {

        // A new task is made on each call, because an Android AsyncTask instance can be executed
        // only once.
        AsyncTaskRequest asyncTaskRequest = getAsyncTaskRequest(con, listener);

        this.mFrameLayout = mFrameLayout;

        // Positional parameters: request URL, API key, mode, token and user agent.
        String[] sParams = {con.getString(R.string.android_tv_play_list_url),
                con.getString(R.string.android_tv_play_list_api_key),
                String.valueOf(1),
                authenticationToken,
                con.getString(R.string.android_tv_play_list_user_agent)
        };
        asyncTaskRequest.execute(sParams);
    }

    /**
     * 見逃しプレイ再生
     * @param con
     * @param videoCode
     * @param authenticationToken
     * @param listener
     */
    public void playVod(final Context con, String videoCode,  String authenticationToken, ServiceListener listener) {

        AsyncTaskRequest asyncTaskRequest = getAsyncTaskRequest(con, listener);

        // Same order as playLive with mode 2, plus the video code as a sixth element.
        String[] sParams = {con.getString(R.string.android_tv_play_list_url),
                con.getString(R.string.android_tv_play_list_api_key),
                String.valueOf(2),
                authenticationToken,
                con.getString(R.string.android_tv_play_list_user_agent),
                videoCode
        };
        asyncTaskRequest.execute(sParams);
    }

    /**
     * アピールプレイ再生
     * @param con
     * @param authenticationToken
     * @param mFrameLayout
     * @param listener
     */
    public void playAppeal(final Context con, String authenticationToken, FrameLayout mFrameLayout, ServiceListener listener) {

        AsyncTaskRequest asyncTaskRequest = getAsyncTaskRequest(con, listener);

        this.mFrameLayout = mFrameLayout;

        String[] sParams = {con.getString(R.string.android_tv_play_list_url),
                con.getString(R.string.android_tv_play_list_api_key),
                String.valueOf(3),
                authenticationToken,
                con.getString(R.string.android_tv_play_list_user_agent)
        };
        asyncTaskRequest.execute(sParams);
    }


    /**
     * プレイヤーの一時停止
     */
    public void pause() {
        mPlayView.releasePlayer();
    }

    private AsyncTaskRequest getAsyncTaskRequest(final Context con, final ServiceListener listener) {
        return new AsyncTaskRequest() {
            @Override
            // 非同期処理前
            protected void onPreExecute() {
                super.onPreExecute();
                listener.onPreExecute();

            }
            // 非同期処理後の処理
            @Override
            protected void onPostExecute(final Playlist playlist) {
                super.onPostExecute(playlist);

                // The listener is notified with "" before any check, so it runs even when a
                // failure toast follows.
                listener.onPostExecute("");

                // 戻り値が存在しない
                if (playlist == null) {
                    Toast mDialog = DialogFactory.getFailureDialog(con);
                    mDialog.show();
                    return;
                }

                // 戻り値のステータスがエラー
                if (!"".equals(playlist.error_status)) {
                    // Because Playlist turns absent fields into "", any non-empty error_status
                    // counts as an error.
                    Toast mDialog = DialogFactory.getFailureDialog(con, playlist);
                    mDialog.show();
                    return;
                }

                // エリアチェックがエラー
                if ("2".equals(playlist.area_check)) {
                    // Only the value "2" stops playback; any other value, including "", passes.
                    Toast mDialog = DialogFactory.getFailureDialog(con, playlist);
                    mDialog.show();
                    return;
                }
                // 再生を中断した時間がある場合、再開確認ダイアログ出力
                if (!playlist.time_line.equals("") && (Integer.parseInt(playlist.time_line) > 0)) {
                    // A time_line of "120" opens the resume prompt, while "" or "0" starts at
                    // once; the empty check comes first, so parseInt never sees "".
                    final Dialog daialog = DialogFactory.getResumeDialog(con);
                    // The first listener keeps the saved time_line; the second sets it to "0", so
                    // createUrl sends start=0 instead.
                    DialogFactory.setResumeDialogListener(daialog, new View.OnClickListener() {
                        public void onClick(View v) {
                            // プレイヤー起動
                            startPlayer(con, playlist);
                            daialog.dismiss();

                        }
                    }, new View.OnClickListener() {
                        public void onClick(View v) {
                            // プレイヤー起動
                            playlist.time_line = "0";
                            startPlayer(con, playlist);
                            daialog.dismiss();
                        }
                    });
                    daialog.show();
                } else {
                    // プレイヤー起動
                    startPlayer(con, playlist);
                }
            }
        };
    }

    /**
     * プレイリストからURLを作成してプレイヤーを起動する
     * @param con
     * @param playlist
     */
    private void startPlayer(final Context con, final Playlist playlist) {
        String url = createUrl(con.getString(R.string.uliza_palyer_scheme), playlist);

        if(url !=null && url != "")
        {
            Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // setPackage keeps the intent inside this app, so the custom scheme is handled by one
            // of its own activities.
            mIntent.setPackage(con.getPackageName());
            con.startActivity(mIntent);
        }else{
            // Reached when createUrl returns "" after an encoding failure or for an empty playlist URL.
            Toast mDialog = DialogFactory.getFailureDialog(con);
            mDialog.show();
        }
    }
    /**
     * ulizaplayerを起動するためのUrlを作成
     * @param uliza_palyer_scheme
     * @param playlist
     * @return
     */
    public String createUrl(String uliza_palyer_scheme, Playlist playlist){

        try {
            String url = "";
            Log.d("UlizaPlayerWrapper", playlist.play_list_url);
            // The part after '?' is read as element 1; a URL without a query has none.
            String[] periodPlaylist = playlist.play_list_url.split("\\?");
            // An empty play_list_url, or one starting with '?', leaves element 0 empty; "" is
            // returned, which startPlayer reports as a failure.
            if (periodPlaylist[0].isEmpty()) {
                return "";
            }
            // replaceFirst reads its first argument as a regex, but "http" has no special
            // characters, so only its first literal occurrence is replaced.
            String replacePlaylistUrl = periodPlaylist[0].replaceFirst("http", uliza_palyer_scheme);

            StringBuilder paramBuilder = new StringBuilder();
            paramBuilder.append("?");

            // Session_ID
            paramBuilder.append("?sid=");
            paramBuilder.append("sid");
            // Mode
            paramBuilder.append("&mode=");
            paramBuilder.append("streaming");
            // Seek
            if(!"".equals(playlist.time_line)){
                // Omitted when empty; after the resume prompt resets it, the value is "0", which
                // gives &start=0.
                paramBuilder.append("&start=");
                paramBuilder.append(playlist.time_line);
            }
            // aduri (広告)
            if(!"".equals(playlist.vast_url)){
                // uriをURLEncodeで変換
                paramBuilder.append("&aduri=");
                // Encoding keeps the ad URL's own '?' and '&' from splitting the outer query.
                paramBuilder.append(URLEncoder.encode(playlist.vast_url, "utf-8"));
            }

            StringBuilder beaconParamBuilder = new StringBuilder();
            // Beaconparams (videoid)
            if(!"".equals(playlist.video_code)){
                // Without a video_code, a fixed default id is sent instead.
                beaconParamBuilder.append("videoid=");
                beaconParamBuilder.append(playlist.video_code);
            }else{
                beaconParamBuilder.append("videoid=");
                beaconParamBuilder.append("13776_0_Android_HLS");
            }
            // Beaconparams (member_id)
            if(!"".equals(playlist.member_main_id)){
                beaconParamBuilder.append("&member_main_id=");
                beaconParamBuilder.append( playlist.member_main_id);
            }
            // Both branches above write videoid, so this string is never empty. Example:
            // video_code "abc" and member_main_id "7" are encoded as
            // videoid%3Dabc%26member_main_id%3D7.
            if(beaconParamBuilder.toString() != "") {
                paramBuilder.append("&beaconparams=");
                paramBuilder.append(URLEncoder.encode(beaconParamBuilder.toString(), "utf-8"));
            }


            paramBuilder.append("&videoquery=");
            // The original query is encoded whole into one parameter, or sent empty when the URL
            // had none.
            paramBuilder.append(URLEncoder.encode(periodPlaylist.length > 1 ? periodPlaylist[1] : "", "utf-8"));

            url = replacePlaylistUrl + paramBuilder.toString();

            return url;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

}
