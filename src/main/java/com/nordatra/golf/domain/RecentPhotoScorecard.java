package com.nordatra.golf.domain;

/**
 * The photo score card page reply of getPhotoScoreCards; nothing reads its content.
 */
public class RecentPhotoScorecard {
}
