/*
 * Runs a four-page ViewPager of walkthrough layouts with a PagingView dot strip. GuidePagerAdapter
 * inflates one layout from PAGES per position. Every page change, whether swiped or caused by
 * Next, goes through showPage, which moves the dots and swaps Next for Start on the last page.
 * Start opens GolfTop with the flag extra set to true and finishes this activity.
 */
package com.nordatra.golf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nordatra.golf.R;
import com.nordatra.golf.view.PagingView;

/**
 * The guide pages shown by SplashAct to a guest on the first start (Distance.checkFirstOpenApp
 * false). Next turns the page; Start, on the last page, opens GolfTop with
 * KEY_START_FROM_WALKING_THROUGH_SCREEN, which GolfTop and the login screens read.
 */
public class WalkthroughAct extends AppCompatActivity implements View.OnClickListener {
    private static final String KEY_START_FROM_WALKING_THROUGH_SCREEN = "KEY_START_FROM_WALKING_THROUGH_SCREEN";
    /**
     * Page order and count come only from this array: getCount, the dot total and the last-page
     * test all read its length, so adding a layout here adds a page everywhere.
     */
    private static final int[] PAGES = {R.layout.walkthrough01, R.layout.walkthrough02,
            R.layout.walkthrough03, R.layout.walkthrough04};

    private ViewPager mGuideImage;
    private PagingView mPaging;
    private Button mBtnNext;
    private Button mBtnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.walkthrough);
        mGuideImage = findViewById(R.id.walkthrough_guideImage);
        mPaging = findViewById(R.id.walkthrough_Paging);
        mBtnNext = findViewById(R.id.walkthrough_btnNext);
        mBtnStart = findViewById(R.id.walkthrough_btnStart);
        mBtnNext.setText(R.string.btn_next);
        mBtnStart.setText(R.string.walkthrough_start);
        mBtnNext.setOnClickListener(this);
        mBtnStart.setOnClickListener(this);

        mPaging.setTotalPage(PAGES.length);
        mGuideImage.setAdapter(new GuidePagerAdapter());
        mGuideImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // onPageSelected is not called for the page shown at start, so the dots and buttons for
        // page 0 are set here by hand.
        showPage(0);
    }

    /** The dots follow the page; Start replaces Next on the last page. */
    private void showPage(int position) {
        mPaging.moveToPage(position);
        // With four pages, position 3 is the last one: Next becomes GONE and Start VISIBLE, while
        // positions 0 to 2 get the reverse.
        boolean last = position == PAGES.length - 1;
        mBtnNext.setVisibility(last ? View.GONE : View.VISIBLE);
        mBtnStart.setVisibility(last ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.walkthrough_btnNext) {
            // An animated step to the next page, after which onPageSelected calls showPage; Next
            // is hidden on the last page, so it cannot be pressed there.
            mGuideImage.setCurrentItem(mGuideImage.getCurrentItem() + 1, true);
        } else if (v.getId() == R.id.walkthrough_btnStart) {
            Intent intent = new Intent(this, GolfTop.class);
            intent.putExtra(KEY_START_FROM_WALKING_THROUGH_SCREEN, true);
            startActivity(intent);
            // finish takes the walkthrough off the back stack, so Back from GolfTop does not
            // return to it.
            finish();
        }
    }

    private class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return PAGES.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so a view belongs to a key
            // only when they are the same object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = LayoutInflater.from(WalkthroughAct.this).inflate(PAGES[position], container, false);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the very view that instantiateItem added, so removing it frees that page.
            container.removeView((View) object);
        }
    }
}
