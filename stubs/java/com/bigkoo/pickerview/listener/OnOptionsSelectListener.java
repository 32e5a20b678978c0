// Stand-in for Android-PickerView 4.x (com.contrarywind), which no registry serves: called when the
// user confirms a choice.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
