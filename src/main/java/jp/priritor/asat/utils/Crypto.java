/*
 * String helpers for hex digests (MD5, SHA) and for AES encryption with a built-in key, with
 * optional Base64 output. Each public method returns null for null or empty input, then calls one
 * of two private encrypt overloads. Those look up the JCA algorithm by the enum constant's name.
 * Checked failures are rethrown unchecked.
 */
package jp.priritor.asat.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class Crypto {

    private Crypto() { }

    /**
     * The constant names are passed as JCA algorithm names, so renaming a constant changes the
     * algorithm requested; standard providers resolve SHA to SHA-1.
     */
    public enum Algorithm {
        MD5,
        SHA,
        AES
    }

    private static final String AES_KEY = "REPLACE_ME_16BYT";

    /**
     * 文字列をMD5でエンコードする.
     *
     * @param data エンコード対象文字列
     * @return MD5文字列
     */
    public static String encryptMd5(String data) {
        if (data == null || data.length() == 0) {
            return null;
        }

        return encrypt(Algorithm.MD5, data);
    }

    /**
     * 文字列をSHA1でエンコードする.
     *
     * @param data エンコード対象文字列
     * @return SHA1文字列
     */
    public static String encryptSha(String data) {
        if (data == null || data.length() == 0) {
            return null;
        }

        return encrypt(Algorithm.SHA, data);
    }

    /**
     * AES128で暗号化する.
     * @param data エンコード対象文字列
     * @return AES文字列
     */
    public static byte[] encryptAes(String data) {
        if (data == null || data.length() == 0) {
            return null;
        }

        return encrypt(Algorithm.AES, AES_KEY, data);
    }

    /**
     * Base64エンコーディング付きでAES128暗号化する.
     * @param data エンコード対象文字列
     * @return AES文字列
     */
    public static String encryptAesWithBase64(String data) {
        if (data == null || data.length() == 0) {
            return null;
        }

        return Base64.encode(encrypt(Algorithm.AES, AES_KEY, data));
    }

    /**
     * 指定アルゴリズムでエンコードする.
     *
     * @param algo 暗号化方式
     * @param data エンコード対象文字列
     * @return エンコード済み文字列
     */
    private static String encrypt(Algorithm algo, String data) {
        // getBytes() uses the platform default charset, so the digest of non-ASCII text depends on
        // that charset.
        byte[] b = data.getBytes();

        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance(algo.name());
            digest.update(b);
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm becomes an unchecked exception instead of a null result.
            throw new RuntimeException(e);
        }

        return hashByte2String(digest.digest());
    }

    /**
     * 指定アルゴリズムでエンコードする.
     * @param algo 暗号化方式
     * @param key 暗号化キー
     * @param data エンコード対象文字列
     * @return エンコード済みbyte列
     */
    private static byte[] encrypt(Algorithm algo, String key, String data) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), algo.name());
            // A bare "AES" transformation uses the provider's default mode and padding.
            Cipher cipher = Cipher.getInstance(algo.name());
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            return cipher.doFinal(data.getBytes());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * ハッシュ値.
     * @param byteArray ハッシュのバイト列
     * @return 16進数文字列
     */
    private static String hashByte2String(byte[] byteArray) {
        // Each byte is masked to 0..255 and written as two lowercase hex digits, e.g. -1 gives
        // "ff" and 10 gives "0a"; a 16-byte MD5 digest becomes 32 characters.
        StringBuffer strBuf = new StringBuffer();

        for (int i = 0; i < byteArray.length; i++) {
            if ((byteArray[i] & 0xff) < 0x10)
                strBuf.append("0" + Integer.toHexString(byteArray[i] & 0xff));
            else
                strBuf.append(Integer.toHexString(byteArray[i] & 0xff));
        }

        return strBuf.toString();
    }
}
