/*
 * Maps a template attribute string to one of the ad template versions.
 */
package jp.co.welnono.videoads;

public enum AdTemplateType {
    UNKNOWN,
    VAST,
    VAST_1,
    VAST_2,
    VAST_3;

    /**
     * Matching is exact and case-sensitive, so "VAST" or " vast" fall through to UNKNOWN, as does
     * null.
     */
    public static AdTemplateType fromString(String attribute) {
        if (attribute == null) {
            return UNKNOWN;
        } else if (attribute.equals("vast")) {
            return VAST;
        } else if (attribute.equals("vast1")) {
            return VAST_1;
        } else if (attribute.equals("vast2")) {
            return VAST_2;
        } else if (attribute.equals("vast3")) {
            return VAST_3;
        } else {
            return UNKNOWN;
        }
    }
}
