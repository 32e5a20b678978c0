/*
 * Shows a modal date picker built on MaterialCalendarView and reports a newly chosen date through
 * DialogCalendarListener. Each showCalendar call builds a fresh Dialog whose header text follows
 * the tapped day. A short timer then locates the calendar's ViewPager, selects the incoming date
 * and pages to its month. Today's cell is restyled by hand after selections and month changes. The
 * fields viewPager, indexViewPager and positionView persist across shows of one instance, so the
 * page where the last accepted date was tapped becomes the next starting page.
 */
package com.nordatra.golf.activity.reserver_plan.Object;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.nordatra.golf.R;
import com.nordatra.golf.YgoString;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DialogCalendar  {
    private Context context;
    private Dialog dialogCalendar;
    private ViewPager viewPager;
    /**
     * Page the timer scrolls to; 0 means not yet known, so it is derived from the month gap
     * between the selected date and today.
     */
    private int indexViewPager = 0;
    /**
     * Pager page that was current when a date was last tapped; copied into indexViewPager when OK
     * accepts a changed date.
     */
    private int positionView =0;

    DialogCalendarListener dialogCalendarListener;

    public interface DialogCalendarListener{
        void getDateSelected(Calendar calendar);
    }

    public DialogCalendar(Context context, DialogCalendarListener interface_calendar) {
        this.dialogCalendarListener =interface_calendar;
        this.context = context;
    }

    /**
     * currentDaySelected is the caller's object and is overwritten on OK; calendar_ran_temp is a
     * copy that holds the tapped date until then.
     */
    private void DialogCalendarCreate(final Calendar currentDaySelected){
        final Calendar currentDay = Calendar.getInstance();
        final Calendar calendar_ran_temp = Calendar.getInstance();
        calendar_ran_temp.setTime(currentDaySelected.getTime());

        dialogCalendar = new Dialog(context);
        dialogCalendar.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogCalendar.setContentView(R.layout.calendar);
        dialogCalendar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside the dialog don't close it, so the buttons decide the outcome.
        dialogCalendar.setCanceledOnTouchOutside(false);

        Button btn_OK_dialog = dialogCalendar.findViewById(R.id.btn_OK_dialog);
        Button btn_cancel_dialog = dialogCalendar.findViewById(R.id.btn_cancel_dialog);
        final TextView tv_year =  dialogCalendar.findViewById(R.id.tv_year);
        final TextView tv_month = dialogCalendar.findViewById(R.id.tv_month);
        final MaterialCalendarView calendarDate = dialogCalendar.findViewById(R.id.calendarView);
        calendarDate.setWeekDayFormatter(new ArrayWeekDayFormatter(context.getResources().getTextArray(R.array.custom_weekdays)));
        // Blank title at first; the year/month formatter below replaces it.
        calendarDate.setTitleFormatter(new TitleFormatter() {
            @Override
            public CharSequence format(CalendarDay day) {
                return "";
            }
        });
        tv_year.setText(String.valueOf(currentDaySelected.get(Calendar.YEAR)));
        // The weekday abbreviation is always formatted in Japanese, whatever the device locale.
        String weekday = new SimpleDateFormat("EEE", Locale.JAPANESE).format(currentDaySelected.getTime());
        tv_month.setText(String.format(context.getString(R.string.time_calendar_day_moth), String.valueOf(calendar_ran_temp.get(Calendar.MONTH) + 1),String.valueOf(calendar_ran_temp.get(Calendar.DAY_OF_MONTH)),weekday));
        // onFinish fires about 20 ms after start; onTick does nothing.
        new CountDownTimer(20,1700) {
            @Override
            public void onTick(long l) {
            }
            @Override
            public void onFinish() {
                // Relies on the widget's internal child order: the pager is its second child, and
                // the pager's first child is a month page.
                viewPager = (ViewPager)calendarDate.getChildAt(1);
                ViewGroup group = (ViewGroup)viewPager.getChildAt(0);
                calendarDate.setSelectedDate(currentDaySelected);
                if (group != null){
                    // Tagged so setBackGroundCurrentDate can find this page with findViewWithTag.
                    group.setTag("myview");
                    // When another day is preselected, today still gets the unselected highlight.
                    if (!isEqualDate(currentDaySelected,currentDay)) {
                        setBackGroundCurrentDate(currentDay,false);
                    }
                }
                // Month gap as page offset, with page 0 being today's month because the minimum
                // date is today. Example: today in November (MONTH 10) and a selection in February
                // of next year (MONTH 1) gives 1*12 + 1 - 10 = 3.
                if (indexViewPager == 0) {
                    indexViewPager = (currentDaySelected.get(Calendar.YEAR)-currentDay.get(Calendar.YEAR))*12
                            + currentDaySelected.get(Calendar.MONTH)-currentDay.get(Calendar.MONTH);
                }
                viewPager.setCurrentItem(indexViewPager, true);
            }
        }.start();
        TitleFormatter format = new TitleFormatter() {
            @Override
            public CharSequence format(CalendarDay day) {
                // Calendar.MONTH is zero-based, hence the +1.
                return String.format(context.getString(R.string.time_calendar_year_moth), String.valueOf(day.getCalendar().get(Calendar.YEAR)),String.valueOf(day.getCalendar().get(Calendar.MONTH) + 1));
            }
        };
        MaterialCalendarView widget = calendarDate;
        widget.setTitleFormatter(format);
        widget.setMinimumDate(currentDay); // past days can't be selected
        widget.setFirstDayOfWeek(Calendar.SUNDAY); //chọn dầu tuần là chủ nhật
        widget.setSelectionMode(widget.SELECTION_MODE_SINGLE); //Tcho phép chọn một ngày duy nhất
        widget.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // Only selections act; deselection events are ignored.
                if (selected) {
                    calendar_ran_temp.setTime(date.getDate());
                    String weekday_temp = new SimpleDateFormat("EEE", Locale.JAPANESE).format(calendar_ran_temp.getTime());
                    tv_year.setText(String.valueOf(calendar_ran_temp.get(Calendar.YEAR)));
                    tv_month.setText(String.format(YgoString.getString(R.string.time_calendar_day_moth), String.valueOf(calendar_ran_temp.get(Calendar.MONTH) + 1), String.valueOf(calendar_ran_temp.get(Calendar.DAY_OF_MONTH)), weekday_temp));
                    // Today's cell is restyled only while its month is shown: circle_organce style
                    // when today itself is picked, the plain circle otherwise.
                    if (isEqualMonth(calendar_ran_temp, currentDay)) {
                        if (isEqualDate(calendar_ran_temp, currentDay)) {
                            widget.setDateSelected(currentDay,true);
                            setBackGroundCurrentDate(currentDay,true);
                        } else {
                            setBackGroundCurrentDate(currentDay,false);
                        }
                    }
                    // Remembered so that an accepted OK can reopen on this page.
                    positionView =  viewPager.getCurrentItem();
                }
            }
        });
        widget.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // Reapplies today's unselected highlight whenever paging lands on today's month.
                if (isEqualMonth(date.getCalendar(), currentDay)) {
                    setBackGroundCurrentDate(currentDay,false);
                }
            }
        });
        btn_OK_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first; an unchanged date then returns without notifying the listener
                // or touching currentDaySelected.
                dialogCalendar.dismiss();
                if (isEqualDate(calendar_ran_temp,currentDaySelected)){
                    return;
                }else{
                    // Any exception from the listener or the pager teardown is swallowed, and the
                    // caller's date is still updated below.
                    try {
                        indexViewPager =  positionView;
                        dialogCalendarListener.getDateSelected(calendar_ran_temp);
                        // The next show reassigns viewPager when its timer fires.
                        viewPager.removeAllViews();
                        viewPager = null;
                    } catch (Exception e){
                    }
                }
                // Writes the chosen date into the caller's Calendar.
                currentDaySelected.setTime(calendar_ran_temp.getTime());
            }
        });
        btn_cancel_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogCalendar.isShowing()){
                    dialogCalendar.dismiss();
                }
            }
        });
        if (!dialogCalendar.isShowing()) {
            dialogCalendar.show();
        }
    }

    /**
     * Each call creates a new Dialog, while the listener and the pager index stay shared across
     * calls.
     */
    public void showCalendar(Calendar currentDate){
        DialogCalendarCreate(currentDate);
    }

    /**
     * True when year and month match; the day is ignored.
     */
    private  boolean isEqualMonth(Calendar calendar1, Calendar calendar2){
        return calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) && calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
    }

    /**
     * Finds the shown month page: first the tagged one, else the pager child at currentItem+2,
     * then currentItem+1, and retags it. Each child is cast to TextView and compared by text with
     * today's day number. The first match only gets white text. From a second match on, that match
     * gets cricle_background (or circle_organce when checkCurentDateIsSelected), and the previous
     * match is reset to a white background with gray text.
     */
    private void setBackGroundCurrentDate(Calendar currentDate,boolean checkCurentDateIsSelected){
        ViewGroup group = viewPager.findViewWithTag("myview");
        if (group == null) {
            group = (ViewGroup) viewPager.getChildAt(viewPager.getCurrentItem()+2);
            if(group == null){
                group = (ViewGroup)viewPager.getChildAt(viewPager.getCurrentItem()+1);
            }
        }
        if (group!= null) {
            group.setTag("myview");
            TextView tv_selected_temp = null;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView childView = (TextView) group.getChildAt(i); //the day
                if (childView.getText().toString().equals(String.valueOf(currentDate.get(Calendar.DAY_OF_MONTH)))) {
                    if (!checkCurentDateIsSelected) {
                        if (tv_selected_temp != null) {
                            childView.setBackground(context.getResources().getDrawable(R.drawable.cricle_background));
                            tv_selected_temp.setBackground(context.getResources().getDrawable(R.color.white));
                            tv_selected_temp.setTextColor(context.getResources().getColor(R.color.gray));
                        }
                    } else {
                        if (tv_selected_temp != null) {
                            childView.setBackground(context.getResources().getDrawable(R.drawable.circle_organce));
                            tv_selected_temp.setBackground(context.getResources().getDrawable(R.color.white));
                            tv_selected_temp.setTextColor(context.getResources().getColor(R.color.gray));
                        }
                    }
                    childView.setTextColor(context.getResources().getColor(R.color.white));
                    tv_selected_temp = childView;
                }
            }
        }
    }

    /**
     * Compares only the day, month and year fields, so the time of day is ignored.
     */
    private boolean isEqualDate(Calendar calendar1, Calendar calendar2){
        return calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH)
                && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
                && calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
    }
}
