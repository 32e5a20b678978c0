// Stand-in for Android-PickerView 4.x (com.contrarywind), which no registry serves: called while the
// user scrolls to another option.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {

    void onOptionsSelectChanged(int options1, int options2, int options3);
}
