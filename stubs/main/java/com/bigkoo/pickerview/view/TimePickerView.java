/*
 * Stand-in for the Android-PickerView library, which no registry reachable here serves. Only the
 * members the app calls, written from those callers.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Picks a date with a wheel for each of year, month and day that the type shows, within the range
 * given.
 */
public class TimePickerView extends BasePickerView {
    private final TimePickerBuilder builder;
    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    private final int startYear;

    public TimePickerView(TimePickerBuilder builder) {
        super(builder);
        this.builder = builder;
        Calendar start = builder.startDate != null ? builder.startDate : yearsFrom(builder.date, -100);
        Calendar end = builder.endDate != null ? builder.endDate : yearsFrom(builder.date, 100);
        startYear = start.get(Calendar.YEAR);
        year = wheel(range(startYear, end.get(Calendar.YEAR)), builder.date.get(Calendar.YEAR) - startYear, builder.labels[0]);
        month = wheel(range(1, 12), builder.date.get(Calendar.MONTH), builder.labels[1]);
        day = wheel(range(1, 31), builder.date.get(Calendar.DAY_OF_MONTH) - 1, builder.labels[2]);
        List<WheelView> shown = new ArrayList<>();
        WheelView[] wheels = {year, month, day};
        for (int i = 0; i < wheels.length; i++) {
            if (builder.type[i]) shown.add(wheels[i]);
        }
        dialog.setContentView(defaultLayout(shown.toArray(new WheelView[0])));
    }

    private static Calendar yearsFrom(Calendar date, int years) {
        Calendar c = (Calendar) date.clone();
        c.add(Calendar.YEAR, years);
        return c;
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> values = new ArrayList<>();
        for (int i = from; i <= to; i++) values.add(i);
        return values;
    }

    /**
     * The date on the wheels, the day cut to the month's length and the whole kept in the range.
     */
    private Calendar getSelectedDate() {
        Calendar c = (Calendar) builder.date.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, startYear + year.getCurrentItem());
        c.set(Calendar.MONTH, month.getCurrentItem());
        c.set(Calendar.DAY_OF_MONTH, Math.min(day.getCurrentItem() + 1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (builder.startDate != null && c.before(builder.startDate)) c = (Calendar) builder.startDate.clone();
        if (builder.endDate != null && c.after(builder.endDate)) c = (Calendar) builder.endDate.clone();
        return c;
    }

    @Override
    public void returnData() {
        if (builder.listener != null) {
            builder.listener.onTimeSelect(getSelectedDate().getTime(), null);
        }
    }
}
