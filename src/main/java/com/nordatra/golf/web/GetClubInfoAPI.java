/*
 * Fetches one golf club's details by id with a GET and turns the JSON reply into a ClubObj. The
 * object holds the club's address fields, location, optional external ids, and its courses with
 * their holes and pars. getSearchResult always returns a ClubObj, which is empty or partly filled
 * when something fails. It reports the outcome through mResult, which callers read afterwards with
 * getmResult.
 */
package com.nordatra.golf.web;

import android.net.Uri;
import android.text.Html;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.db.Golf;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.Course;
import com.nordatra.golf.domain.Hole;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetClubInfoAPI extends AbstractWebAPI {
	public static final String KEY_ID = "id";
	public static final String KEY_NAME = "name";
	public static final String KEY_LOC = "loc";
	public static final String KEY_LAT = "lat";
	public static final String KEY_LNG = "lng";
	public static final String KEY_ADDRESS = "address";
	public static final String KEY_CITY = "city";
	public static final String KEY_STATE = "state";
	public static final String KEY_COUNTRY = "country";
	public static final String KEY_URL = "url";
	public static final String KEY_PHONE = "phone";
	public static final String KEY_DISTANCE = "distance";
	public static final String KEY_COURSES = "courses";

	public static final String KEY_NUM_HOLE = "num";
	
	public static final String KEY_HOLES = "hole_count";
	public static final String KEY_PAR_HOLE = "men_par";
	public static final String KEY_LST_HOLES = "holes";

	public static final String KEY_EXT_TYPE = "ext_type";

	public static final String KEY_PARAMS_LAT = "lat";
	public static final String KEY_PARAMS_LNG = "lng";
	public static final String KEY_PARAMS_PAGE = "page";
	public static final String KEY_PARAMS_PAGE_SIZE = "page_size";
	public static final String KEY_PARAMS_KEYWORDS = "keywords";
	public static final String KEY_PARAMS_RADIUS = "radius";
	public static final String KEY_PARAMS_AUTH_TOKEN = "auth_token";
	private static final String KEY_RAKUTEN_ID = "rakuten_id";

	/**
	 * Starts as NONE and is set only on failure paths, so a successful fetch leaves whatever value
	 * the field already held.
	 */
	private Constant.ErrorServer mResult;

	public GetClubInfoAPI() {
		setmResult(Constant.ErrorServer.NONE);
	}

	/**
	 * 401 maps to ERROR_E0105 and 400 to ERROR_E0111. Only 200 is parsed; a null response or any
	 * other status returns the empty ClubObj without touching mResult.
	 */
	public ClubObj getSearchResult(String clubID) {
		ClubObj club = new ClubObj();
		try {
			HttpResponse response = execGetClubInfo(clubID);
			if (response != null) 
			{					
				int statusCode = response.getStatusLine().getStatusCode();

				if (statusCode == HttpStatus.SC_UNAUTHORIZED) {
					setmResult(ErrorServer.ERROR_E0105);
				} else if (statusCode == HttpStatus.SC_BAD_REQUEST) {
					setmResult(ErrorServer.ERROR_E0111);
				} else if (statusCode == HttpStatus.SC_OK) {
					String jsonString = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
					if (jsonString != null && !jsonString.equals("")) {
						JSONObject json = new JSONObject (jsonString);

						club.setExtId(json.getString(KEY_ID));
						// A missing or JSON-null ext_type defaults to the YourGolf2 type name.
						if (json.isNull(KEY_EXT_TYPE))
							club.setExtType(Golf.Course.ExtType.YourGolf2.toString());
						else
							club.setExtType(json.getString(KEY_EXT_TYPE));
						
						// Html.fromHtml decodes entities in the text, so "&amp;" becomes "&".
						club.setClubName(Html.fromHtml(json.getString(KEY_NAME))
								.toString());
						club.setCountry(Html.fromHtml(json.getString(KEY_COUNTRY))
								.toString());
						club.setState(Html.fromHtml(json.getString(KEY_STATE)).toString());
						club.setCity(Html.fromHtml(json.getString(KEY_CITY)).toString());
						club.setAddress(Html.fromHtml(json.getString(KEY_ADDRESS))
								.toString());
						String url = json.getString(KEY_URL);
						// org.json's getString turns a JSON null into the text "null", so a real
						// null and that text both end up as an empty URL.
						if(url == null || "null".equals(url)){
							url = "";
						}						
						club.setUrl(url);
						club.setPhoneNumber(json.getString(KEY_PHONE));	
						String distance = json.getString(KEY_DISTANCE);
						// An empty or "null" distance gives 0 and "1500" gives 1500. A value such
						// as "1.5" throws NumberFormatException, and the club comes back partly
						// filled with ERROR_GENERAL.
						club.setDistance(distance != null && !distance.equals("") && !distance.equals("null") ? new Long(distance).longValue() : 0);

						JSONArray locs = json.getJSONArray(KEY_LOC);
						// loc is read as [lat, lng]; any length other than two leaves the
						// coordinates unset.
						if (locs.length() == 2) {
							club.setLat(locs.getDouble(0));
							club.setLng(locs.getDouble(1));
						}

						if (!json.isNull(KEY_RAKUTEN_ID)) {
							club.setRakutenId(json.getString(KEY_RAKUTEN_ID));
						}
						
						// ============== HANDLE COURSES ====================
						JSONArray courses = json.getJSONArray(KEY_COURSES);

						// getJSONArray throws when courses is missing rather than returning null,
						// so that case ends as ERROR_GENERAL. An empty array leaves the club with
						// no course list set.
						if (courses != null && courses.length() > 0) {
							ArrayList<Course> lstCourses = new ArrayList<Course>();
							for (int i = 0; i < courses.length(); i++) {
								JSONObject objCourse = courses.getJSONObject(i);
								Course c = new Course();
								// Copies the club name decoded above, so the club name must be set
								// before this loop.
								c.setClubName(club.getClubName());
								c.setYourGolfId(objCourse.getString(KEY_ID));
								c.setCourseName(Html.fromHtml(
										objCourse.getString(KEY_NAME)).toString());
								// hole_count is optional. holes must be present, and each hole
								// needs num and men_par readable as integers, or parsing stops
								// with ERROR_GENERAL.
								if (!objCourse.isNull(KEY_HOLES)) {
									c.setHoles(objCourse.getLong(KEY_HOLES));								
								}
								
								JSONArray holes = objCourse.getJSONArray(KEY_LST_HOLES);
								ArrayList<Hole> lstHoles = new ArrayList<Hole>();
								for (int j = 0; j < holes.length(); j++) {
									JSONObject holesObj = holes.getJSONObject(j);									
									Hole hole = new Hole();
									hole.setHoleNumber(holesObj.getInt(KEY_NUM_HOLE));
									hole.setPar(holesObj.getInt(KEY_PAR_HOLE));
									
									
									lstHoles.add(hole);
								}
								c.setLstHoles(lstHoles);
								
								lstCourses.add(c);
							}
							club.setCourses(lstCourses);
						}
					}
				}

			}
		} catch (SocketTimeoutException e) {
			setmResult(ErrorServer.ERROR_SOCKET_TIMEOUT);
		} catch (ConnectTimeoutException e) {
			setmResult(ErrorServer.ERROR_CONNECT_TIMEOUT);
		} catch (HttpHostConnectException e) {
			setmResult(ErrorServer.ERROR_CONNECT_TIMEOUT);
		} catch (Exception e) {
			setmResult(ErrorServer.ERROR_GENERAL);
			e.printStackTrace();
		}
		return club;
	}

	private HttpResponse execGetClubInfo(String clubID) throws Exception {		
		// The club id replaces the ":id" placeholder, and no query parameters are added, so the
		// logged string is the whole request URL.
		Uri.Builder mBuilder = 	Uri.parse(Constant.URL_GET_CLUB_INFO.replace(":id", clubID)).buildUpon();;		

		YgoLog.i("GetClubInfoAPI", "URL for searchBtnTouch course ++++++" + mBuilder.toString());

		YgoHttpGet get = new YgoHttpGet(mBuilder.toString());

		return FirebasePerfHttpClient.execute(getDefaultHttpClient(get), get);

	}


	public void setmResult(Constant.ErrorServer mResult) {
		this.mResult = mResult;
	}

	public Constant.ErrorServer getmResult() {
		return mResult;
	}

}
