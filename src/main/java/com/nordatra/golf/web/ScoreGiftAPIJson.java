/*
 * Fetches one gifted score card from the server and rebuilds it as a ScoreGiftObj. APIGetGiftJson
 * sends a GET whose query carries the login token, app version, sender id and card id, records
 * failures in mResult, and on a 200 hands the parsed body to getData. getData fills the top-level
 * fields and passes the holes, players and score totals to GetHoleData, GetPayerData and
 * GetScoreData. Each of these catches its own errors and returns null, so one malformed section
 * yields a null field rather than a null result. Nested hole, player-hole and score objects are
 * inner classes created through their parent instance.
 */
package com.nordatra.golf.web;

import android.content.Context;
import android.net.Uri;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.domain.ScoreGiftObj;
import com.nordatra.golf.domain.ScoreGiftObj.HolesObj;
import com.nordatra.golf.domain.ScoreGiftObj.HolesObj.HolePlayerObj;
import com.nordatra.golf.domain.ScoreGiftObj.ScoreObj;
import com.nordatra.golf.domain.ScoreGiftObj.ScoreObj.PlayerScore;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class ScoreGiftAPIJson extends AbstractWebAPI {
	public static final String JS_FROM_USER_ID = "from_user_id";
	public static final String JS_SCORE_CARD_ID = "score_card_id";
	public static final String JS_AUTHOR_KEY = "auth_token";
	public static final String JS_WEATHER = "weather";
	public static final String JS_CODE = "code";
	public static final String JS_CLUB_NAME = "club_name";
	public static final String JS_CLUB_ADDRESS = "club_address";
	public static final String JS_COURSE_NAME = "course_name";
	public static final String JS_PLAYDATE = "play_date";
	
	public static final String JS_HOLES = "holes";
	public static final String JS_PAR = "par";
	public static final String JS_IN = "in";
	public static final String JS_OUT = "out";
	public static final String JS_TOTAL = "total";
	public static final String JS_EXTRA = "extra";
	
	public static final String JS_DISTANCE = "distance";
	public static final String JS_SCORE = "score";
	public static final String JS_PUTT = "putt";
	public static final String JS_GENDER = "gender";
	
	public static final String JS_PLAYERS = "players";
	public static final String JS_ID = "id";
	public static final String JS_OWNER_FLAG= "owner_flag";
	public static final String JS_NAME = "name";
	public static final String JS_FIRST_NAME = "first_name";
	public static final String JS_LAST_NAME = "last_name";
	public static final String JS_NICK_NAME = "nickname";
	public static final String JS_FLOAT_PLAYER_HDCP = "float_player_hdcp";
	
	public static final String JS_HOLES_EXTRA = "holes_extra";
	public static final String JS_HOLE_NUMBER = "hole_number";
	public static final String JS_HOLE_SCORE = "hole_score";
	public static final String JS_GAME_POINT = "game_score";

	private Context mContext;
	/**
	 * Status of the last APIGetGiftJson call. A 200 does not reset it, so after a success it is
	 * NONE only if nothing earlier set an error.
	 */
	private Constant.ErrorServer mResult;
	private String TAG = "ScoreGiftAPIJson"+"-golf";
	public ScoreGiftAPIJson(Context context){
		mContext = context;
		setmResult(Constant.ErrorServer.NONE);
	}
	public ScoreGiftObj APIGetGiftJson(String fromUserId, String scoreCardId){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put(JS_AUTHOR_KEY, Distance.getAuthTokenLogin(mContext));
		// Builds the app tag by replacing the placeholder; for example, a version name of 2.4
		// gives android2.4.
		params.put("app", "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName()));
		params.put(JS_FROM_USER_ID, fromUserId);
		params.put(JS_SCORE_CARD_ID, scoreCardId);

        Uri.Builder intentUri =
                Uri.parse(Constant.URL_HISTORY_GIFTS_SCORE_CARD).buildUpon();
        
        //Loop though all the params and add them to the URL
        for (String key : params.keySet())
            intentUri = intentUri.appendQueryParameter(key, params.get(key));

		
		HttpResponse response = null;
		YgoLog.i(TAG, "APIGetGiftJson url: "+Constant.URL_HISTORY_GIFTS_SCORE_CARD);
		
		YgoHttpGet httpGet = new YgoHttpGet(intentUri.toString());
 
		HttpClient client = getDefaultHttpClient(httpGet);
		try {
			response = FirebasePerfHttpClient.execute(client, httpGet);
			
			if (response != null) {
				int responseStatusCode = response.getStatusLine().getStatusCode();
				
				// The body is read and parsed before the status is checked, so a non-JSON body on
				// any status, such as an HTML 401 page, ends in ERROR_GENERAL instead of
				// ERROR_E0105.
				String json = EntityUtils.toString(response.getEntity(),
						HTTP.UTF_8);
				YgoLog.i(TAG, "APIGetGiftJson json: " + json);
				JSONObject mainObj = new JSONObject(json);
				switch (responseStatusCode) {
				case HttpStatus.SC_OK:
					// Only the 200 branch returns a value, and it may still be null if getData
					// fails.
					return getData(mainObj);
				case HttpStatus.SC_UNAUTHORIZED:
					setmResult(Constant.ErrorServer.ERROR_E0105);
					break;
				case HttpStatus.SC_FORBIDDEN:
					// A 403 body must carry code. Only E0124 and E0126 change mResult; other codes
					// leave it as it was.
					String code = mainObj.getString(JS_CODE);
					if(code.equals("E0124")){
						setmResult(Constant.ErrorServer.ERROR_E0124);
					}
					if(code.equals("E0126")){
						setmResult(Constant.ErrorServer.ERROR_E0126);
					}
					break;
				// Any other status returns null and leaves mResult as it was.
				default:
					break;
				}
			}
			
		}catch (SocketTimeoutException e) {
			setmResult(Constant.ErrorServer.ERROR_SOCKET_TIMEOUT);
		} catch (ConnectTimeoutException e) {
			setmResult(Constant.ErrorServer.ERROR_CONNECT_TIMEOUT);
		} catch (Exception e) {
			setmResult(Constant.ErrorServer.ERROR_GENERAL);
		}
		
		return null;
	}
	
	/**
	 * Required keys are read with getString and getJSONObject, which throw when a key is absent;
	 * that throw is caught below and discards the whole object. An empty play_date leaves the date
	 * unset.
	 */
	private ScoreGiftObj getData(JSONObject mainObj){
		if(mainObj == null) return  null;
		ScoreGiftObj mScoreGift = new ScoreGiftObj();
		try{
			
			mScoreGift.setClub_name(mainObj.getString(JS_CLUB_NAME));
			mScoreGift.setClub_address(mainObj.getString(JS_CLUB_ADDRESS));
			mScoreGift.setCourse_name(mainObj.getString(JS_COURSE_NAME));
			mScoreGift.setWeather(mainObj.getString(JS_WEATHER));
			String stringDate = mainObj.getString(JS_PLAYDATE);
			if(!stringDate.equals("")){
				mScoreGift.setPlay_date(DateUtil.pareStringToLog(stringDate));
			}
			
			JSONArray mJSArray = mainObj.getJSONArray(JS_HOLES);
			// Extra holes use the same parser and are read only when holes_extra exists; an absent
			// key leaves the extra list unset.
			mScoreGift.setHoles(GetHoleData(mScoreGift, mJSArray));

			if(mainObj.has(JS_HOLES_EXTRA)){
				mJSArray = mainObj.getJSONArray(JS_HOLES_EXTRA);
				mScoreGift.setHoleExtras9(GetHoleData(mScoreGift, mJSArray));
			}
			
			//Get Player
			mJSArray = mainObj.getJSONArray(JS_PLAYERS);
			mScoreGift.setPlayers(GetPayerData(mScoreGift, mJSArray));
			
			JSONObject mJSObject = mainObj.getJSONObject(JS_OUT);
			mScoreGift.setOut(GetScoreData(mScoreGift, mJSObject));
			
			// The in and total sections are read together: when in is present, total must be too,
			// or the whole result becomes null.
			if(mainObj.has(JS_IN)){
				mJSObject = mainObj.getJSONObject(JS_IN);
				mScoreGift.setIn(GetScoreData(mScoreGift, mJSObject));
				mJSObject = mainObj.getJSONObject(JS_TOTAL);
				mScoreGift.setTotal(GetScoreData(mScoreGift, mJSObject));
			}
			
			if(mainObj.has(JS_EXTRA)){
				mJSObject = mainObj.getJSONObject(JS_EXTRA);
				mScoreGift.setExtra9(GetScoreData(mScoreGift, mJSObject));
			}


		}catch (Exception e) {
			YgoLog.e(TAG, "getDataSearch error: " + e.getMessage());
			return  null;
		}
		return mScoreGift;
	}
	
	/**
	 * Returns one HolesObj per array entry in server order, or null if any entry lacks par,
	 * hole_number, distance, players, putt, id, hole_score or putt_disabled, or holds the wrong
	 * type. A hole with an empty players array is kept, but its hole_player list is left unset.
	 */
	private ArrayList<HolesObj> GetHoleData(ScoreGiftObj mScoreGift, JSONArray mJSArray){
		try{
			ArrayList<HolesObj> listData = new ArrayList<ScoreGiftObj.HolesObj>();
			for(int i = 0; i < mJSArray.length(); i++){
				ScoreGiftObj.HolesObj mData = mScoreGift.new HolesObj();
				mData.setPar(mJSArray.getJSONObject(i).getInt(JS_PAR));
				mData.setHole_number(mJSArray.getJSONObject(i).getInt(JS_HOLE_NUMBER));
				mData.setDistance(mJSArray.getJSONObject(i).getInt(JS_DISTANCE));
				
				//Get map player hole
				JSONArray mJSPlayerArray = mJSArray.getJSONObject(i).getJSONArray(JS_PLAYERS);
				
				if(mJSPlayerArray != null && mJSPlayerArray.length() > 0){
					ArrayList<HolePlayerObj> listHolePlayer = new ArrayList<ScoreGiftObj.HolesObj.HolePlayerObj>();
					for(int j = 0; j < mJSPlayerArray.length(); j++){
						HolePlayerObj mHolePlayer= mData.new HolePlayerObj();
						mHolePlayer.setPutt(mJSPlayerArray.getJSONObject(j).getInt(JS_PUTT));
						mHolePlayer.setId(mJSPlayerArray.getJSONObject(j).getString(JS_ID));
						mHolePlayer.setHole_score(mJSPlayerArray.getJSONObject(j).getInt(JS_HOLE_SCORE));
						// isNull is true both for a missing key and for an explicit JSON null, and
						// either becomes an empty game point. Other values, numeric ones included,
						// are stored as their text.
						if(mJSPlayerArray.getJSONObject(j).isNull(JS_GAME_POINT))
                            mHolePlayer.setGamePoint("");
                        else {
                            mHolePlayer.setGamePoint(mJSPlayerArray.getJSONObject(j).getString(JS_GAME_POINT));
                        }
						mHolePlayer.setPuttDisabled(mJSPlayerArray.getJSONObject(j).getBoolean("putt_disabled"));
						listHolePlayer.add(mHolePlayer);
					}
					
					mData.setHole_player(listHolePlayer);
				}
				
				listData.add(mData);
			}
			
			return listData;
		}catch (Exception e) {
			YgoLog.e(TAG, "GetHoleData error: "+e.getMessage());
			return null;
		}
	}

	/**
	 * Builds players in array order and stores owner_flag as 1 or 0. Any missing field or wrong
	 * type returns null for the whole list.
	 */
	private ArrayList<PlayerObj> GetPayerData(ScoreGiftObj mScoreGift, JSONArray mJSArray){
		try{
			ArrayList<PlayerObj> lsData = new ArrayList<PlayerObj>();
			for(int i = 0; i < mJSArray.length(); i++){
				PlayerObj mData = new PlayerObj();
				mData.setIdServer(mJSArray.getJSONObject(i).getString(JS_ID));
				mData.setOwnner_flag(mJSArray.getJSONObject(i).getBoolean(JS_OWNER_FLAG)?1L:0L);
				mData.setName(mJSArray.getJSONObject(i).getString(JS_NAME));
				mData.setFirstName(mJSArray.getJSONObject(i).getString(JS_FIRST_NAME));
				mData.setLastName(mJSArray.getJSONObject(i).getString(JS_LAST_NAME));
				mData.setNickName(mJSArray.getJSONObject(i).getString(JS_NICK_NAME));
				mData.setGender(mJSArray.getJSONObject(i).getString(JS_GENDER));
				
				String hdcp = mJSArray.getJSONObject(i).getString(JS_FLOAT_PLAYER_HDCP);
				// A JSON null read through getString arrives as the text null, so it is treated
				// like an empty handicap and replaced by 99.
				if(hdcp == null || hdcp.equals("") || hdcp.equals("null")){
					hdcp = "99";
				}else {
					hdcp = hdcp.trim();
					// Normalises the handicap to one decimal place by truncation, not rounding: 12
					// becomes 12.0, 12.5 stays 12.5, and 12.37 becomes 12.3.
					String[] spliter = hdcp.split("\\.");
					if (spliter.length <= 1) {
						hdcp = hdcp +".0";
					} else if (spliter[1].length() > 1) {
						hdcp = spliter[0] +"."+spliter[1].substring(0,1);
					}
				}
				mData.setPlayerHdcp(hdcp);
				
				lsData.add(mData);
			}
			return lsData;
		}catch (Exception e) {
			YgoLog.e(TAG, "GetPayerData error: "+e.getMessage());
			return null;
		}
	}
	
	/**
	 * Reads one out, in, total or extra block. The ScoreObj is returned only when its players
	 * array has at least one entry; an empty array or any parse error yields null.
	 */
	private ScoreObj GetScoreData(ScoreGiftObj mScoreGift,JSONObject mJSObj){
		try{
			ScoreObj mData = mScoreGift.new ScoreObj();
			mData.setDistance(mJSObj.getInt(JS_DISTANCE));
			mData.setPar(mJSObj.getInt(JS_PAR));
			
			JSONArray mJSArray = mJSObj.getJSONArray(JS_PLAYERS);
			if(mJSArray != null && mJSArray.length() > 0){
				ArrayList<PlayerScore> listPScore = new ArrayList<ScoreGiftObj.ScoreObj.PlayerScore>();
				for (int i = 0; i < mJSArray.length(); i++) {
					PlayerScore mPlayerScore = mData.new PlayerScore();
					mPlayerScore.setPutt(mJSArray.getJSONObject(i).getInt(JS_PUTT));
					mPlayerScore.setId(mJSArray.getJSONObject(i).getString(JS_ID));
					mPlayerScore.setScore(mJSArray.getJSONObject(i).getInt(JS_SCORE));
					if(mJSArray.getJSONObject(i).isNull(JS_GAME_POINT))
                        mPlayerScore.setGamePoint("");
                    else {
                        mPlayerScore.setGamePoint(mJSArray.getJSONObject(i).getString(JS_GAME_POINT));
                    }
					mPlayerScore.setPuttDisabled(mJSArray.getJSONObject(i).getBoolean("putt_disabled"));
					listPScore.add(mPlayerScore);
				}
				
				mData.setPlayers(listPScore);
				
				return mData;
			}
			
		}catch (Exception e) {
			YgoLog.e(TAG, "GetScoreData error: "+e.getMessage());
		}
		return null;
	}
	public void setmResult(Constant.ErrorServer mResult) {
		this.mResult = mResult;
	}
	public Constant.ErrorServer getmResult() {
		return mResult;
	}

}
