/*
 * Builds player UI pieces: a resume dialog with no title and a transparent background, the wiring
 * for its play and replay buttons, and a long Toast at the bottom centre that shows an error code
 * and message taken from a Playlist. The failure variant without a Playlist fills one with
 * ERROR_E004 and the default error string, then delegates to the Playlist variant. getResumeDialog
 * has to supply the dialog passed to setResumeDialogListener, because the buttons are looked up in
 * the layout it sets.
 */
package com.nordatra.golf.ulizaplayerWrapper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.nordatra.golf.R;

public class DialogFactory {

	public static Dialog getResumeDialog(Context con)
	{
		Dialog dialog = new Dialog(con);
		// The no-title feature has to be requested before setContentView, which Android enforces
		// by throwing otherwise.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.resume_layout);
		
		return dialog;
	}
	
	public static void setResumeDialogListener(Dialog dia,
			OnClickListener playListener, OnClickListener replayListener)
	{
		
		// set the play button
		ImageButton playButton = (ImageButton)dia.findViewById(R.id.resumePlayButton);
		// These lookups find the buttons only if the dialog already has resume_layout as its
		// content, as getResumeDialog sets up.
		playButton.setOnClickListener(playListener);
		
		// set the replay button
		ImageButton replayButton = (ImageButton)dia.findViewById(R.id.resumeReplayButton);
		replayButton.setOnClickListener(replayListener);

	}
	
	@SuppressLint("InflateParams")
	public static Toast getFailureDialog(Context con)
	{
		Playlist _playlist = new Playlist();
		_playlist.error_code = Playlist.ERROR_E004;
		_playlist.error_msg = con.getString(R.string.error_default_message);
		
		return getFailureDialog(con, _playlist);
		
	}
	
	@SuppressLint("InflateParams")
	public static Toast getFailureDialog(Context con, Playlist _playlist)
	{

		// Example: error_code E and message M give "[エラーコード:E] M"; a null or empty part is
		// skipped, and with both missing the toast text is empty.
		String message = "";
		// set error code to message string
		if(_playlist.error_code!=null && !_playlist.error_code.isEmpty()){
			message += "[エラーコード:"+_playlist.error_code+"] ";
		}
		
		if(_playlist.error_msg!=null && !_playlist.error_msg.isEmpty()){
			message += _playlist.error_msg;
		}
		
		// create a toast
		Toast toast = new Toast(con);
		toast.setDuration(Toast.LENGTH_LONG);

		// The Context must be an Activity, because any other Context makes this cast throw
		// ClassCastException.
		LayoutInflater inflater = ((Activity)con).getLayoutInflater();
		View layout = inflater.inflate(R.layout.toast_error_view, null);
		
		// set the error msg in the layout
		TextView text = (TextView)layout.findViewById(R.id.message);
		text.setText(message);
		// The typeface asset path comes from the pre_play_title_format string resource and is
		// loaded on every call.
		text.setTypeface(Typeface.createFromAsset(con.getAssets(), con.getString(R.string.pre_play_title_format)));
		
		// Zero x and y offsets keep the toast flush at the bottom centre of the screen.
		toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
		toast.setView(layout);
		
		return toast;
	}
}
