/*
 * Holds a single club name for a round score.
 */
package com.nordatra.golf.models;

public class RoundScore {
    public String clubName;
}
