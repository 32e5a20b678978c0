/*
 * Downloads the tee and hole data for one OOB course and turns it into Tee objects. exec builds
 * the yardage request from the API key and course id and returns the response stream. getTees
 * walks that XML with a pull parser, and formatTess then trims nine-hole tees and fills in missing
 * values. Empty numeric fields are stored as -1 while parsing, and formatTess uses that mark to
 * decide what to fill.
 */
package com.nordatra.golf.web;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Xml;

import com.nordatra.golf.R;
import com.nordatra.golf.domain.Hole;
import com.nordatra.golf.domain.Tee;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.xmlpull.v1.XmlPullParser;

public class OobTeeDetailsAPI extends AbstractWebAPI {

    private static final String TAG = "OobTeeDetailsAPI";

    private Context mContext;

    public OobTeeDetailsAPI(Context context) {
        mContext = context;
    }

    /**
     * Returns a list of tees which have basic tee info (e.g. tee id/name) and its hole data
     * (e.g. hole number, yard, par, handicap, women-par, women-handicap) for OOB course-id
     * @param courseId
     * @return List of the Tee instance
     */
    public List<Tee> getTees(String courseId) {
        XmlPullParser parser = Xml.newPullParser();
        List<Tee> teeList = new ArrayList<Tee>();

        // tee and hole hold the elements being read. A new object is made at each start tag and
        // added to its list at the matching end tag, so a hole counts only once its end tag is
        // seen.
        Tee tee = new Tee();
        Hole hole = new Hole();
        boolean isReadingHole = false;
        try {
            InputStream is = exec(courseId);
            // With a null encoding the parser detects the charset from the stream itself.
            parser.setInput(is, null);
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.END_TAG) {
                    String rawName = parser.getName();
                    if (rawName.equals("tee")) {
                        teeList.add(tee);
                    } else if (rawName.equals("hole")) {
                        tee.addHole(hole);
                        isReadingHole = false;
                    }
                } else if (eventType == XmlPullParser.START_TAG) {
                    String rawName = parser.getName();
                    if (rawName.equals("tee")) {
                        tee = new Tee();
                    } else if (rawName.equals("hole")) {
                        hole = new Hole();
                        isReadingHole = true;
                    } else if (rawName.equals("id")) {
                        // nextText leaves the parser on the element's end tag, and the next call
                        // at the loop's end moves past it, so these end tags never reach the
                        // END_TAG branch. id and name are set on the current tee whatever element
                        // encloses them.
                        tee.setOobId(parser.nextText());
                    } else if (rawName.equals("name")) {
                        tee.setName(parser.nextText());
                    } else if (rawName.equals("num")) {
                        // num has no empty check, so an empty or non-numeric value throws and ends
                        // parsing.
                        hole.setHoleNumber(Integer.parseInt(parser.nextText()));
                    } else if (rawName.equals("men-handicap")) {
                        String hd = parser.nextText();
                        if (hd.equals(""))
                            hole.setHandicap(-1);
                        else
                            hole.setHandicap(Integer.parseInt(hd));
                    } else if (rawName.equals("women-handicap")) {
                        String whd = parser.nextText();
                        if (whd.equals(""))
                            hole.setWomenHandicap(-1);
                        else
                            hole.setWomenHandicap(Integer.parseInt(whd));
                    } else if (rawName.equals("men-par")) {
                        String par = parser.nextText();
                        if (par.equals(""))
                            hole.setPar(-1);
                        else
                            hole.setPar(Integer.parseInt(par));
                    } else if (rawName.equals("women-par")) {
                        String wpar = parser.nextText();
                        if (wpar.equals(""))
                            hole.setWomenPar(-1);
                        else
                            hole.setWomenPar(Integer.parseInt(wpar));
                    } else if (rawName.equals("distance") && isReadingHole) {
                        String dist = parser.nextText();
                        if (dist.equals(""))
                            hole.setYard(-1);
                        else
                            hole.setYard(Integer.parseInt(dist));
                    }
                }
                eventType = parser.next();
            }
        }
        catch (Exception e) {
            // On any failure the error is logged, and the tees completed before it are still
            // returned.
            YgoLog.e(TAG, "failed to get tee details", e);
        }
        // This call is outside the try, so an exception thrown in formatTess reaches the caller.
        return this.formatTess(teeList);
    }

    /**
     * Formats given tees, which may contain temporary data.
     * When a tee has data for the first hole but none for the tenth hole,
     * only the first 9 holes are kept.
     * Missing par and handicap values are taken from the other gender's value;
     * missing par and yard values are set to temporary defaults.
     * @param teeList
     * @return List of Tee
     */
    private List<Tee> formatTess(List<Tee> teeList) {
        List<Tee> tempTeeList = new ArrayList<Tee>();

        for (Tee t : teeList) {
            // check if entire the Tee has no data for a certain number of holes
            Hole h0 = t.getHoles().get(0);
            // get(9) needs each tee to hold at least ten holes. When hole 1 has data and hole 10
            // has none, the tee is treated as a nine-hole tee and cut to its first nine holes.
            Hole h9 = t.getHoles().get(9);
            if (!h0.isBlank() && h9.isBlank()) {
                // keep only the first 9 holes
                ArrayList<Hole> blank18 = new ArrayList<Hole>();
                for (int i=0; i<9; i++) {
                    Hole h = t.getHoles().get(i);
                    blank18.add(h);
                }
                t.setHoles(blank18);
            }
            // check each value of each Hole and set temporary data if its invalid
            for (Hole h : t.getHoles()) {
                // par
                if (h.getPar() == -1 && h.getWomenPar() == -1) {
                    t.setContainTempData(true);
                    h.setPar(4);
                    h.setWomenPar(4);
                }
                else if (h.getPar() != -1 && h.getWomenPar() == -1) {
                    h.setWomenPar(h.getPar());
                }
                else if (h.getPar() == -1 && h.getWomenPar() != -1) {
                    h.setPar(h.getWomenPar());
                }
                // handicap
                if (h.getHandicap() == -1 && h.getWomenHandicap() == -1) {
                    // do nothing
                } else if (h.getHandicap() != -1 && h.getWomenHandicap() == -1) {
                    h.setWomenHandicap(h.getHandicap());
                } else if (h.getHandicap() == -1 && h.getWomenHandicap() != -1) {
                    h.setHandicap(h.getWomenHandicap());
                }
                // yard
                if (h.getYard() == -1) {
                    // A missing yard becomes 0 and marks the tee as holding temporary data.
                    t.setContainTempData(true);
                    h.setYard(0);
                }
            }
            tempTeeList.add(t);
        }
        return tempTeeList;
    }

    private InputStream exec (String courseId) throws Exception {
        Resources r = mContext.getResources();

        // A HashMap has no fixed iteration order, so dev and course_id may appear in either order,
        // and Uri.Builder encodes each value.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("dev", r.getString(R.string.oob_api_key));
        params.put("course_id", courseId+"");

        // append params
        Uri.Builder builder = Uri.parse(r.getString(R.string.oob_course_yardage_api)).buildUpon();

        for (String key: params.keySet()) {
            builder.appendQueryParameter(key, params.get(key));
        }
        String requestUrl = builder.toString();

        // The raw response body is returned, and getTees parses it.
        HttpClient client = null;
        HttpResponse response = null;
        InputStream in = null;
        try {
            YgoHttpGet req = new YgoHttpGet(requestUrl.toString());
            client = getDefaultHttpClient(req);
            response = FirebasePerfHttpClient.execute(client, req);
            HttpEntity entity = response.getEntity();
            in = entity.getContent();
        } catch (Exception e) {
            throw e;
        }
        return in;
    }

}
