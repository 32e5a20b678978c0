// Stand-in for prolificinteractive material-calendarview (the served 1.4.x lacks setMinimumDate and
// setFirstDayOfWeek and needs the old support library): a working month calendar of plain views.
// Child 0 is the month title (a TextView), child 1 a ViewPager with one page per month starting at the
// minimum date's month (else the current month); each page is a grid of TextViews (a weekday header
// row, then six weeks of day cells, blank outside the month). Tapping an enabled day selects it and
// calls the OnDateSelectedListener; paging calls the OnMonthChangedListener. Days before the minimum
// date are greyed and cannot be selected.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prolificinteractive.materialcalendarview.format.TitleFormatter;
import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {

    public static final int SELECTION_MODE_SINGLE = 1;

    /**
     * Only 24 months can be paged to, counted from firstMonth; the library pages across its whole
     * range between minimum and maximum date.
     */
    private static final int MONTH_COUNT = 24;
    private static final int WEEKS = 6;
    private static final int SELECTION_COLOR = 0xFF4CAF50;

    private final TextView title;
    private final ViewPager pager;
    private CalendarDay firstMonth;
    private CalendarDay minimumDate;
    private CalendarDay selectedDate;
    private int firstDayOfWeek = Calendar.SUNDAY;
    private int selectionMode = SELECTION_MODE_SINGLE;
    private WeekDayFormatter weekDayFormatter = dayOfWeek ->
            new DateFormatSymbols(Locale.getDefault()).getShortWeekdays()[dayOfWeek];
    /**
     * The default title uses MMMM, the month's format form; the library's default uses LLLL, the
     * standalone form, which gives a different month name in some languages.
     */
    private TitleFormatter titleFormatter = day ->
            new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(day.getDate());
    private OnDateSelectedListener dateSelectedListener;
    private OnMonthChangedListener monthChangedListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar today = Calendar.getInstance();
        firstMonth = new CalendarDay(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);

        // Only a title sits above the pager; the library's top bar also has previous and next
        // month buttons.
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setAdapter(new MonthAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
                if (monthChangedListener != null) {
                    monthChangedListener.onMonthChanged(MaterialCalendarView.this, monthAt(position));
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        updateTitle();
    }

    /**
     * Only stored; selection here is always single through onDayClicked, whereas the library also
     * offers no selection and multiple selection.
     */
    public void setSelectionMode(int mode) {
        this.selectionMode = mode;
    }

    public void setMinimumDate(Calendar calendar) {
        minimumDate = calendar == null ? null : CalendarDay.from(calendar);
        CalendarDay start = minimumDate != null ? minimumDate : CalendarDay.from(Calendar.getInstance());
        firstMonth = new CalendarDay(start.getYear(), start.getMonth(), 1);
        rebuild();
    }

    public void setFirstDayOfWeek(int day) {
        firstDayOfWeek = day;
        rebuild();
    }

    public void setSelectedDate(Calendar calendar) {
        selectedDate = calendar == null ? null : CalendarDay.from(calendar);
        refreshPages();
    }

    public void setDateSelected(Calendar calendar, boolean selected) {
        if (calendar == null) {
            return;
        }
        CalendarDay day = CalendarDay.from(calendar);
        if (selected) {
            selectedDate = day;
        } else if (day.equals(selectedDate)) {
            selectedDate = null;
        }
        refreshPages();
    }

    public void setTitleFormatter(TitleFormatter formatter) {
        // A null formatter keeps the current one here; the library falls back to its default
        // formatter.
        if (formatter != null) {
            titleFormatter = formatter;
        }
        updateTitle();
    }

    public void setWeekDayFormatter(WeekDayFormatter formatter) {
        // As with the title, null keeps the current formatter, where the library would use its
        // default.
        if (formatter != null) {
            weekDayFormatter = formatter;
        }
        refreshPages();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateSelectedListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthChangedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width > 0) {
            int height = (width / 7) * (WEEKS + 1);
            ViewGroup.LayoutParams lp = pager.getLayoutParams();
            if (lp.height != height) {
                lp.height = height;
                pager.setLayoutParams(lp);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private CalendarDay monthAt(int position) {
        Calendar c = firstMonth.getCalendar();
        c.add(Calendar.MONTH, position);
        return CalendarDay.from(c);
    }

    private void updateTitle() {
        title.setText(titleFormatter.format(monthAt(pager.getCurrentItem())));
    }

    private void rebuild() {
        pager.getAdapter().notifyDataSetChanged();
        updateTitle();
    }

    private void refreshPages() {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child instanceof MonthView) {
                ((MonthView) child).bind();
            }
        }
    }

    private void onDayClicked(CalendarDay day) {
        selectedDate = day;
        refreshPages();
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(this, day, true);
        }
    }

    private class MonthAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return MONTH_COUNT;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MonthView view = new MonthView(getContext(), monthAt(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /** One month: 7 weekday labels, then 6 x 7 day cells, all TextViews. */
    private class MonthView extends ViewGroup {

        private final CalendarDay month;

        MonthView(Context context, CalendarDay month) {
            super(context);
            this.month = month;
            for (int i = 0; i < 7 * (WEEKS + 1); i++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                addView(cell);
            }
            bind();
        }

        void bind() {
            for (int i = 0; i < 7; i++) {
                int dayOfWeek = (firstDayOfWeek - 1 + i) % 7 + 1;
                TextView label = (TextView) getChildAt(i);
                label.setText(weekDayFormatter.format(dayOfWeek));
                label.setTextColor(Color.GRAY);
            }
            Calendar c = month.getCalendar();
            int offset = (c.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
            int daysInMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = 0; i < 7 * WEEKS; i++) {
                TextView cell = (TextView) getChildAt(7 + i);
                int dayNumber = i - offset + 1;
                cell.setBackground(null);
                cell.setOnClickListener(null);
                cell.setClickable(false);
                if (dayNumber < 1 || dayNumber > daysInMonth) {
                    cell.setText("");
                    continue;
                }
                final CalendarDay day = new CalendarDay(month.getYear(), month.getMonth(), dayNumber);
                cell.setText(String.valueOf(dayNumber));
                boolean enabled = minimumDate == null || !day.isBefore(minimumDate);
                if (day.equals(selectedDate)) {
                    GradientDrawable circle = new GradientDrawable();
                    circle.setShape(GradientDrawable.OVAL);
                    circle.setColor(SELECTION_COLOR);
                    cell.setBackground(circle);
                    cell.setTextColor(Color.WHITE);
                } else {
                    cell.setTextColor(enabled ? Color.BLACK : Color.LTGRAY);
                }
                if (enabled) {
                    cell.setOnClickListener(v -> onDayClicked(day));
                }
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int tile = width / 7;
            int spec = MeasureSpec.makeMeasureSpec(tile, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(spec, spec);
            }
            setMeasuredDimension(width, resolveSize(tile * (WEEKS + 1), heightMeasureSpec));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int tile = (r - l) / 7;
            for (int i = 0; i < getChildCount(); i++) {
                int col = i % 7;
                int row = i / 7;
                getChildAt(i).layout(col * tile, row * tile, (col + 1) * tile, (row + 1) * tile);
            }
        }
    }
}
