/*
 * Builds a twelve-key numeric keypad. init inflates the keypad layout, makes this view the click
 * handler of every key image, and adds the layout as a child. onClick turns the clicked view's id
 * into a KeyPad constant and passes it to the one KeypadListener set through setKeypadListener.
 * Presses made while no listener is set are dropped. Each KeyPad constant carries the text that
 * getValue() returns.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.nordatra.golf.R;

public class KeypadView extends FrameLayout implements View.OnClickListener {

    /**
     * Only one receiver is held; setting another replaces it, and setting null turns forwarding
     * off.
     */
    private KeypadListener listener;
    public void setKeypadListener(KeypadListener listener) {
        this.listener = listener;
    }

    public KeypadView(Context context) {
        super(context);
        init(context, null);
    }

    public KeypadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public KeypadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * All three constructors end here, so the keys are wired however the view is created; attrs is
     * accepted but not read.
     */
    private void init(Context context, AttributeSet attrs) {

        // Inflate Keypad layout
        View view = View.inflate(getContext(), R.layout.layout_input_point_keypad, null);
        // A key that is not registered here never reaches onClick. If the layout lacks one of
        // these ids, findViewById returns null and the call throws.
        view.findViewById(R.id.imgKey0).setOnClickListener(this);
        view.findViewById(R.id.imgKey1).setOnClickListener(this);
        view.findViewById(R.id.imgKey2).setOnClickListener(this);
        view.findViewById(R.id.imgKey3).setOnClickListener(this);
        view.findViewById(R.id.imgKey4).setOnClickListener(this);
        view.findViewById(R.id.imgKey5).setOnClickListener(this);
        view.findViewById(R.id.imgKey6).setOnClickListener(this);
        view.findViewById(R.id.imgKey7).setOnClickListener(this);
        view.findViewById(R.id.imgKey8).setOnClickListener(this);
        view.findViewById(R.id.imgKey9).setOnClickListener(this);
        view.findViewById(R.id.imgKeyAc).setOnClickListener(this);
        view.findViewById(R.id.imgKeyNeg).setOnClickListener(this);
        addView(view);
    }

    @Override
    public void onClick(View v) {

        // Checked before the switch, so with no listener no key is mapped at all.
        if (listener == null) return;

        // Each key id maps to exactly one constant; for example a tap on imgKey7 sends KEY_7,
        // whose getValue() is "7".
        switch (v.getId()) {

            case R.id.imgKey0:
                listener.onKeyPressed(KeyPad.KEY_0);
                break;

            case R.id.imgKey1:
                listener.onKeyPressed(KeyPad.KEY_1);
                break;

            case R.id.imgKey2:
                listener.onKeyPressed(KeyPad.KEY_2);
                break;

            case R.id.imgKey3:
                listener.onKeyPressed(KeyPad.KEY_3);
                break;

            case R.id.imgKey4:
                listener.onKeyPressed(KeyPad.KEY_4);
                break;

            case R.id.imgKey5:
                listener.onKeyPressed(KeyPad.KEY_5);
                break;

            case R.id.imgKey6:
                listener.onKeyPressed(KeyPad.KEY_6);
                break;

            case R.id.imgKey7:
                listener.onKeyPressed(KeyPad.KEY_7);
                break;

            case R.id.imgKey8:
                listener.onKeyPressed(KeyPad.KEY_8);
                break;

            case R.id.imgKey9:
                listener.onKeyPressed(KeyPad.KEY_9);
                break;

            case R.id.imgKeyAc:
                listener.onKeyPressed(KeyPad.KEY_AC);
                break;

            case R.id.imgKeyNeg:
                listener.onKeyPressed(KeyPad.KEY_NEG);
                break;

            // Clicks from views other than the twelve keys are ignored.
            default:
                break;
        }
    }

    public interface KeypadListener {
        void onKeyPressed(KeyPad keypad);
    }

    /**
     * Digit keys carry their digit as text, while KEY_AC and KEY_NEG carry the labels "AC" and
     * "+/-".
     */
    public enum KeyPad {
        KEY_0("0"),
        KEY_1("1"),
        KEY_2("2"),
        KEY_3("3"),
        KEY_4("4"),
        KEY_5("5"),
        KEY_6("6"),
        KEY_7("7"),
        KEY_8("8"),
        KEY_9("9"),
        KEY_AC("AC"),
        KEY_NEG("+/-");

        private String keyValue;

        KeyPad(String value) {
            keyValue = value;
        }

        public String getValue() {
            return keyValue;
        }
    }

}
