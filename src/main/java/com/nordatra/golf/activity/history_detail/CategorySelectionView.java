/*
 * Inflates a picker with four category rows plus select and cancel buttons, and tracks which
 * category is chosen. Tapping a row goes through setSelectedCategory, which greys every row, then
 * highlights the tapped one with green text and its alternate icon. Tapping the same row twice
 * clears the choice instead. The select button hands the current choice, possibly CATEGORY_NONE,
 * to the listener and the cancel button reports a cancel; the view itself never hides or closes. A
 * listener must be registered before either button is tapped.
 */
package com.nordatra.golf.activity.history_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nordatra.golf.R;

public class CategorySelectionView extends LinearLayout implements View.OnClickListener {
    /**
     * CATEGORY_NONE is the starting value and also the value after a choice is toggled off; each
     * of the other four maps to one row.
     */
    public enum CATEGORY_STATUS
    {
        CATEGORY_PRACTICE,
        CATEGORY_BUSINESS,
        CATEGORY_EARNEST,
        CATEGORY_ENJOY,
        CATEGORY_NONE
    };

    /**
     * Kept for the color lookups in the select and unselect code.
     */
    private Context mContext;
    private Button btnCancel;
    private Button btnSelected;

    // Category labels
    private TextView categoryPracticeTxt; // Practice
    private TextView categoryBusinessTxt; // Business
    private TextView categoryEarnestTxt; // Earnest
    private TextView categoryEnjoyTxt; // Enjoy

    // Category icons
    private ImageView categoryPracticeImg;
    private ImageView categoryBusinessImg;
    private ImageView categoryEarnestImg;
    private ImageView categoryEnjoyImg;

    // Category layouts
    private LinearLayout categoryPracticeLayout;
    private LinearLayout categoryBusinessLayout;
    private LinearLayout categoryEarnestLayout;
    private LinearLayout categoryEnjoyLayout;

    // Selected category
    private CATEGORY_STATUS selectedCategory = CATEGORY_STATUS.CATEGORY_NONE;
    /**
     * Static, so one listener is shared by every instance: whichever view called setOnListener
     * last receives the button clicks of all of them.
     */
    private static OnCategorySelectListener listener;

    /* The host of this category select view must implement this interface
     * in order to receive event callbacks. */
    public interface OnCategorySelectListener {
        public void onSelect(CATEGORY_STATUS selectedCategory);
        public void onCancel();
    }

    public CategorySelectionView(Context context) {
        super(context);
        init(context);
    }

    public CategorySelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CategorySelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Must be called before select or cancel is tapped, because onClick calls the listener without
     * a null check.
     */
    public void setOnListener(OnCategorySelectListener onListener) {
        listener = onListener;
    }

    /**
     * All three constructors run this, so the layout and child lookups happen whether the view is
     * created from code or from XML.
     */
    private void init(Context context) {
        mContext = context;

        // init layout
        LayoutInflater.from(context).inflate(R.layout.category_detail_selection, this);
        // Must follow the inflate: every findViewById in initUI searches the children just
        // attached to this view, and before that each lookup returns null.
        initUI();
    }

    /**
     * Binds the buttons, rows, labels and icons from the inflated layout. Only the two buttons and
     * the four row layouts get this view as their click listener; labels and icons get none.
     */
    private void initUI()
    {
        // Init buttons
        btnCancel = (Button) findViewById(R.id.cancel_category);
        btnSelected = (Button) findViewById(R.id.select_category);
        btnSelected.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // Category layout
        categoryEarnestLayout = (LinearLayout) findViewById(R.id.category_earnest_layout);
        categoryEnjoyLayout = (LinearLayout) findViewById(R.id.category_enjoy_layout);
        categoryBusinessLayout = (LinearLayout) findViewById(R.id.category_business_layout);
        categoryPracticeLayout = (LinearLayout) findViewById(R.id.category_practice_layout);
        categoryEarnestLayout.setOnClickListener(this);
        categoryEnjoyLayout.setOnClickListener(this);
        categoryBusinessLayout.setOnClickListener(this);
        categoryPracticeLayout.setOnClickListener(this);

        // Init of category UI
        // Category text
        categoryEarnestTxt = (TextView) findViewById(R.id.category_earnest_txt);
        categoryEnjoyTxt = (TextView) findViewById(R.id.category_enjoy_txt);
        categoryBusinessTxt = (TextView) findViewById(R.id.category_business_txt);
        categoryPracticeTxt = (TextView) findViewById(R.id.category_practice_txt);

        // Category image
        categoryEarnestImg = (ImageView) findViewById(R.id.category_earnest_img);
        categoryEnjoyImg = (ImageView) findViewById(R.id.category_enjoy_img);
        categoryBusinessImg = (ImageView) findViewById(R.id.category_business_img);
        categoryPracticeImg = (ImageView) findViewById(R.id.category_practice_img);
    }

    /**
     * Also public, so the host can preset a choice. With EARNEST chosen, passing ENJOY greys all
     * rows and highlights Enjoy. Passing EARNEST again greys all rows and resets the choice to
     * CATEGORY_NONE. Passing CATEGORY_NONE matches no branch, so all rows stay grey and the choice
     * becomes NONE.
     */
    public void setSelectedCategory(CATEGORY_STATUS category)
    {
        // Greying first means the toggle-off path needs no separate reset, and at most one row is
        // highlighted at a time.
        unSelectedCategory();
        if (selectedCategory == category) {
            selectedCategory = CATEGORY_STATUS.CATEGORY_NONE;
            return;
        }

        selectedCategory = category;
        if (category == CATEGORY_STATUS.CATEGORY_EARNEST) {
            categoryEarnestTxt.setTextColor(ContextCompat.getColor(mContext, R.color.profile_edit_green));
            categoryEarnestImg.setImageResource(R.drawable.category_earnest_b);
        } else if (category == CATEGORY_STATUS.CATEGORY_ENJOY) {
            categoryEnjoyTxt.setTextColor(ContextCompat.getColor(mContext, R.color.profile_edit_green));
            categoryEnjoyImg.setImageResource(R.drawable.category_enjoy_b);
        } else if (category == CATEGORY_STATUS.CATEGORY_BUSINESS) {
            categoryBusinessTxt.setTextColor(ContextCompat.getColor(mContext, R.color.profile_edit_green));
            categoryBusinessImg.setImageResource(R.drawable.category_business_b);
        } else if (category == CATEGORY_STATUS.CATEGORY_PRACTICE) {
            categoryPracticeTxt.setTextColor(ContextCompat.getColor(mContext, R.color.profile_edit_green));
            categoryPracticeImg.setImageResource(R.drawable.category_practice_b);
        }
    }

    /**
     * Resets all four rows to gray text and their gray icons; callers then highlight at most one
     * row.
     */
    private void unSelectedCategory() {
        categoryEarnestTxt.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        categoryEnjoyTxt.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        categoryBusinessTxt.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        categoryPracticeTxt.setTextColor(ContextCompat.getColor(mContext, R.color.gray));

        categoryEarnestImg.setImageResource(R.drawable.category_earnest_g);
        categoryEnjoyImg.setImageResource(R.drawable.category_enjoy_g);
        categoryBusinessImg.setImageResource(R.drawable.category_business_g);
        categoryPracticeImg.setImageResource(R.drawable.category_practice_g);
    }

    /**
     * Dispatches on the clicked view's id. The two buttons go to the listener and the four rows go
     * through setSelectedCategory, so a row tap only changes local state and nothing is reported
     * until select is tapped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_category:
                listener.onSelect(selectedCategory);
                break;
            case R.id.cancel_category:
                listener.onCancel();
                break;
            case R.id.category_earnest_layout:
                setSelectedCategory(CATEGORY_STATUS.CATEGORY_EARNEST);
                break;
            case R.id.category_enjoy_layout:
                setSelectedCategory(CATEGORY_STATUS.CATEGORY_ENJOY);
                break;
            case R.id.category_business_layout:
                setSelectedCategory(CATEGORY_STATUS.CATEGORY_BUSINESS);
                break;
            case R.id.category_practice_layout:
                setSelectedCategory(CATEGORY_STATUS.CATEGORY_PRACTICE);
                break;
            default:
                break;
        }
    }
}
