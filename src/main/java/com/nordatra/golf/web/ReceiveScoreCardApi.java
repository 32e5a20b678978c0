/*
 * Handles score-card gifts from another user: getCards fetches the list of cards that were sent,
 * and AcceptGift posts the chosen card ids so they are received. getCards returns a Gift or null
 * and records the reason in mResult, so a caller reads getmResult on the same instance after the
 * call. AcceptGift puts its outcome, the raw response and per-card failures into an
 * UploadStatus12. Gift, ScroreCard, UploadStatus12 and UploadItemStatus are non-static inner
 * classes, so creating one needs an enclosing instance.
 */
package com.nordatra.golf.web;

import android.net.Uri;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.Constant.UPLOAD_STATUS_CODE;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReceiveScoreCardApi extends AbstractWebAPI {
	// return key from server
	public static final String KEY_AUTH_TOKEN = "auth_token";
	public static final String KEY_SCORE_CARD = "score_cards";
	private static final String KEY_ID = "id";
	private static final String KEY_CLUB_NAME = "club_name";
	private static final String KEY_PLAY_DATE = "play_date";
	private static final String KEY_DUPLICATED = "duplicated";
	public static final String KEY_SENDER_ID = "sender_id";

	public static final String KEY_SCORE_CARD_IDS = "score_card_ids";
	private static final String KEY_SCORECARD_RECEIVE = "score_card_received";
	private static final String JS_MISSED = "score_card_missed";
    private static final String JS_CODE = "code";
	/**
	 * Outcome of the last getCards call. It starts as NONE and is overwritten on the paths that
	 * set it.
	 */
	private Constant.ErrorServer mResult;

	public ReceiveScoreCardApi() {
		setmResult(Constant.ErrorServer.NONE);
	}

	/**
	 * Returns a Gift only when the status is 200 with a non-empty body. Every other path returns
	 * null, with the reason in mResult where one is set.
	 */
	public Gift getCards(HashMap<String, String> param) {
		Gift mGift = null;
		try {
			HttpResponse response = execGetList(param);

			if (response != null) {
				int responseCode = response.getStatusLine()
						.getStatusCode();
                // 401 records ERROR_E0105 and 403 records ERROR_E0122. These and any other non-200
                // status fall through to return null.
                if (responseCode == HttpStatus.SC_UNAUTHORIZED) {
                    setmResult(Constant.ErrorServer.ERROR_E0105);

                }else if(responseCode == HttpStatus.SC_FORBIDDEN){
                    setmResult(Constant.ErrorServer.ERROR_E0122);
                }
                else if(responseCode == HttpStatus.SC_OK){
                    String strResult = EntityUtils.toString(
                            response.getEntity(), HTTP.UTF_8);

                    if (strResult != null && !strResult.equals("")) {
                        JSONObject json = new JSONObject(strResult);
                        // sender_id and score_cards must both be present, and each card needs id,
                        // club_name, play_date and a boolean duplicated. A missing or mistyped
                        // field throws JSONException, which the generic catch turns into
                        // ERROR_GENERAL.
                        String senderId = json.getString(KEY_SENDER_ID);
                        JSONArray jsonArray = json.getJSONArray(KEY_SCORE_CARD);

                        mGift = new Gift();
                        mGift.senderId =senderId;
                        // An empty score_cards array still yields a Gift with an empty list, and
                        // the result is NONE.
                        if(jsonArray != null && jsonArray.length()>0){
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                ScroreCard item = new ScroreCard();
                                item.cardId = obj.getString(KEY_ID);
                                item.clubName = obj.getString(KEY_CLUB_NAME);
                                item.playDate = obj.getString(KEY_PLAY_DATE);
                                item.duplicated = obj.getBoolean(KEY_DUPLICATED);
                                mGift.listgift.add(item);
                            }
                        }
                        setmResult(ErrorServer.NONE);
                        return mGift;
                    }
                }
			}

		}catch (SocketTimeoutException e) {
			// Socket timeouts, connect timeouts and refused host connections each get their own
			// code. These catches must come before catch (Exception), which takes every other
			// failure, including malformed JSON.
			setmResult(Constant.ErrorServer.ERROR_SOCKET_TIMEOUT);
		}catch(ConnectTimeoutException e){
			setmResult(Constant.ErrorServer.ERROR_CONNECT_TIMEOUT);

		}catch(HttpHostConnectException e){
			setmResult(Constant.ErrorServer.ERROR_FILE_NOT_FOUND_INTERNAL);
		}catch (Exception e) {
			setmResult(Constant.ErrorServer.ERROR_GENERAL);
		}
		return null;
	}
	/**
	 * Appends each map entry to the gift-list URL as a query parameter, with Uri.Builder encoding
	 * the values. HashMap order is unspecified, so {auth_token=t, app=1} may give
	 * ?app=1&auth_token=t. The same HttpGet is passed to getDefaultHttpClient and then executed.
	 */
	private HttpResponse execGetList(HashMap<String, String> param)
			throws Exception {
		Uri.Builder builder = Uri.parse(Constant.URL_GIFT_LIST_GIFTS).buildUpon();

		Iterator<String> iterator = param.keySet().iterator();
		while(iterator.hasNext()){
			String key = iterator.next();		
			builder=builder.appendQueryParameter(key, param.get(key));			
		}	

		 YgoHttpGet httpGet = new YgoHttpGet(builder.toString());
		 return FirebasePerfHttpClient.execute(getDefaultHttpClient(httpGet), httpGet);
	}

	public UploadStatus12 AcceptGift(ArrayList<String> cardIdListAll, String mToken, String versionApp) {
		UploadStatus12 status = new UploadStatus12();		
		if (mToken != null && !mToken.equals("")) {
			// An empty id list returns YOURGOLF_SCORE_CARD_EMPTY before any request is made.
			if(cardIdListAll.size()==0){
				status.status = UPLOAD_STATUS_CODE.YOURGOLF_SCORE_CARD_EMPTY;
				return status;
			}
			try {
				HttpClient client = getDefaultHttpClient();

				// Only the token is URL-encoded here. versionApp and the card ids are appended as
				// they are.
				String url = Constant.URL_GIFT_RECEIVE + "?auth_token="
						+ URLEncoder.encode(mToken) + "&app="+versionApp+"&score_card_ids=";
				
				// j counts the ids written so far, so a comma goes between ids but not after the
				// last one. For example, ["5","9"] gives score_card_ids=5,9.
				int j = 0;
				for (String string : cardIdListAll) {
					url+=string;
					j++;
					if(j < cardIdListAll.size()){
						url+=",";
					}
				}

				// The POST has no body; every parameter travels in the URL.
				HttpPost httpPost = new YgoHttpPost(url);
				httpPost.setHeader("Content-type","application/json");
				
				HttpResponse response = FirebasePerfHttpClient.execute(client, httpPost);
				int responseCode = response.getStatusLine().getStatusCode();
				
				if (responseCode == 200) {
					// Success is set before the body is parsed. If score_card_missed is absent, or
					// the body is not JSON, the JSONException catch resets the status to
					// YOURGOLF_ERROR, and json and mJsonRespone may already be filled by then.
					status.status = UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS;
					String jsonRespone = EntityUtils.toString(
                            response.getEntity(), HTTP.UTF_8);
					status.mJsonRespone = getJsonRespone(jsonRespone);
					status.json = jsonRespone;
					JSONObject json = new JSONObject(jsonRespone);
					
					JSONArray jsArr =json.getJSONArray(JS_MISSED);
					int length = jsArr.length();
					for (int i = 0; i < length; i++) {
						JSONObject item = jsArr.getJSONObject(i);
						String id = item.getString(KEY_ID);
						String code = item.getString(JS_CODE);
						UploadItemStatus itemstatus = new UploadItemStatus();
						itemstatus.id = id;
						
						// Only E0128 sets errCode. Any other code leaves errCode null, but the id
						// is still added to errItems.
						if(code.equals("E0128")){
							itemstatus.errCode = ErrorServer.ERROR_E0128;							
						}
						status.errItems.add(itemstatus);
					}
				}	else if (responseCode == 401) {
                    status.status = UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN;
                } else if (responseCode == 403) {
                    // A 403 is reported with the same code as an empty id list.
                    status.status = UPLOAD_STATUS_CODE.YOURGOLF_SCORE_CARD_EMPTY;

                } else {
                    status.status = UPLOAD_STATUS_CODE.YOURGOLF_ERROR;
                }
			} catch (ClientProtocolException e) {
				status.status = UPLOAD_STATUS_CODE.YOURGOLF_ERROR;
			} catch (IOException e) {
				status.status = UPLOAD_STATUS_CODE.YOURGOLF_ERROR;
			} catch (JSONException e) {			
				status.status = UPLOAD_STATUS_CODE.YOURGOLF_ERROR;
			}
		} else {
			status.status = UPLOAD_STATUS_CODE.YOURGOLF_NO_SETTINGS;
		}		
		return status;
	}
	/**
	 * Parsed gift: the sender id plus its cards. The constructor creates listgift, so it is never
	 * null on a new Gift.
	 */
	public class Gift{
		public String senderId;
		public ArrayList<ScroreCard> listgift ;
		public Gift(){
			listgift = new ArrayList<ScroreCard>();
		}
	}
	public class ScroreCard{
		public String cardId;
		public String clubName;
		public String playDate;
		public boolean duplicated;
	}

	/**
	 * Result of AcceptGift: status, the raw body in json, the missed cards in errItems, and the
	 * received ids joined by commas in mJsonRespone.
	 */
	public class UploadStatus12 {		
		public UPLOAD_STATUS_CODE status;
		public String json;		
		public ArrayList<UploadItemStatus> errItems;
		public String mJsonRespone;
		public UploadStatus12() {			
			errItems = new ArrayList<UploadItemStatus>();
		}
	}
	/**
	 * One missed card: its id, and errCode, which stays null unless the server code was E0128.
	 */
	public class UploadItemStatus{
		public String id;
		public ErrorServer errCode;
	}
	public void setmResult(Constant.ErrorServer mResult) {
		this.mResult = mResult;
	}
	public Constant.ErrorServer getmResult() {
		return mResult;
	}
	/**
	 * Joins the score_card_received array with commas; for example, [12,34] gives "12,34". It
	 * returns "" for null or empty input, and on JSONException it prints the trace and returns
	 * whatever was joined so far.
	 */
	private String getJsonRespone(String result){
		String str="";
		if(result!=null && !result.equals("")){
			try {
				JSONObject json = new JSONObject(result);
				JSONArray jsArr =json.getJSONArray(KEY_SCORECARD_RECEIVE);
				for (int i = 0; i < jsArr.length(); i++) {
					if(i!=0){
						str +=","+jsArr.get(i);
					}else{
						str +=jsArr.get(i);
					}
				
				}
			} catch (JSONException e) {				
				e.printStackTrace();
			}
		}		
		return str;
	}
}
