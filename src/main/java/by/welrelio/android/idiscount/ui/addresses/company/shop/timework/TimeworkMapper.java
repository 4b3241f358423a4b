/*
 * Builds the readable opening-hours rows for one shop from a week of Shop.Timework entries indexed
 * Monday (0) to Sunday (6). mapTimeworks walks the days in order, formats each one with
 * formatTimework and labels it with dayName. A day is merged into the previous row when their
 * formatted hours are equal. The Context supplies the localized strings and DayCondition sets each
 * row's today flag. If no entry is present, a single whole-week placeholder row is returned
 * instead.
 */
package by.welrelio.android.idiscount.ui.addresses.company.shop.timework;

import android.content.Context;

import by.welrelio.android.idiscount.check.day.DayCondition;
import by.welrelio.android.idiscount.core.db.entity.Shop;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.addresses.model.CompanyModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TimeworkMapper {

    private final Context context;
    private final DayCondition workingDays;

    public TimeworkMapper(Context context, DayCondition workingDays) {
        this.context = context;
        this.workingDays = workingDays;
    }


    /**
     * Precondition: when at least one entry is non-null, the list must hold at least seven
     * entries, because indices 0 to 6 are read with get(i); null entries are formatted as days
     * without work.
     */
    public List<CompanyModel.Shop2.TimeWork> mapTimeworks(List<Shop.Timework> timeWorks) {
        List<CompanyModel.Shop2.TimeWork> times;

        // Stays true for an empty list or one holding only nulls, and both cases take the
        // placeholder branch.
        boolean areEmpty = true;

        for (Shop.Timework time : timeWorks) {
            if (time != null) {
                areEmpty = false;
                break;
            }
        }

        if (areEmpty) {
            // The placeholder spans day names 0 to 6 with the no_input_timework text and always
            // has its today flag set.
            times = Collections.singletonList(createSlot(String.format("%s - %s",
                            dayName(0),
                            dayName(6)),
                    context.getString(R.string.no_input_timework), true));
        } else {
            times = new ArrayList<>(7);

            for (int i = 0; i < 7; i++) {
                Shop.Timework next = timeWorks.get(i);

                // Only the first day reaches this branch, because the first iteration always adds
                // a row.
                if (times.isEmpty()) {
                    times.add(
                            createSlot(
                                    dayName(timeWorks.indexOf(next)),
                                    formatTimework(next),
                                    workingDays.matchesDay(i)
                            )
                    );
                } else {
                    String day = dayName(i);
                    String nextTimework = formatTimework(next);
                    boolean isToday = workingDays.matchesDay(i);
                    CompanyModel.Shop2.TimeWork last = times.get(times.size() - 1);

                    // Consecutive days with the same hours are merged into one range
                    if (nextTimework.equals(last.getHoursOfWork())) {
                        // The merged label keeps the first two characters of the previous row's
                        // label and appends the current day. For example, if days 0, 1 and 2 share
                        // hours and day 3 differs, the result is two rows: the first is relabelled
                        // on days 1 and 2, and the second holds day 3 alone.
                        String newDay = String.format("%s - %s",
                                last.getDaysOfWork().substring(0, 2),
                                day);
                        // The merged row is flagged today if either the existing range or the
                        // current day matches, so a today flag inside a range is kept.
                        times.set(times.size() - 1, createSlot(newDay, nextTimework, (last.isToday() || isToday)));
                    } else {
                        times.add(
                                createSlot(day, nextTimework, workingDays.matchesDay(i))
                        );
                    }
                }
            }
        }
        return times;
    }

    private CompanyModel.Shop2.TimeWork createSlot(String daysOfWork, String hoursOfWork, boolean isToday) {
        return CompanyModel.Shop2.TimeWork.builder()
                .setDaysOfWork(daysOfWork)
                .setHoursOfWork(hoursOfWork)
                .setToday(isToday)
                .build();
    }

    /**
     * Maps 0 to 6 onto the Monday to Sunday string resources; any other index throws
     * IllegalArgumentException.
     */
    private String dayName(int i) {
        String day;
        switch (i) {
            case 0:
                day = context.getString(R.string.monday);
                break;
            case 1:
                day = context.getString(R.string.tuesday);
                break;
            case 2:
                day = context.getString(R.string.wednesday);
                break;
            case 3:
                day = context.getString(R.string.thursday);
                break;
            case 4:
                day = context.getString(R.string.friday);
                break;
            case 5:
                day = context.getString(R.string.saturday);
                break;
            case 6:
                day = context.getString(R.string.sunday);
                break;
            default:
                throw new IllegalArgumentException("dayOfWeek = " + i + " must be in range from 0 to 6");
        }
        return day;
    }

    private String formatTimework(Shop.Timework timeWorks) {
        String timeStr;
        StringBuilder builder = new StringBuilder();

        // A null entry becomes the no_work_shop text, so consecutive null days compare equal and
        // merge into one row.
        if (timeWorks == null) {
            timeStr = builder.append(context.getString(R.string.no_work_shop)).toString();
        } else {
            // Only the exact strings 00:00 and 24:00 count as all day; any other pair is printed
            // as since - till.
            if (timeWorks.getSince().equals("00:00") && timeWorks.getTill().equals("24:00")) {
                builder.append(context.getString(R.string.allday));
            } else {
                builder.append(String.format("%s - %s",
                        timeWorks.getSince(),
                        timeWorks.getTill()));
            }
            // Every non-null entry ends its hours line with a newline whether or not breaks
            // follow, and mapTimeworks compares these full strings, breaks included.
            builder.append("\n");
            if (timeWorks.getBreaks() != null && !timeWorks.getBreaks().isEmpty()) {
                StringBuilder brBuilder = new StringBuilder();
                for (Shop.Time t : timeWorks.getBreaks()) {
                    brBuilder.append(context.getString(R.string.timebreak)).append(" ");
                    brBuilder.append(String.format("%s - %s", t.getSince(), t.getTill()));
                    // No newline follows the last break, so a day with two breaks yields the hours
                    // line plus two break lines.
                    if (timeWorks.getBreaks().indexOf(t) != timeWorks.getBreaks().size() - 1) {
                        brBuilder.append("\n");
                    }
                }
                builder.append(brBuilder);
            }
            timeStr = builder.toString();
        }
        return timeStr;
    }
}
