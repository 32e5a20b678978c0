/*
 * Searches an external golf course service and turns its XML reply into Course objects. execSearch
 * adds the API key and a page size to the caller's params and issues a GET. getSearchResult walks
 * the stream with a pull parser, using two flags to tell club-level tags from course-level ones.
 * Each closing course tag adds one Course to the list. Any error stops parsing, is logged, and the
 * courses read so far are still returned.
 */
package com.nordatra.golf.web;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Xml;

import com.nordatra.golf.R;
import com.nordatra.golf.domain.Course;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.xmlpull.v1.XmlPullParser;

public class OobCourseSearchAPI extends AbstractWebAPI {
	private static final String TAG = "OobCourseSearchAPI";	
	private Context mContext;
	
	public OobCourseSearchAPI(Context context) {
		this.mContext = context;
	}

	/**
	 * The params map is changed in place: dev and page_size are written into it by execSearch.
	 */
	public CourseSearchResult getSearchResult(HashMap<String, String> params) {
	    XmlPullParser parser = Xml.newPullParser();
	    List<Course> courses = new ArrayList<Course>();
	    // One working Course is filled per club. Club-level values such as club name and address
	    // stay on it while each course overwrites its own id and name, so every course of a club
	    // carries that club's details.
	    Course course = new Course();
	    CourseSearchResult searchResult = new CourseSearchResult();
	    
        try {
            InputStream res = execSearch(params);
            parser.setInput(res, null);
            int etype = parser.getEventType();
            boolean club_flg = false;
            boolean course_flg = false;
            while (etype != XmlPullParser.END_DOCUMENT) {
                switch(etype) {
                case XmlPullParser.START_TAG:
                        String xmlname = parser.getName();
                        if(xmlname.equals("clubs")) {
                            // A missing or non-numeric page or total attribute throws and ends
                            // parsing, with an empty list unless courses were already read.
                            int currentPage = Integer.parseInt(parser.getAttributeValue(null, "page"));
                            int total = Integer.parseInt(parser.getAttributeValue(null, "total"));
                            searchResult.setCurrentPage(currentPage);
                            searchResult.setTotal(total);
                        } else if(xmlname.equals("club")) {
                            club_flg = true;
                            course = new Course();
                        } else if(xmlname.equals("course")) {
                                course_flg = true;
                        } else if(xmlname.equals("id")) {
                            // An id outside a course block is ignored.
                            if(course_flg){
                                course.setOobId(parser.nextText());
                            }
                        } else if(xmlname.equals("name")) {
                            // A name inside a club but outside a course is the club name; every
                            // other name, including one outside any club, becomes the course name.
                            if(club_flg&&!course_flg){
                                course.setClubName(parser.nextText());
                            }else{
                                course.setCourseName(parser.nextText());
                            }
                            
                        } else if(xmlname.equals("address")) {
                            course.setAddress(parser.nextText());
                        } else if(xmlname.equals("country")) {
                            course.setCountry(parser.nextText());
                        } else if(xmlname.equals("phone")) {
                            course.setPhoneNumber(parser.nextText());
                        } else if(xmlname.equals("url")) {
                            course.setUrl(parser.nextText());
                        }
                    break;
                case XmlPullParser.END_TAG:
                    String endTag = parser.getName();
                    if(endTag.equals("club")){
                        club_flg = false;
                    }else if(endTag.equals("course")){
                        // A copy is stored because the same working object keeps being filled for
                        // the next course.
                        courses.add(course.clone());
                        course_flg = false;
                    }
                    break;
                }
                etype = parser.next();
            }
        } catch (Exception e) {
            YgoLog.e(TAG, "failed to get oob course finder results", e);
        }
        
        searchResult.setCourses(courses);
        return searchResult;
	}
	
	
	/**
	 * Overwrites any caller-supplied dev or page_size, then appends every map entry as a query
	 * parameter, in the map's unspecified order. Returns the response body stream without closing
	 * it, so the caller's parser reads it directly.
	 */
	private InputStream execSearch(HashMap<String, String> params) throws Exception {
	    Resources resources = mContext.getResources();
        params.put("dev", resources.getString(R.string.oob_api_key));
        params.put("page_size", "20");
        
        Uri uri = Uri.parse(resources.getString(R.string.oob_course_search_api));
        Uri.Builder builder = uri.buildUpon();
        
        for (String key : params.keySet()) {
            builder = builder.appendQueryParameter(key, params.get(key));
        }
        
        YgoHttpGet get = new YgoHttpGet(builder.toString());

        HttpResponse res = FirebasePerfHttpClient.execute(getDefaultHttpClient(get), get);
        
        return res.getEntity().getContent();
    }
	
}
