/*
 * Builds three check services: a day condition over the current Calendar, an Android permission
 * checker and a Context-based logger. Each is newly made per call, and each is paired with one
 * factory class.
 */
package by.welrelio.android.idiscount.injection.services;

import android.content.Context;

import java.util.Calendar;

import by.welrelio.android.idiscount.check.condition.Condition;
import by.welrelio.android.idiscount.check.condition.ContextLogger;
import by.welrelio.android.idiscount.check.permission.AndroidPermissionChecker;
import by.welrelio.android.idiscount.check.permission.PermissionChecker;
import by.welrelio.android.idiscount.check.day.CalendarDayCondition;
import by.welrelio.android.idiscount.check.day.DayCondition;

public class ServicesModule {
    public DayCondition provideClock() {
        // Calendar.getInstance uses the default time zone, the default locale and the current
        // time, fixed when this method runs.
        return new CalendarDayCondition(Calendar.getInstance());
    }

    public PermissionChecker provideReminder(Context context) {
        return new AndroidPermissionChecker(context);
    }

    public Condition provideLogger(Context context) {
        return new ContextLogger(context);
    }
}
