/*
 * Adds nothing to TopNewBaseItem, so every getter still returns an empty string.
 */
package com.nordatra.golf.object;

public class RssColumnItem extends TopNewBaseItem {
}
