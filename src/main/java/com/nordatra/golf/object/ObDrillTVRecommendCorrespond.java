/*
 * Declares only a no-argument constructor and holds no state.
 */
package com.nordatra.golf.object;

public class ObDrillTVRecommendCorrespond {
	/**
	 * Default constructor
	 */
	public ObDrillTVRecommendCorrespond() {
	}

}
