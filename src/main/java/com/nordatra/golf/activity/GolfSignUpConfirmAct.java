/*
 * Shows the sign-up confirmation with the email address passed in the KEY_EMAIL_SIGN_UP extra,
 * under a white header whose close button finishes the activity. setInquiryText turns part of a
 * localized inquiry string into an underlined link that calls sendMail with the contact address
 * resource.
 */
package com.nordatra.golf.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;

import java.util.Locale;

public class GolfSignUpConfirmAct extends GolfActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_golf_signup_confirm);
		Distance.SetHeader(this, true,	false, getString(R.string.signup_header_titles));
		findViewById(R.id.top_menu_layout).setBackgroundColor(getResources().getColor(R.color.white));
		((TextView)findViewById(R.id.top_title)).setTextColor(getResources().getColor(R.color.login_text_color));
		Button btMenu = (Button)findViewById(R.id.btMenu);

		btMenu.setText(getString(R.string.btn_close));
		btMenu.setBackground(getResources().getDrawable(R.drawable.bg_back));
		btMenu.setTextColor(getResources().getColor(R.color.au_analysis_main_green_color));
		btMenu.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
		btMenu.setGravity(Gravity.RIGHT|21);
		btMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The intent must carry extras; getExtras returns null otherwise and this line throws.
		String email = getIntent().getExtras().getString("KEY_EMAIL_SIGN_UP");
		TextView enter_email_txt = (TextView) findViewById(R.id.mail_signup);
		enter_email_txt.setText(email);
		setInquiryText();
	}
	private void setInquiryText() {
		TextView inquiryTxt = findViewById(R.id.txt_signup_inquiries);
		// LinkMovementMethod is what delivers taps to the ClickableSpan; the transparent highlight
		// hides the flash on tap.
		inquiryTxt.setMovementMethod(LinkMovementMethod.getInstance());
		inquiryTxt.setHighlightColor(Color.TRANSPARENT);

		int lenhText = 0, lenh = 0;
		String text = getString(R.string.signup_confirm_txt_3_3);
		// Span bounds are fixed offsets into the localized string. For Japanese they run from
		// character 9 up to length minus 11, so a 30-character text links 9 to 19. Otherwise they
		// cover the last five characters, so a 40-character text links 35 to 40. A shorter
		// translation would give bounds that setSpan rejects.
		if(Locale.getDefault().getLanguage().equals("ja") || Locale.getDefault().getLanguage().equals("JA")) {
			lenhText = 9;
			lenh = text.length() - 11;
		}else	{
			lenhText = text.length() - 5;
			lenh = text.length();
		}
		CharSequence directHelp = getSpanText(text, lenhText, lenh);
		inquiryTxt.setText(directHelp);
	}

	private Spannable getSpanText(String ask, int first, int last) {
		Spannable directText = new SpannableString(ask);
		ClickableSpan clickableSpan = new ClickableSpan() {
			public void onClick(View textView) {
				sendMail(getString(R.string.mail_contact_your_golf));
			}
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(getResources().getColor(R.color.black));
				ds.setUnderlineText(true);
			}
		};

		directText.setSpan(clickableSpan, first, last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return directText;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
