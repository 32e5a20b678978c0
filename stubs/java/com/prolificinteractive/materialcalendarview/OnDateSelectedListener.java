// Stand-in for prolificinteractive material-calendarview (the served 1.4.x lacks setMinimumDate and setFirstDayOfWeek and needs the old support library): called when the user selects or deselects a date.
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {

    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
