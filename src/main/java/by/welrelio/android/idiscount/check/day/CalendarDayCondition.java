/*
 * Tests a weekday index against the day of week held by the supplied Calendar, which is read on
 * each call rather than copied.
 */
package by.welrelio.android.idiscount.check.day;

import java.util.Calendar;

public class CalendarDayCondition implements DayCondition {

    private final Calendar calendar;

    public CalendarDayCondition(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public boolean matchesDay(int day) {
        // Days are counted from Monday = 0, Calendar counts from Sunday = 1
        int finalDay;
        // Example: 6 (Sunday) maps to 1, while 0 (Monday) maps to 0 + 2 = 2.
        if(day == 6) {
            finalDay = 1;
        } else {
            finalDay = day + 2;
        }
        return finalDay == calendar.get(Calendar.DAY_OF_WEEK);
    }
}
