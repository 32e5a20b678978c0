/*
 * Holds the intent extra key under which a launch type is passed.
 */
package jp.co.welnono.ulizaplayer;

public final class AppIntent {

    public static final String KEY_LAUNCH_TYPE = "_launch_type";
}
