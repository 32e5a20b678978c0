/*
 * Performs the HTTP exchanges that the license loader delegates: device provisioning and license
 * requests, both sent as POST through doPost. For a key request it first fetches an access ticket
 * from the configured ticket API if none is set and one is required. It then builds the license
 * URL with the ticket and a base64 PSSH box as query parameters, posts the MediaDrm request body,
 * and strips a 4-byte status prefix from the response. Params is shared mutable state:
 * acquireTicket writes the fetched ticket back into it, so later key requests reuse it.
 */
package jp.co.welnono.ulizaplayer.mediadrm;

import android.content.Context;
import android.media.MediaDrm;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.google.android.exoplayer.extractor.mp4.PsshAtomUtil;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.UUID;

import jp.co.welnono.ulizaplayer.Util;
import jp.co.welnono.ulizaplayer.net.HttpUnauthorizedException;
import jp.co.welnono.ulizaplayer.net.RemoteEnv;
import jp.co.welnono.ulizaplayer.net.WebApiHelper;
import jp.co.welnono.ulizaplayer.utility.Log;

@SuppressWarnings("unused")
public class WidevineMediaDrmRequestExecutor
        implements DashDrmLicenseLoader.LicenseRequestExecutor {
    private static final String TAG = WidevineMediaDrmRequestExecutor.class.getSimpleName();
    private static final String QUERY_NAME_PSSH = "pssh";
    private static final String QUERY_NAME_OTT = "optdata";
    /**
     * Both values are milliseconds; SOCKET_TIMEOUT_MSEC is applied as the connect timeout.
     */
    private static final int READ_TIMEOUT_MSEC = 30 * 1000; // 30secs
    private static final int SOCKET_TIMEOUT_MSEC = 30 * 1000; // 30secs
    private final Context context;
    /**
     * Held by reference, so a ticket written by acquireTicket is visible to whoever supplied this
     * object.
     */
    private final Params params;

    public WidevineMediaDrmRequestExecutor(Context context, Params params) {
        this.context = context;
        this.params = params;
    }

    /**
     * Returns null instead of throwing when there is no request or URL, so callers must handle a
     * null response.
     */
    @Override
    public byte[] executeProvisionRequest(UUID uuid, MediaDrm.ProvisionRequest request) throws MediaDrmRequestFailedException {
        Log.enter(TAG, "executeProvisionRequest", "");

        if (null == request || TextUtils.isEmpty(request.getDefaultUrl())) {
            Log.d(TAG, "executeProvisionRequest: request is empty, or defaultUrl is empty");
            return null;
        }

        String url = request.getDefaultUrl();
        if (null != request.getData() && request.getData().length > 0) {
            // The signed request travels in the URL, decoded as text with the platform default
            // charset; the POST itself has no headers and no body.
            url = url + "&signedRequest=" + new String(request.getData());
        }
        Log.d(TAG, "executeProvisionRequest: URL=" + url);
        return doPost(url, null, null);
    }

    /**
     * MediaDrmでWidevineライセンス取得を行うためのメソッドです。<br/>
     * リクエストに失敗した場合は、MediaDrmRequestFailedException を throw します。<br/>
     * 呼び出し元で処理してください<br/>
     * <br/>
     * WidevineDrmの場合は、OTTサービス認証ですので,パラメータとして pssh, optdata などを加えます
     * <br/>
     *
     * @return Server からのレスポンスデータのうち、先頭のライセンスステータスを除いたライセンスデータ（バイナリ）
     */
    @Override
    public byte[] executeKeyRequest(UUID uuid, MediaDrm.KeyRequest request, byte[] drmInitData)
            throws MediaDrmRequestFailedException {

        Log.enter(TAG, "executeKeyRequest", "params=" + params);
        // A missing server URL fails at once, before any ticket or network work.
        if (null == params || TextUtils.isEmpty(params.licenseServerUrl)) {
            throw new MediaDrmRequestFailedException("Invalid params, abandon executeKeyRequest");
        }

        // An IOException from the ticket fetch becomes TicketAcquisitionFailedException so callers
        // can tell it apart; an empty ticket from the API does not throw, and the request then
        // goes out without optdata.
        if (TextUtils.isEmpty(params.ticket) && params.needTicketAcquisition) {
            try {
                acquireTicket();
            } catch (IOException e) {
                throw new TicketAcquisitionFailedException(e.getMessage(), e);
            }
        }

        Uri.Builder builder = Uri.parse(params.licenseServerUrl).buildUpon();
        final byte[] postdata = request.getData(); // http post のデータ本体
        Log.d(TAG, "KeyRequest data: " + postdata.length);

        if (!TextUtils.isEmpty(params.ticket)) {
            Log.d(TAG, "Set ticket in query");
            builder.appendQueryParameter(QUERY_NAME_OTT, params.ticket);
        }

        if (null != drmInitData && drmInitData.length > 0) {
            byte[] psshData = drmInitData;
            // Data that does not parse as a PSSH box is treated as raw scheme data and wrapped in
            // a box for this UUID, so the pssh parameter carries a full box either way.
            if (PsshAtomUtil.parseUuid(drmInitData) == null) {
                psshData = PsshAtomUtil.buildPsshAtom(uuid, drmInitData);
            }
            // NO_WRAP keeps the base64 on one line; appendQueryParameter then percent-encodes
            // characters such as '+' and '/'.
            String pssh = Base64.encodeToString(psshData, Base64.NO_WRAP);
            Log.d(TAG, "Set pssh in query: " + pssh);
            builder.appendQueryParameter(QUERY_NAME_PSSH, pssh);
        }
        // HTTPヘッダ
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "text/plain;charset=UTF-8");
        if (RemoteEnv.isCustomUserAgentEnabled()) {
            // The User-Agent is overridden only when the remote environment enables it.
            headers.put("User-Agent", Util.makeUserAgent(null));
        }

        final String url = builder.build().toString();
        byte[] response = doPost(url, headers, postdata); // ライセンスサーバーにPOST送信

        // doPost already rejects an empty 200 body; it is checked again here before parsing.
        if (null == response || response.length == 0) {
            Log.d(TAG, "LicenseRequest was successful, but no data was obtained");
            throw new MediaDrmRequestFailedException("No license response was obtained from Server");
        }
        // At least 4 bytes are needed for the status prefix that getInt reads.
        if (response.length < 4) {
            Log.d(TAG, "LicenseRequest was successful," +
                    " but data was unexpected length: len=" + response.length);
            throw new MediaDrmRequestFailedException("License response is in illegal format");
        }

        ByteBuffer bb = ByteBuffer.wrap(response);

        // 先頭4バイトはライセンスステータス (1: OK)
        long licenseStatus = bb.getInt();
        // ByteBuffer reads big-endian by default, so bytes 00 00 00 01 give status 1; any other
        // value fails, including a negative one from a set high bit.
        if (licenseStatus != 1) {
            Log.d(TAG, "LicenseRequest was successful, but license status was not OK: " +
                    "licenseStatus=" + licenseStatus);
            throw new MediaDrmRequestFailedException("License request was failed: licenseStatus=" +
                    licenseStatus);
        }

        if (bb.remaining() == 0) {
            Log.d(TAG, "LicenseRequest was successful, but no License data was obtained");
            throw new MediaDrmRequestFailedException("No license data was obtained");
        }

        // Everything after the prefix is the license; for example, a 260-byte response yields a
        // 256-byte result.
        byte[] result = new byte[bb.remaining()];
        bb.get(result);
        return result;
    }

    /**
     * サーバに対してHTTP Post をする
     *
     * @param urlStr     アクセスするURL
     * @param headers    HTTPヘッダリスト
     * @param postdata   Postデータ本体
     * @return サーバのレスポンスデータ (本文)
     * @throws MediaDrmRequestFailedException 各種エラー
     */
    private byte[] doPost(String urlStr, HashMap<String, String> headers, byte[] postdata)
            throws MediaDrmRequestFailedException {
        // URI作成
        URL url;
        // Declared outside the try so the finally block can disconnect on every outcome.
        HttpURLConnection conn = null;
        try {
            url = new URL(urlStr);

            Log.d(TAG, "doPost: start connecting: " + url.toString());
            // HTTP接続作成
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            // Set before connect(); they bound the connection attempt and each read.
            conn.setConnectTimeout(SOCKET_TIMEOUT_MSEC);
            conn.setReadTimeout(READ_TIMEOUT_MSEC);

            // HTTPのメソッドはPOST
            conn.setRequestMethod("POST");
            if (headers != null) {
                for (String headerName : headers.keySet()) {
                    String headerValue = headers.get(headerName);
                    conn.setRequestProperty(headerName, headerValue);
                }
            }
            // Output is enabled only when there is a body, so provisioning sends a POST with no
            // content.
            conn.setDoOutput(!(postdata == null || postdata.length == 0));
            conn.setDoInput(true);
            conn.connect();
            if (postdata != null && postdata.length > 0) {
                OutputStream out = null;
                try {
                    // データ本体書き込み
                    out = conn.getOutputStream();
                    out.write(postdata);
                } catch (IOException e) {
                    // Reported with its own message, so a write failure is distinguished from the
                    // generic connection error below.
                    throw new MediaDrmRequestFailedException("Unable to write data in POST request", e);
                } finally {
                    if (null != out) {
                        // An IOException from close escapes to the outer catch and is reported as
                        // a connection error.
                        out.close();
                    }
                }
            }

            int statusCode = WebApiHelper.getResponseCode(conn);
            // Only 200 counts as success; other 2xx codes such as 204 fall into the generic
            // failure branch.
            if (statusCode == HttpURLConnection.HTTP_OK) {
                Log.d(TAG, "doPost: request was successful");
                WebApiHelper.dumpHttpResponseHeaders(TAG, conn);
                byte[] responseData = getResponseData(conn);
                if (responseData.length == 0) {
                    throw new MediaDrmRequestFailedException("No license response was obtained from Server");
                }
                Log.d(TAG, "doPost: Response data length=" + responseData.length);

                return responseData;

            } else if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // A 401 carries HttpUnauthorizedException as its cause, so callers can detect an
                // authorization failure through getCause.
                throw new MediaDrmRequestFailedException("License request was failed, statusCode=" + statusCode,
                        new HttpUnauthorizedException());
            } else {
                throw new MediaDrmRequestFailedException("License request was failed, statusCode=" + statusCode);
            }

        } catch (IOException e) {
            // Also covers a malformed URL, since MalformedURLException is an IOException, as well
            // as connect and read failures.
            Log.d(TAG, "Exception caught while connecting", e);
            throw new MediaDrmRequestFailedException("Exception caught while connecting", e);
        } finally {
            if (null != conn) {
                try {
                    // Errors from disconnect are swallowed so they cannot replace the result or an
                    // exception already on its way out.
                    conn.disconnect();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Fills params.ticket from the ticket API for the configured video id. It returns quietly
     * without a ticket when no API is set or the API gives an empty value; only exceptions from
     * the request itself propagate.
     */
    private void acquireTicket() throws IOException {
        Log.enter(TAG, "acquireTicket", "");
        String ticketApi = params.ticketApi;
        String videoId = params.videoId;

        if (TextUtils.isEmpty(ticketApi)) {
            Log.d(TAG, "acquireTicket: No ticketApi was specified");
            return;
        }
        Log.d(TAG, "acquireTicket: param{ticketApi=" + ticketApi + ", videoId=" + videoId + "}");

        String ticket = WebApiHelper.requestTicket(context, ticketApi, videoId);
        if (TextUtils.isEmpty(ticket)) {
            Log.d(TAG, "acquireTicket: Ticket request failed");

        } else {
            Log.d(TAG, "acquireTicket: acquire Ticket successfully");
            params.ticket = ticket;
        }
    }


    /**
     * Reads the body until end of stream in 10240-byte chunks; an empty body yields an empty
     * array, which doPost rejects. The stream is closed even when a read fails.
     */
    private byte[] getResponseData(HttpURLConnection conn) throws IOException {
        InputStream in = null;
        try {
            in = conn.getInputStream();
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            byte[] buffer = new byte[10240];
            while (true) {
                int len = in.read(buffer);
                if (len == -1) {
                    break;
                }
                bout.write(buffer, 0, len);
            }
            return bout.toByteArray();

        } finally {
            if (null != in) {
                in.close();
            }
        }
    }

    /**
     * Extends the base type, so callers catching MediaDrmRequestFailedException still handle
     * ticket failures, while others can catch this case separately.
     */
    public static class TicketAcquisitionFailedException extends MediaDrmRequestFailedException {

        public TicketAcquisitionFailedException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }
    }

    /**
     * Mutable holder: ticket may be preset by the caller or filled in by acquireTicket.
     */
    public static class Params {
        public String licenseServerUrl;

        public String ticket;
        public String ticketApi;
        public String videoId;

        /**
         * When true and ticket is empty, executeKeyRequest fetches a ticket before contacting the
         * license server.
         */
        public boolean needTicketAcquisition;

        @Override
        public String toString() {
            // The ticket is masked as *** because this string is logged at the start of
            // executeKeyRequest; a null ticket prints as null.
            return "Params{" +
                    "licenseServerUrl='" + licenseServerUrl + '\'' +
                    ", ticket='" + (ticket == null ? null : "***") + '\'' +
                    ", ticketApi='" + ticketApi + '\'' +
                    ", videoId='" + videoId + '\'' +
                    ", needTicketAcquisition=" + needTicketAcquisition +
                    '}';
        }
    }
}
