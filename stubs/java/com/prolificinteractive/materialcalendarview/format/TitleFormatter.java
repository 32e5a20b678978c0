// Stand-in for prolificinteractive material-calendarview (the served 1.4.x lacks setMinimumDate and setFirstDayOfWeek and needs the old support library): the text of the month title.
package com.prolificinteractive.materialcalendarview.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public interface TitleFormatter {

    CharSequence format(CalendarDay day);
}
