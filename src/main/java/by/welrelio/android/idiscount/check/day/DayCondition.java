/*
 * Contract for checking whether a given weekday index matches a day.
 */
package by.welrelio.android.idiscount.check.day;

public interface DayCondition {

    boolean matchesDay(int dayOfCalendarWeek);
}
