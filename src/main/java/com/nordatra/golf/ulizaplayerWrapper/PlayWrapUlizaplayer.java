/*
 * Static entry point that starts on-demand playback of a program code by creating a fresh
 * UlizaPlayerWrapper on each call and delegating to its playVod.
 */
package com.nordatra.golf.ulizaplayerWrapper;

import android.content.Context;

import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.utils.YgoLog;

public class PlayWrapUlizaplayer {

	public static void playWrapperUlizaplayer(Context con, String programcode, String authenticationToken, ServiceListener listener) {
		UlizaPlayerWrapper mUlizaPlayerWrapper = new UlizaPlayerWrapper();
		YgoLog.i("PlayWrapUlizaplayer", "Play PlayWrapUlizaplayer with programcode " + programcode);
		mUlizaPlayerWrapper.playVod(con, programcode, authenticationToken, listener);
		
	}

}
