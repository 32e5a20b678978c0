// Stand-in for prolificinteractive material-calendarview (the served 1.4.x lacks setMinimumDate and setFirstDayOfWeek and needs the old support library): the label of a weekday (Calendar.SUNDAY .. Calendar.SATURDAY).
package com.prolificinteractive.materialcalendarview.format;

public interface WeekDayFormatter {

    CharSequence format(int dayOfWeek);
}
