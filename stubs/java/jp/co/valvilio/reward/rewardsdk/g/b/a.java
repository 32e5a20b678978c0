// Stand-in for the reward SDK (jp.co.valvilio.reward.rewardsdk), whose library the first commit lacks and no registry serves: the SDK's server requests; the stand-in contacts no server.
package jp.co.valvilio.reward.rewardsdk.g.b;

import java.io.UnsupportedEncodingException;

import jp.co.valvilio.reward.rewardsdk.g.e.b;

public final class a {

    private a() {
    }

    /** The callback for a request: does nothing. */
    public static b a() {
        return new b() {
            @Override
            public void rpgclientcallback() {
            }
        };
    }

    public static void a(String host, b callback) {
    }

    public static void b(String host, String appCode, String date, b callback) throws UnsupportedEncodingException {
    }
}
