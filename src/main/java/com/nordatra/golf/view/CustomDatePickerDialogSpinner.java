/*
 * A DatePickerDialog that asks for the traditional theme and, on API 24, forces its DatePicker
 * into spinner mode by replacing the picker's internal delegate through reflection. When the
 * default locale's language is Japanese, onCreate also gives the day spinner a plain number
 * formatter.
 */
package com.nordatra.golf.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Locale;

public class CustomDatePickerDialogSpinner extends DatePickerDialog {
    public CustomDatePickerDialogSpinner(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, THEME_TRADITIONAL, callBack, year, monthOfYear, dayOfMonth);
        fixSpinner(context, year, monthOfYear, dayOfMonth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the language code is compared; the day picker is looked up by its framework id name
        // and is skipped if the id or the view is absent.
        if(Locale.getDefault().getLanguage().equals("ja") || Locale.getDefault().getLanguage().equals("JA")){
            int day = getContext().getResources().getIdentifier("android:id/day", null, null);
            if(day != 0){
                NumberPicker dayPicker = (NumberPicker) findViewById(day);
                if(dayPicker != null){
                    dayPicker.setFormatter(new NumberPicker.Formatter() {
                        @Override
                        public String format(int i) {
                            // Days are shown as bare numbers, so the fifth shows as 5.
                            return String.valueOf(i);
                        }
                    });
                }
            }
        }
    }

    private void fixSpinner(Context context, int year, int monthOfYear, int dayOfMonth) {
        // On API 24 swap the picker's delegate for a spinner delegate
        if (Build.VERSION.SDK_INT == 24) {
            try {
                // Fields are found by name or, failing that, by type. A null from findField or any
                // other reflection failure lands in the empty catch and leaves the dialog as the
                // superclass built it.
                Field f_datePicker = findField(DatePickerDialog.class, DatePicker.class, "mDatePicker");
                DatePicker mDatePicker = (DatePicker) f_datePicker.get(this);
                Field f_mDelegate = findField(DatePicker.class, Class.forName("android.widget.DatePicker$DatePickerDelegate"), "mDelegate");
                Object mDelegate = f_mDelegate.get(mDatePicker);

                Class<?> spinnerDelegateClass = Class.forName("android.widget.DatePickerSpinnerDelegate");

                // The swap runs only when the current delegate is not already the spinner
                // delegate.
                if (mDelegate.getClass() != spinnerDelegateClass) {
                    f_mDelegate.set(mDatePicker, null); // set mDelegate to null before re-create
                    mDatePicker.removeAllViews(); // remove the mismatched content

                    Constructor spinnerDelegateConstructor = spinnerDelegateClass.getDeclaredConstructor(DatePicker.class, Context.class, AttributeSet.class, int.class, int.class);
                    spinnerDelegateConstructor.setAccessible(true);

                    // Instantiate a DatePickerSpinnerDelegate
                    Object newDelegate = spinnerDelegateConstructor.newInstance(mDatePicker, context, null, android.R.attr.datePickerStyle, 1);

                    f_mDelegate.set(mDatePicker, newDelegate); // set delegate

                    // The new delegate starts empty, so the date and this dialog as change
                    // listener are set again, then the calendar is hidden and the spinners shown.
                    mDatePicker.init(year, monthOfYear, dayOfMonth, this); // re-init
                    mDatePicker.setCalendarViewShown(false);
                    mDatePicker.setSpinnersShown(true);
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Tries the exact field name first, then the first declared field of the given type, making
     * either one accessible; null comes back when neither exists. Only fields declared on
     * objectClass itself are searched, not inherited ones.
     */
    private Field findField(Class<?> objectClass, Class<?> fieldClass, String expectedName) {
        try {
            Field field = objectClass.getDeclaredField(expectedName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
        }

        for (Field field : objectClass.getDeclaredFields()) {
            if (field.getType() == fieldClass) {
                field.setAccessible(true);
                return field;
            }
        }

        return null;
    }
}
