/*
 * Holds four ad unit identifiers as public static strings that can be reassigned at runtime.
 */
package com.nordatra.golf.DFPAds;

public class ADGConfig  {

    public static String ADG_PREPARE_ROUND = "162024";
    public static String ADGLeaderBoardId = "48550";
    public static String ADGBannerId = "48547";
    public static String ADGNativeAdId = "162039";
}
