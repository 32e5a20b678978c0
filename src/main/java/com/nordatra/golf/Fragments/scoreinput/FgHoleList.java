/*
 * Hands the fg_hole_list layout id to its FgYgoFragment base through onGetRootLayoutId, as the
 * root layout of this score-input fragment.
 */
package com.nordatra.golf.Fragments.scoreinput;

import com.nordatra.golf.Fragments.FgYgoFragment;
import com.nordatra.golf.R;

public class FgHoleList extends FgYgoFragment {

    @Override
    public int onGetRootLayoutId() {
        return R.layout.fg_hole_list;
    }

    @Override
    public void onViewLoaded() {

    }

    public void reloadData() {

    }
}
