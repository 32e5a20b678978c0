/*
 * Builds custom tab views for a TabLayout from a title list and keeps helpers to change a tab's
 * title or notification icon later. customTab must run after the tabs are added, because it walks
 * getTabCount at call time. It swaps each tab's view for an inflated tab_item layout, registers a
 * listener that calls setMarginForTab on select, unselect and reselect, then applies the
 * unselected state to every tab.
 */
package com.nordatra.golf.object;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.utils.YgoLog;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class ObjTabCustom {
    Context context;
    TabLayout tabLayout;
    List<String> titleList;

    /**
     * The title list must have at least as many entries as the layout has tabs, because getTabView
     * indexes it by tab position.
     */
    public ObjTabCustom(Context m_context, TabLayout m_tabLayout, List<String> mTitleList ) {
        context = m_context;
        tabLayout = m_tabLayout;
        titleList = mTitleList;
    }

    public void customTab() {
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                YgoLog.d("TAG", "onTabSelected");
                setMarginForTab(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                YgoLog.d("TAG", "onUnTabSelected");
                setMarginForTab(tab.getPosition(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                YgoLog.d("TAG", "onReTabSelected");
                setMarginForTab(tab.getPosition(), true);
            }
        });

        setMarginDefault();
    }

    public void setMarginDefault(){
        for (int i = 0; i < tabLayout.getTabCount(); i++){
            setMarginForTab(i, false);
        }
    }

    public void setMarginForTab(int i, boolean focus){
        // Assumes the TabLayout's first child is a ViewGroup whose i-th child is the view of tab
        // i; the method then requests a new layout pass for that view.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        final View tabView = vg.getChildAt(i);
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
        tabView.requestLayout();
    }

    public View getTabView(int position) {
        // The view is inflated without a parent, so no layout params come from XML; the next line
        // sets them to fill the tab.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_item, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tv = (TextView) view.findViewById(R.id.titleTab);
        tv.setText(titleList.get(position));
        // indexOf returns -1 when a constant is missing from TAB_INDEX, so no position matches and
        // the title keeps its default line count.
        if (position == Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB) ||
                position == Constant.TAB_INDEX.indexOf(Constant.RESERVE_TAB)) {
            tv.setMaxLines(1);
        }
        return view;
    }

    public void setTextForTabAtIndex(int tabIndex, String text)
    {
        // getTabAt returns null for an index out of range, which would throw here; a tab without a
        // custom view is skipped without error.
        View tabView = tabLayout.getTabAt(tabIndex).getCustomView();
        if (tabView != null)
        {
            TextView tv = (TextView) tabView.findViewById(R.id.titleTab);
            tv.setText(text);
        }
    }

    public void showHideNotificationTab(int tabIndex, boolean show)
    {
        View tabView = tabLayout.getTabAt(tabIndex).getCustomView();
        if (tabView != null)
        {
            ImageView imgNotify = (ImageView) tabView.findViewById(R.id.imgTab);
            // INVISIBLE rather than GONE keeps the icon's space, so the title does not move when
            // the icon is toggled.
            imgNotify.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
