/*
 * encrypt and decrypt share one lazily built AES key and are exact inverses: encrypt prepends a
 * fresh 16-byte IV to the cipher text and Base64-encodes the pair without line breaks, and decrypt
 * splits the first 16 bytes back off as the IV. Because the key comes only from Build fields, a
 * change in any of them yields a different key, so earlier stored values no longer decrypt to
 * their original text. Every failure, including malformed input, reaches callers as
 * GeneralSecurityException.
 */
package com.nordatra.golf.utils;

import android.os.Build;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a password kept in the preferences: AES-CBC with a key derived (PBKDF2) from the
 * device's identity, so the stored text is only readable on this device. The stored form is
 * Base64 of a random IV followed by the cipher text.
 */
public class EncryptUtil {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final byte[] SALT = "com.nordatra.golf.password".getBytes(StandardCharsets.UTF_8);
    private static final int ITERATIONS = 1000;
    private static final int KEY_BITS = 128;
    private static final int IV_LENGTH = 16;

    /**
     * The cached key, built once by key() and reused, so the PBKDF2 derivation runs at most once
     * per process.
     */
    private static SecretKeySpec sKey;

    /**
     * synchronized so two first calls on different threads don't both derive the key and race on
     * sKey.
     */
    private static synchronized SecretKeySpec key() throws GeneralSecurityException {
        if (sKey == null) {
            String device = Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.BOARD + "/" + Build.FINGERPRINT;
            PBEKeySpec spec = new PBEKeySpec(device.toCharArray(), SALT, ITERATIONS, KEY_BITS);
            byte[] raw = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            sKey = new SecretKeySpec(raw, "AES");
        }
        return sKey;
    }

    public static String encrypt(String plain) throws GeneralSecurityException {
        // A new random IV on every call, so encrypting the same password twice gives different
        // stored strings; this is why decrypt reads the IV from the data instead of assuming one.
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        // Layout is bytes 0-15 IV, then cipher text; e.g. an 8-byte password pads to one 16-byte
        // block, giving 32 bytes and a 44-character Base64 string.
        byte[] out = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String stored) throws GeneralSecurityException {
        byte[] data;
        try {
            data = Base64.decode(stored, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("not an encrypted value", e);
        }
        // At least one cipher block must follow the IV; 16 bytes or fewer cannot hold any cipher
        // text, so they are rejected before the cipher sees them.
        if (data.length <= IV_LENGTH) {
            throw new GeneralSecurityException("not an encrypted value");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(Arrays.copyOf(data, IV_LENGTH)));
        byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        return new String(plain, StandardCharsets.UTF_8);
    }
}
