/*
 * Converts the first HH:MM:SS match found anywhere in a string into milliseconds, ignoring any
 * fraction. For example "01:02:03.500" gives 3723000, and a string with no match gives -1.
 */
package jp.co.welnono.videoads.xml.parsers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParserUtils {
    public final static String OFFSET_TIME_REGEXP = "\\d{2}:[0-5]\\d:[0-5]\\d";

    public static int getOffsetMilliSecondFromString(String string) {
        Pattern pattern = Pattern.compile(OFFSET_TIME_REGEXP);
        Matcher matcher = pattern.matcher(string);
        if (matcher.find()) {
            String timeString = matcher.group();
            String token[] = timeString.split(":");
            int msSec = 0;
            // msSec holds seconds until the final multiplication by 1000.
            msSec += Integer.parseInt(token[0]) * 60 * 60;
            msSec += Integer.parseInt(token[1]) * 60;
            msSec += Integer.parseInt(token[2]);
            return msSec * 1000;
        }
        return -1;
    }
}
