/*
 * A collapsible search panel holding a text field and a wrapping list of underlined tag labels.
 * showAndExpandView makes the panel visible and grows its scroll area. A search action in the
 * field, a tag tap or the action button runs CollapseViewAndHide, which shrinks the scroll area
 * back and hides the panel. Only when that shrink animation ends does the panel pass the keyword,
 * and optionally a search request, to the SearchTagListener. The expanded and collapsed heights
 * are measured on the first layout pass after an animation is requested while ROOT_HEIGHT is still
 * zero, then reused.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.object.SearchTagEntity;
import com.nordatra.golf.utils.ConvertUtils;
import com.nordatra.golf.utils.YgoLog;

import java.util.ArrayList;

public class SearchDrillTagPanel extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    private View mRootView;
    private Button btnAction;
    private EditText ediSearch;
    private ScrollView scrList;
    private FlowLayout mSearchTagLayout;
    /**
     * Pixel heights stay zero until the first global layout after an expand or collapse request.
     * ROOT_HEIGHT is the panel's height, COLLAPSE_HEIGHT the scroll list's laid-out height, and
     * EXPAND_HEIGHT the panel height less 150dp.
     */
    private int EXPAND_HEIGHT, COLLAPSE_HEIGHT, ROOT_HEIGHT;
    /**
     * True from showAndExpandView until CollapseViewAndHide starts the shrink; it decides what the
     * action button does and blocks a second collapse.
     */
    private boolean mIsExpanded = false;
    private SearchTagListener mDelegate;
    private ImageButton btnClearText;

    /**
     * Called when the collapse animation ends, and only with a non-empty keyword: upadteKeyword
     * receives the keyword, then searchByTag runs if the collapse was a search.
     */
    public interface SearchTagListener {
        public void upadteKeyword(String keyword);
        public void expandSearchTag(String key);
        public void searchByTag();
    }

    public SearchDrillTagPanel(Context context) {
        super(context);
        initViews(context);
    }

    public SearchDrillTagPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public SearchDrillTagPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SearchDrillTagPanel(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        mContext = context;
        mIsExpanded = false;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflating with this view as the parent attaches the layout and returns this panel, so
        // mRootView and the panel are the same view.
        mRootView = inflater.inflate(R.layout.search_tag_panel_layout, this);
        ediSearch = (EditText)mRootView.findViewById(R.id.ediSearch);
        mSearchTagLayout = (FlowLayout)mRootView.findViewById(R.id.lstTag);
        btnAction = (Button)mRootView.findViewById(R.id.btnAction);
        scrList = (ScrollView)mRootView.findViewById(R.id.scrList);
        btnClearText = (ImageButton) mRootView.findViewById(R.id.btnClearText);
        // The panel starts hidden until showAndExpandView, and the clear button starts hidden
        // because the field is empty.
        mRootView.setVisibility(GONE);
        btnAction.setOnClickListener(this);
        mRootView.setOnClickListener(this);
        btnClearText.setOnClickListener(this);
        btnClearText.setVisibility(INVISIBLE);

        ediSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(final TextView v, int actionId, android.view.KeyEvent event) {
                if (mDelegate != null) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ediSearch.getWindowToken(), 0);
                    // Hash signs are dropped and the result trimmed, so "#putting " becomes
                    // "putting". The true flag makes searchByTag follow the collapse, and nothing
                    // happens while no delegate is set.
                    String keyword = v.getText().toString().replace("#", "").trim();
                    CollapseViewAndHide(keyword, true);
                }
                return false;
            }
        });

        ediSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the field holds text; INVISIBLE keeps its
                // space in the layout.
                if (s.length() == 0) {
                    btnClearText.setVisibility(INVISIBLE);
                } else {
                    btnClearText.setVisibility(VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Replaces every tag label with one per entity, in list order. All labels share one
     * LayoutParams with an 8dp right margin and a 5dp bottom margin.
     */
    public void setUp(SearchTagListener delegate, ArrayList<SearchTagEntity> mUniqueListTag) {
        mDelegate = delegate;

        mSearchTagLayout.removeAllViews();
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = ConvertUtils.convertDpToPx(mContext, 8);
        params.bottomMargin = ConvertUtils.convertDpToPx(mContext, 5);

        for (SearchTagEntity searchTagEntity : mUniqueListTag) {
            TextView tag = new TextView(new ContextThemeWrapper(mContext, R.style.TextDrillSearchTag), null, 0);
            tag.setText(searchTagEntity.getKeyword());
            tag.setLayoutParams(params);
            tag.setPaintFlags(tag.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tag tap works like the editor search action: the label text minus hash
                    // signs becomes the keyword, and a search follows the collapse. It has no
                    // effect unless the panel is expanded.
                    String keyword = ((TextView)v).getText().toString().replace("#", "").trim();
                    CollapseViewAndHide(keyword, true);
                    YgoLog.i("DevUser", keyword);
                }
            });
            mSearchTagLayout.addView(tag);
        }
    }

    public void setKeywordSearch(String searchKey) {
        ediSearch.setText(searchKey);
    }

    public void showAndExpandView(String keyword) {
        mIsExpanded = true;
        mRootView.setVisibility(VISIBLE);
        btnAction.setText(mContext.getString(R.string.search_drill_collapse_text));
        // An empty or null keyword leaves the current field text in place.
        if (!TextUtils.isEmpty(keyword)) {
            ediSearch.setText(keyword);
        }
        animateViewExpand(mRootView);
    }

    /**
     * The keyword is delivered only after the shrink ends. An empty keyword still hides the panel
     * but calls no listener method, and isSearch decides whether searchByTag follows
     * upadteKeyword.
     */
    public void CollapseViewAndHide(String keyword, boolean isSearch) {
        if (!mIsExpanded) {
            return;
        }

        // The flag is cleared before the animation, so calls made during the shrink return early
        // and start no second animation.
        mIsExpanded = false;
        btnAction.setText(mContext.getString(R.string.search_drill_expand_text));
        animateViewCollapse(mRootView, keyword, isSearch);
    }

    //region Search list tag animation
    public void animateViewExpand(View v) {
        // Heights are unknown until the panel has been laid out while visible, so the first call
        // waits for the next global layout. For example, a 1200px panel on a 2.0 density screen
        // gives EXPAND_HEIGHT = 1200 - 300 = 900px.
        if (ROOT_HEIGHT == 0) {
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself, so the measuring runs once for this request and
                    // not on every later layout.
                    mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ROOT_HEIGHT = mRootView.getHeight();
                    COLLAPSE_HEIGHT = scrList.getHeight();
                    EXPAND_HEIGHT = ROOT_HEIGHT - ConvertUtils.convertDpToPx(mContext, 150);

                    YgoLog.i("DevUser", "mSearchTagLayout ROOT_HEIGHT " + ROOT_HEIGHT);
                    YgoLog.i("DevUser", "mSearchTagLayout COLLAPSE_HEIGHT " + COLLAPSE_HEIGHT);
                    YgoLog.i("DevUser", "mSearchTagLayout EXPAND_HEIGHT " + EXPAND_HEIGHT);

                    expandView();
                }
            });
        } else {
            expandView();
        }
    }

    /**
     * Grows scrList from COLLAPSE_HEIGHT to EXPAND_HEIGHT over 500ms and hides the action button
     * while the animation runs.
     */
    public void expandView() {
        ResizeAnimation resizeAnim = new ResizeAnimation(scrList, EXPAND_HEIGHT, COLLAPSE_HEIGHT);
        resizeAnim.setStartTime(200);
        resizeAnim.setDuration(500);

        resizeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                btnAction.setVisibility(INVISIBLE);
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                btnAction.setText(mContext.getString(R.string.search_drill_collapse_text));
                btnAction.setVisibility(VISIBLE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        scrList.startAnimation(resizeAnim); // Starts animation
    }

    /**
     * Shrinks scrList from EXPAND_HEIGHT back to COLLAPSE_HEIGHT over 500ms; everything the
     * delegate sees happens in onAnimationEnd.
     */
    public void collapseView(final String keyword, final boolean isSearch) {
        final ResizeAnimation resizeAnim = new ResizeAnimation(scrList, COLLAPSE_HEIGHT, EXPAND_HEIGHT);
        resizeAnim.setDuration(500);
        resizeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                btnAction.setText(mContext.getString(R.string.search_drill_expand_text));
                // This hides the panel itself, which is the same view that showAndExpandView makes
                // visible.
                setVisibility(GONE);
                if (mDelegate != null && !TextUtils.isEmpty(keyword)) {
                    mDelegate.upadteKeyword(keyword);
                    if (isSearch) {
                        mDelegate.searchByTag();
                    }
                }
                // The keyboard is hidden after every collapse, including one where no keyword was
                // sent.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ediSearch.getWindowToken(), 0);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        scrList.startAnimation(resizeAnim); // Starts animation
    }

    /**
     * Animates a view's layout height linearly between two pixel values. The constructor takes the
     * target height first and the start height second.
     */
    public class ResizeAnimation extends Animation {
        final int targetHeight;
        View view;
        int startHeight;

        public ResizeAnimation(View view, int targetHeight, int startHeight) {
            this.view = view;
            this.targetHeight = targetHeight;
            this.startHeight = startHeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Example: with start 200, target 900 and interpolatedTime 0.5, the height is 200 +
            // 700 * 0.5 = 550px. requestLayout makes the new height apply on each frame.
            view.getLayoutParams().height = (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
            view.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    /**
     * Uses the same measure-then-run pattern as animateViewExpand, but ends in collapseView and
     * carries the keyword and search flag through.
     */
    public void animateViewCollapse(final View v, final String keyword, final boolean isSearch) {
        if (ROOT_HEIGHT == 0) {
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ROOT_HEIGHT = mRootView.getHeight();
                    COLLAPSE_HEIGHT = scrList.getHeight();
                    EXPAND_HEIGHT = ROOT_HEIGHT - ConvertUtils.convertDpToPx(mContext, 150);

                    YgoLog.i("DevUser", "mSearchTagLayout ROOT_HEIGHT " + ROOT_HEIGHT);
                    YgoLog.i("DevUser", "mSearchTagLayout COLLAPSE_HEIGHT " + COLLAPSE_HEIGHT);
                    YgoLog.i("DevUser", "mSearchTagLayout EXPAND_HEIGHT " + EXPAND_HEIGHT);

                    collapseView(keyword, isSearch);
                }
            });
        } else {
            collapseView(keyword, isSearch);
        }
    }
    //endregion

    @Override
    public void onClick(View v) {
        // Only the clear and action buttons have cases; a click from any other source matches no
        // case and has no effect.
        switch (v.getId()) {
            case R.id.btnClearText:
                ediSearch.setText("");
                break;
            case R.id.btnAction:
                if (mIsExpanded) {
                    // The action button collapses with the raw field text, hash signs kept, and
                    // without a search, so the delegate receives only upadteKeyword.
                    CollapseViewAndHide(ediSearch.getText().toString(), false);
                } else {
                    // An empty keyword expands the panel without touching the field text.
                    showAndExpandView("");
                }
                break;
        }
    }
}
