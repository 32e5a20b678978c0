/*
 * Wraps one MediaDrm instance, at most one DRM session on it, and the MediaCrypto bound to that
 * session, and tracks a coarse state (closed, opened, licensed). Callers open the session and may
 * create the MediaCrypto. They then exchange a key request and response, or restore stored keys in
 * one step with restoreKey. closeSession and removeKeys tear everything down. The sessionId field
 * serves as the open flag: session-scoped methods throw IllegalStateException when it is null, and
 * openSession, initCryptoSession and closeSession return early when already in their target
 * condition, so repeating them has no further effect.
 */
package jp.co.welnono.ulizaplayer.mediadrm;

import android.media.DeniedByServerException;
import android.media.MediaCrypto;
import android.media.MediaCryptoException;
import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;
import android.media.UnsupportedSchemeException;

import java.util.HashMap;
import java.util.UUID;

import jp.co.welnono.ulizaplayer.utility.Log;

public class MediaDrmCryptoSession {
    private static final String TAG = MediaDrmCryptoSession.class.getSimpleName();

    /**
     * State indicates that session is closed.<br/>
     * This is the default state.<br/>
     * calling {@link #openSession()} will transfer state to
     * {@link #STATE_OPENED}
     */
    public final static int STATE_CLOSED = 0x01;
    /**
     * State indicates that Session is opened, but
     * {@link #getKeyRequest(byte[], String, int, HashMap)} has not called yet.
     */
    public final static int STATE_OPENED = 0x03;
    /**
     * State indicates that license has been set to DRM plugin.<br/>
     * This state will be set after call {@link #provideKeyResponse(byte[])}.
     */
    public final static int STATE_LICENSED = 0x04;

    final MediaDrm mediaDrm;
    /**
     * Moves from CLOSED to OPENED in openSession, to LICENSED after provideKeyResponse or
     * restoreKey, and back to CLOSED in closeSession; getKeyRequest leaves it unchanged.
     */
    int state = STATE_CLOSED;
    final UUID uuid;
    /**
     * Non-null exactly while a session is open; every session-scoped method checks it before
     * touching mediaDrm.
     */
    byte[] sessionId;
    /**
     * Created lazily by initCryptoSession, and released and cleared by closeSession before the
     * session it was built on is closed.
     */
    MediaCrypto mediaCrypto;

    /**
     * Always throws, so instances come only from the UUID constructors.
     */
    private MediaDrmCryptoSession() {
        throw new IllegalStateException();
    }

    /**
     * Throws UnsupportedSchemeException if the device has no plugin for this scheme; the listener
     * only logs the event type and extra value.
     */
    public MediaDrmCryptoSession(UUID uuid) throws UnsupportedSchemeException {
        this.uuid = uuid;
        mediaDrm = new MediaDrm(uuid);

        mediaDrm.setOnEventListener(new MediaDrm.OnEventListener() {
            @Override
            public void onEvent(MediaDrm md, byte[] bytes, int i, int i1, byte[] bytes1) {
                Log.enter(TAG, "MediaDrm.OnEventListener#onEvent",
                        "event=" + i + ", extra=" + i1);
            }
        });
    }

    /**
     * Uses a caller-supplied MediaDrm and, unlike the other constructor, registers no event
     * listener.
     */
    public MediaDrmCryptoSession(UUID uuid, MediaDrm mediaDrm) {
        this.uuid = uuid;
        this.mediaDrm = mediaDrm;
    }

    /**
     * Open a new session with the MediaDrm object. A session ID is returned.
     */
    public void openSession() throws ResourceBusyException, NotProvisionedException {
        if (null != sessionId) {
            return;
        }
        sessionId = mediaDrm.openSession();
        state = STATE_OPENED;
    }

    /**
     * Close a session on the MediaDrm object that was previously opened with
     * openSession.
     */
    public void closeSession() {
        if (null == sessionId) {
            return;
        }

        // The crypto object is released first because it was created from this session id.
        if (null != mediaCrypto) {
            mediaCrypto.release();
            mediaCrypto = null;
        }

        mediaDrm.closeSession(sessionId);
        sessionId = null;
        state = STATE_CLOSED;
    }

    public void initCryptoSession() throws MediaCryptoException, IllegalStateException {
        if (null == sessionId) {
            throw new IllegalStateException("session has been closed");
        }
        if (null != mediaCrypto) {
            return;
        }

        // Binds the crypto object to the open session, so a codec configured with it decrypts with
        // this session's keys.
        mediaCrypto = new MediaCrypto(uuid, sessionId);
    }

    public MediaDrm.KeyRequest getKeyRequest(byte[] init, String mimeType, int keyType,
                                    HashMap<String, String> optionalParameters)
            throws NotProvisionedException, IllegalStateException {
        if (null == sessionId) {
            throw new IllegalStateException("session has been closed");
        }
        // The returned request is meant to be sent to a license server, and the server's answer
        // passed to provideKeyResponse.
        return mediaDrm.getKeyRequest(sessionId, init, mimeType, keyType, optionalParameters);
    }

    public byte[] provideKeyResponse(byte[] response)
            throws DeniedByServerException, NotProvisionedException, IllegalStateException {
        if (null == sessionId) {
            throw new IllegalStateException("session has been closed");
        }
        // For offline key types the returned array is a key set id that restoreKey can later take.
        final byte[] res = mediaDrm.provideKeyResponse(sessionId, response);
        state = STATE_LICENSED;
        return res;
    }

    /**
     * バックグランドで呼ばれる可能性があるため、open鍵のみ有効な場合は、ここでrestoreKeyする
     *
     * @param keySetId byteArray
     */
    public void restoreKey(byte[] keySetId) throws ResourceBusyException, NotProvisionedException, MediaCryptoException {
        Log.enter(TAG, "restoreKey", "");

        if (keySetId == null || keySetId.length == 0) {
            Log.d(TAG, "restoreKey: ignore empty keySetId");
            return;
        }

        // Both calls return early if already done, so restoring into a session that is already
        // open and has crypto also works.
        openSession();
        initCryptoSession();
        mediaDrm.restoreKeys(sessionId, keySetId);
        state = STATE_LICENSED;
    }

    /**
     * Returns true only for the Widevine scheme when the status map has LicenseDurationRemaining.
     * For example, "120" gives false; "0" with PlaybackDurationRemaining "30" gives true; "0" with
     * "0" gives false; any unparseable value gives true. Other schemes, and maps without that key,
     * give false.
     */
    public boolean isExpired() {
        HashMap<String, String> hashMap = mediaDrm.queryKeyStatus(sessionId);
        if (hashMap.isEmpty()) {
            // APIが使えないプラットフォームの場合は有効期限は確認できない
            return false;
        }

        if (uuid.equals(DashDrmConstants.WIDEVINE_UUID)) {
            if (hashMap.containsKey("LicenseDurationRemaining")) {
                try {
                    if (Long.parseLong(hashMap.get("LicenseDurationRemaining")) > 0) {
                        return false;
                    }
                    // LicenseDurationRemaining が 0 でも PlaybackDurationRemaining が 0 の場合は期限切れとしない
                    if (Long.parseLong(hashMap.get("PlaybackDurationRemaining")) == 0) {
                        return false;
                    }
                } catch (NumberFormatException e) {
                    // 数値として解釈できない場合は期限切れとみなす
                }
                return true;
            }
        }

        return false;
    }

    public void removeKeys() {
        if (null == sessionId) {
            return;
        }
        // Keys are removed while the session id is still valid; closeSession then clears it.
        mediaDrm.removeKeys(sessionId);
        closeSession();
    }

    /**
     * Used when openSession or getKeyRequest throws NotProvisionedException; the request is sent
     * to a server, and its answer is passed to provideProvisionResponse.
     */
    public MediaDrm.ProvisionRequest getProvisionRequest() {
        return mediaDrm.getProvisionRequest();
    }

    public void provideProvisionResponse(byte[] response) throws DeniedByServerException {
        mediaDrm.provideProvisionResponse(response);
    }

    public void dumpSession() {
    }
}
