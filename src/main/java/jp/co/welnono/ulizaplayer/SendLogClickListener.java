/*
 * Handles clicks on the log-sending button in SettingsFragment. It disables the button and changes
 * its text. It installs a Handler on the fragment that shows the result text, and asks Log.sendLog
 * to upload to RemoteEnv's log URL. The button is re-enabled ten seconds later.
 */
package jp.co.welnono.ulizaplayer;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import jp.co.welnono.ulizaplayer.net.RemoteEnv;
import jp.co.welnono.ulizaplayer.utility.Log;

class SendLogClickListener implements View.OnClickListener {
	final SettingsFragment fragment;
	final Button button;

	SendLogClickListener(SettingsFragment fragment, Button button) {
		this.fragment = fragment;
		this.button = button;
	}

	@Override
	public void onClick(View view) {
		Log.enter(SettingsFragment.TAG, "onClick", "");
		button.setEnabled(false);
		button.setText("送信済み");
		// Stored in the fragment's mHandler and passed to Log.sendLog. Only messages whose what is
		// 1234 are shown, and their obj must be a String.
		fragment.mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch(msg.what) {
				case 1234:
					String sendLogResultMessage = (String)msg.obj;
					button.setText(sendLogResultMessage);
					break;
				}
			}
		};
		Log.sendLog(fragment.getActivity().getApplicationContext(), RemoteEnv.getLogUploadUrl(), fragment.mHandler);
		// 高速にボタンを連打されても10秒に1回
		new Handler().postDelayed(new Runnable(){
		    @Override
		    public void run(){
				Log.enter(SettingsFragment.TAG, "run", "");
		    	button.setEnabled(true);
		    }
		}, 10000); // 10000msec
	}
}
