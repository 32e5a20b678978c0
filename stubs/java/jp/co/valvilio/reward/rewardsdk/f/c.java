// Stand-in for the reward SDK (jp.co.valvilio.reward.rewardsdk), whose library the first commit lacks and no registry serves: date formatting.
package jp.co.valvilio.reward.rewardsdk.f;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class c {

    private c() {
    }

    public static String e(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(date);
    }
}
