/*
 * URL-encodes and decodes text with UTF-8 by default or with a named charset. Empty text, an empty
 * charset name, or an unsupported charset (which is logged) all give an empty string, never null.
 */
package jp.priritor.asat.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public final class Encoder {

    private Encoder() { }

    private static final String ENCODE_UTF8 = "UTF-8";

    public static String encode(final String text) {
        return encode(text, ENCODE_UTF8);
    }

    public static String encode(final String text, final String encodeType) {
        String encoded = "";
        if(!TextUtils.isEmpty(text) && !TextUtils.isEmpty(encodeType)) {
            try {
                // URLEncoder uses form encoding, so a space becomes "+" instead of "%20".
                encoded = URLEncoder.encode(text, encodeType);
            } catch (UnsupportedEncodingException e) {
                __Log.e("URLEncode: ", e);
            }
        }
        return encoded;
    }

    public static String decode(final String text) {
        return decode(text, ENCODE_UTF8);
    }

    public static String decode(final String text, final String encodeType) {
        String decoded = "";
        if(!TextUtils.isEmpty(text) && !TextUtils.isEmpty(encodeType)) {
            try {
                decoded = URLDecoder.decode(text, encodeType);
            } catch (UnsupportedEncodingException e) {
                __Log.e("URLDecode: ", e);
            }
        }
        return decoded;
    }
}
