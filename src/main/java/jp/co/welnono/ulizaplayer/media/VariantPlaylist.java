/*
 * Holds the variants of one video, each a MoviePlayerParam with an index, a playback speed and a
 * content URL, and offers lookups over that list. buildFromJson turns a JSON array of entries into
 * the list. It returns null as soon as one entry has a bad index, speed or URL, or when the JSON
 * cannot be read. PlaylistLoader sorts the result with IndexComparator and then calls
 * getFirstIndex and checkDuplicateIndex; the latter depends on that sort because it compares only
 * neighbours. getNextIndex steps through list positions cyclically.
 */
package jp.co.welnono.ulizaplayer.media;

import android.net.Uri;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;

import jp.co.welnono.ulizaplayer.AppStartParam;
import jp.co.welnono.ulizaplayer.utility.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Variant          バリアントプレイリスト
 * 再生速度リストを格納するクラス。
 */
public class VariantPlaylist extends ArrayList<MoviePlayerParam> {

    /** log tag */
    private static final String TAG = VariantPlaylist.class.getSimpleName();

    /** Keyname Type String */
    private static final String KEY_INDEX = "index";
    /**
     * Keys read from each entry: index must be a JSON integer, playbackrate a number and url a
     * string.
     */
    private static final String KEY_PLAYBACK_RATE = "playbackrate";
    private static final String KEY_CONTENTS_URL = "url";

    /**
     * The speed that getFirstIndex looks for, and the rate given to an entry without a
     * playbackrate key.
     */
    public static final Double FIRST_INDEX_KEYVALUE = 1.0;          // playbackrate=1.0 のときのindex値をわりあてる

    public static final int MIN_INDEX_VALUE = 0;                    // 元playlist元ファイル開始時のindex値
    public static final Double MIN_PLAYBACKRATE_VALUE = 0.1;        // 最小playbackrate値

    /** no first index */
    public static final int FIRST_INDEX_NOT_FOUND = -1;

    /**
     * ColumnVideoListからvariant用のplaylistを生成する
     * (indexとurlがそろっているもののみ返す)
     * @param inputJsonData columnvideolist json形式文字列".videos"に相当するもの
     * @return playlist data
     */
    public static VariantPlaylist buildFromJson(String inputJsonData) {
        // Created before the empty check. Any rejection replaces it with null and leaves the loop,
        // so the method returns either every entry or nothing.
        VariantPlaylist playlist = new VariantPlaylist();

        try {
            if (TextUtils.isEmpty(inputJsonData)) {
                return null;
            }
            JSONArray videoList = new JSONArray(inputJsonData);

            for (int i = 0; i < videoList.length(); i++)
            {
                JSONObject variantEntry = videoList.getJSONObject(i);
                // An index that is missing or not a JSON integer, such as 2.0 or "2", keeps this
                // -1 and fails the check below, which rejects the whole playlist.
                Integer index = FIRST_INDEX_NOT_FOUND;
                Double playbackrate = FIRST_INDEX_KEYVALUE;
                String url = null;

                //  Key : index value:int
                if (variantEntry.has(KEY_INDEX)) {
                    Object indexObj = variantEntry.get(KEY_INDEX);
                    Log.d(TAG, "indexObj.getClass()=" + indexObj.getClass());
                    if ((indexObj instanceof Integer)) {                                 // type check
                        index = new Integer((Integer)indexObj);
                    }
                }
                if (index < MIN_INDEX_VALUE) {
                    Log.d(TAG, "invalid index=" + index);
                    playlist = null;
                    break;
                }

                //　Key : playbackrate   value : Double指定で問題ない
                if(variantEntry.has(KEY_PLAYBACK_RATE))
                {
                    // getDouble accepts numbers and numeric strings; anything else throws
                    // JSONException, which is caught below.
                    double rate = variantEntry.getDouble(KEY_PLAYBACK_RATE);
                    BigDecimal rtUicScale = new BigDecimal(rate).setScale(2, BigDecimal.ROUND_CEILING);           // 小数第三位を切り上げ(0.125 --> 0.13)
                    playbackrate = new Double(rtUicScale.setScale(1, BigDecimal.ROUND_DOWN).doubleValue());  // さらに、小数第二位を切り捨て(0.13 --> 0.1)
                    // Rounding ends on one decimal. For example, 1.04, whose double value lies
                    // just above 1.04, becomes 1.05 and then 1.0. In the same way 0.05 becomes
                    // 0.06 and then 0.0, which this check rejects, as it does any negative rate.
                    if (MIN_PLAYBACKRATE_VALUE.compareTo(playbackrate) > 0) {           // 異常値チェック
                        Log.d(TAG, "Invalid Value Playbackrate=" + playbackrate);
                        playlist = null;
                        break;
                    }
                }

                // Key : url    value : String固定
                if(variantEntry.has(KEY_CONTENTS_URL))
                {
                    Object urlObj = variantEntry.get(KEY_CONTENTS_URL);
                    Log.d(TAG, "urlObj.getClass()=" + urlObj.getClass());
                    if ((urlObj instanceof String)) {          // type check
                        url = new String((String)urlObj);
                    }
                    // Each entry becomes a MoviePlayerParam built from the AppStartParam of the
                    // parsed URL. It is marked as a non-local playlist item and carries the parsed
                    // index and the rounded speed.
                    if (!TextUtils.isEmpty(url)) {
                        Uri uri = Uri.parse(url);
                        AppStartParam appStartParam = AppStartParam.fromUri(uri);
                        MoviePlayerParam.Builder build = MoviePlayerParam.Builder.builderFromAppStartParam(appStartParam);
                        build.setIndex(index);
                        build.setIsPlayList(true);
                        build.setIsLocalMedia(false);
                        build.setSpeed(playbackrate);

                        playlist.add(build.build());
                    } else {
                        url = null;
                    }
                }

                // A missing url key, a non-string value or an empty string all leave url null
                // here. The whole playlist is then rejected, even though earlier entries were
                // already added.
                if (!TextUtils.isEmpty(url)) {
                    Log.d(TAG, "index=" + index);
                    Log.d(TAG, "playbackrate=" + playbackrate);
                    Log.d(TAG, "url=" + url);
                } else {
                    // error
                    Log.d(TAG, "invalid url.");
                    playlist = null;
                    break;
                }
            }
        } catch (JSONException e) {
            // A body that is not a JSON array, or an entry that is not an object, also ends in
            // null.
            Log.d(TAG, "JSONException=" + e);
            playlist = null;
        }
        return playlist;
    }

    /**
     * playlist から playbackrate=1.0 が最初
     * に現れる位置を返す
     *
     * @return  first index   1.0に対応するposition(FIRST_INDEX_NOT_FOUND == 1.0が無い)
     */
    public int getFirstIndex() {
        // Returns a list position, not an entry's index field. Speeds are compared exactly with
        // 1.0, which works because buildFromJson stores speeds rounded to one decimal. Example:
        // speeds [0.5, 1.0, 2.0] give 1, and an empty list gives FIRST_INDEX_NOT_FOUND.
        int i;
        for (i = 0; i < size(); i++) {
            if ((new Double(get(i).getSpeed())).compareTo(FIRST_INDEX_KEYVALUE) == 0) {     //1.0固定
                break;
            }
        }

        // i reaches size() only when the loop found no match.
        if (size() <= i) {
            i = VariantPlaylist.FIRST_INDEX_NOT_FOUND;
        }

        Log.d(TAG, "getFirstIndex() resultIndex=" + i);
        return i;
    }

    /**
     * Next index を返す
     *
     * @param index 基準
     * @return next index
     */
    public int getNextIndex(int index) {
        // Wraps to the start: with three entries, positions 0, 1 and 2 yield 1, 2 and 0.
        int nextindex = index + 1;
        if (size() == nextindex) {
            nextindex = 0;
        }

        return nextindex;
    }

    /**
     * playlist が 1.0 以外の再生速度を含むかを判別する。
     * @return true:1.0以外の再生速度を含む  false:すべて1.0
     */
    public boolean isPlaybackrateList() {
        // Becomes false only when the loop runs past the end, so an empty list or one in which
        // every speed is 1.0 gives false.
        boolean isPlaybackrateList = true;
        int i;

        for (i = 0; i < size(); i++) {
            if ((new Double(get(i).getSpeed())).compareTo(FIRST_INDEX_KEYVALUE) != 0) {
                break;
            }
        }

        if (size() <= i) {
            isPlaybackrateList = false;
        }
        Log.d(TAG, "isPlaybackrateList() result=" + isPlaybackrateList);

        return isPlaybackrateList;
    }

    /**
     * 並び替え済みの playlist で、隣り合う index の重複がないことを確認する。
     * @return true:index重複なし    false:index重複あり
     */
    public boolean checkDuplicateIndex() {
        boolean ret = true;
        // Position 0 is never compared with this starting value, so a first entry with index 0
        // does not count as a duplicate.
        int oldIndex = MIN_INDEX_VALUE;

        for (int i = 0; i < size(); i++) {
            int index = get(i).getIndex();
            // Only equal neighbours are detected, so the list must already be sorted by index.
            // Sorted indices [0, 1, 1, 3] fail at position 2.
            if ((0 != i) && (index == oldIndex)) {          // 前回と同じだったらダメ
                Log.d(TAG, "checkDuplicateIndex() " + "Duplicate index.");
                ret = false;
                break;
            }
            oldIndex = index;
            Log.d(TAG, "checkDuplicateIndex() " + "i=" + i + ", index=" + index);
        }

        return ret;
    }

    /**
      * ArrayList<MoviePlayerParam>のインデックスの従う並び替え
      */
    public static class IndexComparator implements Comparator<MoviePlayerParam> {

        @Override
        public int compare(MoviePlayerParam lhs, MoviePlayerParam rhs) {
            Log.enter(TAG, "compare", "");
            Integer lIndex = lhs.getIndex();
            Integer rIndex = rhs.getIndex();
            // Orders by ascending index. Equal indices compare as 0 and stay next to each other,
            // where checkDuplicateIndex finds them.
            return lIndex.compareTo(rIndex);
        }
    }

    /**
     * ArrayList<MoviePlayerParam>の再生速度にしたがう並び替え
     */
    public static class PlaybackrateComparator implements Comparator<MoviePlayerParam> {

        @Override
        public int compare(MoviePlayerParam lhs, MoviePlayerParam rhs) {
            Log.enter(TAG, "compare", "");
            Double lPlaybackrate = lhs.getSpeed();
            Double rPlaybackrate = rhs.getSpeed();
            // Orders by ascending speed. Entries with equal speed compare as 0 and keep their
            // relative order under a stable sort such as Collections.sort.
            return lPlaybackrate.compareTo(rPlaybackrate);
        }
    }

}
