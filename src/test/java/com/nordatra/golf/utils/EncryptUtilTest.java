/*
 * Checks that EncryptUtil round-trips text containing non-ASCII characters and that the stored
 * form does not show the text. It also checks that input which encrypt did not produce is rejected
 * with a GeneralSecurityException.
 */
package com.nordatra.golf.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.GeneralSecurityException;

@RunWith(RobolectricTestRunner.class)
public class EncryptUtilTest {

    @Test
    public void aStoredPasswordDecryptsToWhatWasTyped() throws Exception {
        String stored = EncryptUtil.encrypt("pässw0rd ゴルフ");
        // Only one plain fragment is checked to be absent from the stored form, not the whole
        // text.
        assertFalse(stored.contains("w0rd"));
        assertEquals("pässw0rd ゴルフ", EncryptUtil.decrypt(stored));
        // A fresh IV each time: the same password is stored differently, and still decrypts.
        String again = EncryptUtil.encrypt("pässw0rd ゴルフ");
        assertNotEquals(stored, again);
        assertEquals("pässw0rd ゴルフ", EncryptUtil.decrypt(again));
    }

    @Test(expected = GeneralSecurityException.class)
    public void plainTextIsNotTakenForAStoredPassword() throws Exception {
        // The call must throw; returning any value fails the test.
        EncryptUtil.decrypt("secret");
    }
}
