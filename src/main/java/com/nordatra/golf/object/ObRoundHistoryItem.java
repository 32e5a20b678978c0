package com.nordatra.golf.object;

/**
 * A round of the round history reply (ObRoundHistroy); nothing reads its content.
 */
public class ObRoundHistoryItem {
}
