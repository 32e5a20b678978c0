// Stand-in for prolificinteractive material-calendarview (the served 1.4.x lacks setMinimumDate and setFirstDayOfWeek and needs the old support library): called when another month is shown.
package com.prolificinteractive.materialcalendarview;

public interface OnMonthChangedListener {

    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
