/*
 * Compound view showing a name, a selectable score and a total, built by inflating an item layout
 * and filling it from XML attributes. Score and selection live in the inner text views rather than
 * in fields: getScore parses the score text back, and setSelected and isSelected go to the score
 * view. The reset flag is a plain field that only its getter and setter touch.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nordatra.golf.R;

public class ScoreInputView extends FrameLayout {
    private TextView tvName;
    private TextView tvScore;
    private TextView tvTotal;
    private boolean isSelected;
    private int score;
    private int total;
    private String name;
    private boolean isReset;

    public ScoreInputView(Context context) {
        super(context);
        initView(context, null);
    }

    public ScoreInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ScoreInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = inflate(getContext(), R.layout.layout_input_point_item, null);
        tvName = (TextView) view.findViewById(R.id.tvName);
        tvScore = (TextView) view.findViewById(R.id.tvScore);
        tvTotal = (TextView) view.findViewById(R.id.tvTotal);
        // With null attrs, as from the one-argument constructor, every attribute takes its
        // default: unselected, score 0, total 0, no name.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScoreInputView);
        if (a != null) {
            isSelected = a.getBoolean(R.styleable.ScoreInputView_isSelected, false);
            score = a.getInt(R.styleable.ScoreInputView_score, 0);
            total = a.getInt(R.styleable.ScoreInputView_total, 0);
            name = a.getString(R.styleable.ScoreInputView_name);
        }
        // Consumes every touch on the total so none passes on to other views.
        tvTotal.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        setName(name);
        setScore(score);
        setTotal(total);
        setSelected(isSelected);

        addView(view);
    }

    public void setScore(int score) {
        tvScore.setText("" + score);
    }

    public int getScore() {
        // Reads the score back from the displayed text, so it throws NumberFormatException when
        // that text is not an integer.
        return Integer.parseInt(tvScore.getText().toString());
    }

    public void setTotal(int total) {
        tvTotal.setText("" + total);
    }

    public void setName(String name) {
        // A null or empty name leaves the layout's existing text in place.
        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // The score text view holds the selection, so isSelected reports its state rather than
        // this frame's own.
        tvScore.setSelected(selected);
    }

    @Override
    public boolean isSelected() {
        return tvScore.isSelected();
    }

    public boolean isReset() {
        return isReset;
    }

    public void setReset(boolean reset) {
        isReset = reset;
    }
}
