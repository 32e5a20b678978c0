// Stand-in for Android-PickerView 4.x (com.contrarywind), which no registry serves: a one-column
// options picker shown as a dialog with a NumberPicker; the submit button reports the chosen index
// to the OnOptionsSelectListener, scrolling reports to the OnOptionsSelectChangeListener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener selectListener;
    private final OnOptionsSelectChangeListener changeListener;
    private final String submitText;
    private final String cancelText;
    private final List<T> items = new ArrayList<>();
    private int selected;
    private AlertDialog dialog;

    /**
     * itemVisibleCount is dropped here, while in the library it sets how many rows each wheel
     * shows. The library's setPicker also takes second and third column lists, which this
     * one-column view lacks.
     */
    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener changeListener, int itemVisibleCount,
                             String submitText, String cancelText) {
        this.context = context;
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        this.submitText = submitText;
        this.cancelText = cancelText;
    }

    public void setPicker(List<T> options) {
        items.clear();
        if (options != null) {
            items.addAll(options);
        }
    }

    public void setSelectOptions(int option1) {
        selected = option1;
    }

    public void show() {
        final NumberPicker picker = new NumberPicker(context);
        String[] labels = new String[Math.max(1, items.size())];
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        if (items.isEmpty()) {
            labels[0] = "";
        }
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            if (changeListener != null) {
                changeListener.onOptionsSelectChanged(newVal, 0, 0);
            }
        });
        dialog = new AlertDialog.Builder(context)
                .setView(picker)
                .setPositiveButton(submitText, (d, which) -> {
                    selected = picker.getValue();
                    if (selectListener != null && !items.isEmpty()) {
                        selectListener.onOptionsSelect(selected, 0, 0, picker);
                    }
                })
                .setNegativeButton(cancelText, null)
                .create();
        dialog.show();
    }
}
