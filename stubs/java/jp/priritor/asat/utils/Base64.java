// Stand-in for the ASAT SDK classes (jp.priritor.asat.utils) that the first commit lacks; no registry serves them: Base64 text of bytes (no line breaks).
package jp.priritor.asat.utils;

public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] data) {
        return data == null ? null : android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
