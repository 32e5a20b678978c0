/*
 * Uploads one stored round's hole-by-hole score to the OOB service and stores the returned result
 * id on the round. saveHoleByHoleScore decides whether the round is new. prepareRequest reads the
 * round, tee, score card and shot details from GolfDatabase and builds a GET URL that also carries
 * a fresh session from OobGetSessionAPI. execSave sends the URL, and parseResponse reads the
 * result id from the XML reply. The URL parameters, headers and status line are kept in fields so
 * parseResponse can put them in UnExpectedException; each upload overwrites them. Failures come
 * back as UPLOAD_STATUS_CODE values rather than being thrown.
 */
package com.nordatra.golf.web;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings;

import com.nordatra.golf.Constant.UPLOAD_STATUS_CODE;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.ScoreCardCursor;
import com.nordatra.golf.db.ScoreDetailCursor;
import com.nordatra.golf.db.TeeCursor;
import com.nordatra.golf.domain.ClubConverter;
import com.nordatra.golf.exceptions.InvalidSessionException;
import com.nordatra.golf.exceptions.NoPermissionException;
import com.nordatra.golf.exceptions.NoSettingsException;
import com.nordatra.golf.exceptions.UnExpectedException;
import com.nordatra.golf.exceptions.ZeroScoreException;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.MapUtil;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Calendar;
import java.util.TimeZone;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class OobSaveHoleByHoleScoreAPI extends AbstractWebAPI {

    private static final String TAG = "OobSaveHoleByHoleScoreAPI";

    /**
     * play_time is sent to the server in this zone, as calcPlaytime shows.
     */
    private static final String OOB_TIME_ZONE = "America/New_York";

    private GolfDatabase mDb;
    private Context mContext;

    /**
     * These hold diagnostic text only: they keep values from the latest upload, and parseResponse
     * appends them to UnExpectedException messages.
     */
    private String mUrlParams;
    private String mHeaderName;
    private String mHeaderLength;
    private String mStatusLine;

    public OobSaveHoleByHoleScoreAPI(Context context) {
        mContext = context;
        mDb = GolfDatabase.getInstance(context);
    }

    public UPLOAD_STATUS_CODE saveHoleByHoleScore(long roundId) {
        // Determine if the scoreData is new or existing in OOB server by confirming
        // if this has been already uploaded or not
        RoundCursor dat = mDb.getRoundWithId(roundId);
        // A result id of 0 means the round has not been uploaded yet, so it is sent as new; any
        // other stored id is sent as the id parameter of an existing entry.
        boolean isNew = dat.getResultId() == 0;
        dat.close();
        return saveHoleByHoleScore(roundId, isNew);
    }

    public UPLOAD_STATUS_CODE saveHoleByHoleScore(long roundId, boolean isNew) {
        Reader reader = null;
        try {
            // Compose a request URL
            String requestUrl = prepareRequest(roundId, isNew);

            // Save the request parameters for debugging
            int idx = requestUrl.indexOf("&");
            mUrlParams = "";
            mUrlParams += requestUrl.substring(idx + 1, requestUrl.length());

            // execute the request
            reader = execSave(requestUrl);

            // parse the response and update the local database accordingly
            int resultId = parseResponse(reader);
            // The local round is updated only after parseResponse has returned an id; any
            // exception skips this line and leaves the round unchanged.
            mDb.updateRound(roundId, resultId);
        } catch (NoSettingsException e) {
            return UPLOAD_STATUS_CODE.OOB_NO_SETTINGS;
        } catch (InvalidSessionException e) {
            return UPLOAD_STATUS_CODE.OOB_INVALID_SESSION;
        } catch (ZeroScoreException e) {
            return UPLOAD_STATUS_CODE.OOB_ZERO_SCORE;
        } catch (NoPermissionException e) {
            return UPLOAD_STATUS_CODE.OOB_NO_PERMISSION;
        } catch (Exception e) {
            // Everything else, including network, XML and number-format errors, is logged,
            // reported to Crashlytics and returned as OOB_ERROR.
            YgoLog.e(TAG, "unexpected exception occured at saveHoleByHoleScore: ", e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return UPLOAD_STATUS_CODE.OOB_ERROR;
        } finally {
            // The reader from execSave is closed whether or not the upload succeeded, and a close
            // failure is ignored because the status has already been decided.
            if (reader != null)
                try {
                    reader.close();
                } catch (IOException e) {
                }
        }
        // Reached only when no exception occurred.
        return UPLOAD_STATUS_CODE.OOB_SUCCESS;
    }

    /**
     * Validates ScoreData and user settings, and prepares the request URL
     * @param roundId
     * @param isNew
     * @return
     * @throws NoSettingsException
     * @throws InvalidSessionException
     * @throws UnExpectedException
     */
    private String prepareRequest(long roundId, boolean isNew) throws NoSettingsException,
            InvalidSessionException, UnExpectedException {
        Resources r = mContext.getResources();

        // Get round and tee records
        RoundCursor dat = mDb.getRoundWithId(roundId);
        TeeCursor tee = mDb.getTeeById(dat.getTeeId());
        mDb.getTeeHoles(tee.getId(), 0, 0);

        // fetch score data
        ScoreCardCursor cur = mDb.getScoreCard(dat.getId(), 1L,
                dat.getId(), dat.getTeeExtras9Id());

        // Instantiate to convert cli names from DB to OOB formats.
        ClubConverter converter = new ClubConverter(mContext);

        // Prepare post data,
        StringBuffer buf = new StringBuffer();
        buf.append(r.getString(R.string.oob_save_score_hbh_api));
        buf.append("?dev=" + r.getString(R.string.oob_api_key));
        // for existing scoreData, OOB result Id must be set
        if (!isNew) {
            buf.append("&id=" + dat.getResultId());
        }
        // The round's creation time, shifted to the OOB zone and counted in seconds, is sent as
        // play_time.
        int playtime = calcPlaytime(dat.getCreated());

        buf.append("&play_time=" + playtime);
        buf.append("&tee_id=" + tee.getOobId());

        // Each upload requests a new session, so missing credentials or a rejected session stop
        // the upload here with the matching status code.
        OobGetSessionAPI sData = new OobGetSessionAPI(mContext);
        buf.append("&session=" + sData.getSession());

        // Score info
        switch (mDb.getRoundComepletionStatus(roundId)) {
            case 0: // ALL 18 holes
                buf.append("&nine=0");
                break;
            case 1: // FRONT 9
                buf.append("&nine=1");
                break;
            case 2: // BACK 9
                buf.append("&nine=1");
                buf.append("&back=1");
                break;
            case 3: // Zero score -> not a valid round
                throw new ZeroScoreException();
        }
        // For tracking a movement of user
        double curLat = 0;
        double curLon = 0;
        double nextLat = 0;
        double nextLon = 0;
        // send the data of every hole on the score card
        for (int i=0; i<cur.getCount(); i++) {
            cur.moveToPosition(i);
            long scoreId = cur.getScoreId();
            int holeNumber = cur.getHoleNumber();

            // numbers of shots and putts
            buf.append("&h"+holeNumber+"_score="+cur.getHoleScore());
            buf.append("&h"+holeNumber+"_putts="+this.getPuttCount(scoreId));
            buf.append("&h"+holeNumber+"_penalties="+
                    this.getShotResultCount(scoreId, r.getString(R.string.result_penalty)));
            buf.append("&h"+holeNumber+"_sand_shots="+
                    this.getShotResultCount(scoreId, r.getString(R.string.result_bunker)));

            // details
            ScoreDetailCursor detail = mDb.getScoreDetailsByScoreId(scoreId);
            // Only shots 1 and 2 are used. The loop stops at the first detail that is not shot 1,
            // so shot 2 is read only when it comes directly after shot 1 in cursor order.
            for (int j=0; j<detail.getCount(); j++) {
                detail.moveToPosition(j);
                if (detail.getShotNumber() == 1) {
                    // get club
                    String club = detail.getClub();
                    // A blank club and the club_pt name are not sent as a tee club; every other
                    // name is sent in OOB form through ClubConverter.
                    if (club != null &&
                            !club.trim().equals("") && !club.trim().equals(r.getString(R.string.club_pt))) {
                        buf.append("&h"+holeNumber+"_tee_club="+converter.getValue(club.trim()));
                    }
                    // get distance
                    curLat = detail.getLatitude();
                    curLon = detail.getLongitude();

                    // get tee shot result
                    String result = detail.getShotResult();
                    // A fairway flag is sent only when a tee-shot result is recorded: 1 for the
                    // fairway result string and 0 for any other result.
                    if (result != null && !result.trim().equals("")) {
                        if (result.trim().equals(r.getString(R.string.result_fairway))) {
                            buf.append("&h"+holeNumber+"_fairway=1");
                        } else {
                            buf.append("&h"+holeNumber+"_fairway=0");
                        }
                    }
                } else {
                    if (detail.getShotNumber() == 2) {
                        nextLat = detail.getLatitude();
                        nextLon = detail.getLongitude();
                        // calculate distance 1st - 2nd
                        if (!(curLat == 0 && curLon ==0) && !(nextLat == 0 && nextLon ==0)) {
                            // if it is GPS-lost data, two points has zero value so we must skip
                            double dist = MapUtil.getDistanceFromTo(curLat, curLon, nextLat, nextLon);
                            // meter 2 yard
                            String stringDist = Distance.convertMeterToYard(dist) +"";
                            buf.append("&h"+holeNumber+"_tee_dist="+stringDist);
                        }
                    }
                    // only the first shot is followed past
                    break;
                }
            } // shot loop
            detail.close();
        } // hole loop

        dat.close();
        cur.close();

        return buf.toString();
    }

    /**
     * Sends a real request to OOB
     * @param requestUrl
     * @return Reader
     * @throws ClientProtocolException
     * @throws IOException
     */
    private Reader execSave(String requestUrl)
            throws ClientProtocolException, IOException {
        // Success is decided later by parseResponse from the body, whatever the HTTP status is;
        // the headers, their count and the status line are recorded here only for its error
        // message.
        YgoHttpGet req = new YgoHttpGet(requestUrl);

        HttpClient client = getDefaultHttpClient(req);
        HttpResponse response = FirebasePerfHttpClient.execute(client, req);

        // Check headers
        Header[] headers = response.getAllHeaders();
        mHeaderName = "";
        for (Header header : headers) {
            mHeaderName += "Header: " + header.getName() + ", " + header.getValue() + ". ";
        }
        mHeaderLength = "Header length: " + headers.length + ". ";
        StatusLine statusLine = response.getStatusLine();
        mStatusLine = "status line: " + statusLine.toString() + ". ";

        HttpEntity entity = response.getEntity();
        InputStream in = entity.getContent();

        // The body is read with the platform default charset, and the caller owns the returned
        // reader and closes it.
        InputStreamReader isr = new InputStreamReader(in);
        BufferedReader br = new BufferedReader(isr);
        return br;
    }

    /**
     * Parses the response and get the OOB result id
     *
     * @param xmlContent
     * @throws org.xmlpull.v1.XmlPullParserException
     * @throws IOException
     */
    private int parseResponse(Reader xmlContent)
            throws XmlPullParserException, IOException, InvalidSessionException,
            UnExpectedException {
        // Parse XML response
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser xpp;
        xpp = factory.newPullParser();
        xpp.setInput(xmlContent);

        int eventType = xpp.getEventType();

        boolean isError = false;
        int errorcode = 0;
        int id = -1;
        boolean isReadingId = false;

        // These counters only describe the shape of the document for the error message and never
        // change the result.
        int counterDocument = 0;
        int counterStartTag = 0;
        int counterScore = 0;
        int counterError = 0;
        int counterId = 0;
        int counterEndTag = 0;
        int counterText = 0;

        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_DOCUMENT) {
                counterDocument++;
            } else if (eventType == XmlPullParser.END_DOCUMENT) {
            } else if (eventType == XmlPullParser.START_TAG) {
                counterStartTag++;
                if (xpp.getName().equals("score")) {
                    counterScore++;
                } else if (xpp.getName().equals("error")) {
                    counterError++;
                    // The code is read from the first attribute of the error element, so <error
                    // code="1004"> gives 1004. An error element with no attributes, or one with a
                    // non-numeric value, throws here and ends up as OOB_ERROR.
                    errorcode = Integer.parseInt(xpp.getAttributeValue(0));
                    isError = true;
                } else if (xpp.getName().equals("id")) {
                    counterId++;
                    isReadingId = true;
                }
            } else if (eventType == XmlPullParser.END_TAG) {
                counterEndTag++;
            } else if (eventType == XmlPullParser.TEXT) {
                counterText++;
                // Only the first text event after an id start tag is taken as the id, and the flag
                // is then cleared; a non-numeric id throws NumberFormatException.
                if (isReadingId) {
                    id = Integer.parseInt(xpp.getText());
                    isReadingId = false;
                }
            }
            eventType = xpp.next();
        }

        // The text is built as "isError,id. " followed by the seven counters in declaration order;
        // for example, it starts with "false,-1. " when no id arrived.
        String xmlDataInfo = "";
        xmlDataInfo += isError+","+id+". ";
        xmlDataInfo += counterDocument+","+counterStartTag+","+counterScore+","+counterError+","+
                counterId+","+counterEndTag+","+counterText+". ";

        // A reply without an id counts as a failure even when it has no error element, and in that
        // case errorcode stays 0. Only code 1004 maps to NoPermissionException.
        if (isError || id == -1) {
            if (errorcode == 1004) {
                throw new NoPermissionException(errorcode);
            }
            else {
                throw new UnExpectedException(errorcode, mHeaderName+mHeaderLength+mStatusLine+xmlDataInfo+mUrlParams);
            }
        }
        return id;
    }

    /**
     * Counts the shot details of one score whose club converts to "pt"; each call runs its own
     * database query and builds its own converter.
     */
    private int getPuttCount(long scoreId) {
        int ret = 0;
        ScoreDetailCursor cur = mDb.getScoreDetailsByScoreId(scoreId);
        ClubConverter converter = new ClubConverter(mContext);
        for (int i=0; i<cur.getCount(); i++) {
            cur.moveToPosition(i);
            if (converter.getValue(cur.getClub()).equals("pt"))
                ret += 1;
        }
        cur.close();
        return ret;
    }

    /**
     * Counts the shot details whose result equals the given string exactly, skipping null results.
     */
    private int getShotResultCount(long scoreId, String type) {
        int ret = 0;
        ScoreDetailCursor cur = mDb.getScoreDetailsByScoreId(scoreId);
        for (int i=0; i<cur.getCount(); i++) {
            cur.moveToPosition(i);
            String result = cur.getShotResult();
            if (result != null && result.equals(type))
                ret += 1;
        }
        cur.close();
        return ret;
    }

    /**
     * Calendar.getInstance with only a locale uses the device's default time zone, so the time is
     * shifted from that zone to New York by DateUtil.convertTime, then divided by 1000 to whole
     * seconds before the cast to int.
     */
    private int calcPlaytime(long timeMillis) {
        TimeZone timeZone = TimeZone.getTimeZone(OOB_TIME_ZONE);
        Configuration config = new Configuration();
        Settings.System.getConfiguration(mContext.getContentResolver(), config);
        Calendar cal = Calendar.getInstance(config.locale);
        TimeZone fp = cal.getTimeZone();
        long diff = DateUtil.convertTime(timeMillis, fp, timeZone);
        return (int) (diff/1000);
    }
}
