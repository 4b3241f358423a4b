/*
 * Decides on each launch whether to show the rate dialog, keeping the launch count and the next
 * prompt launch in preferences. showIfNeeded first raises the stored launch count, then loads the
 * enabled flag and the target launch. When they match, it shows the RateAppDialogs dialog with its
 * buttons replaced. State lives in static fields shared by all calls.
 */
package by.welrelio.android.idiscount.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.r.R;

import by.welrelio.android.idiscount.util.log.DebugLog;

@SuppressLint("CommitPrefEdits")
public class RatePrompter {
    private static boolean optedOut;
    private static boolean loaded = false;
    private static boolean showing = false;
    private static int launchCount;
    private static int currentLaunch;

    private static void loadState(AppPreferences preferences) {
        // Despite its name, optedOut holds isRtaEnabled, so true means prompting is still on;
        // onRateClicked stores false.
        optedOut = preferences.isRtaEnabled();
        launchCount = preferences.getRtaPeriodTimes();
        if (launchCount == 0) {
            preferences.setRtaPeriodTimes(1);
            launchCount = 1;
        }
        loaded = true;
    }

    public static void showIfNeeded(Activity activity, AppPreferences preferences, AppComponent callback) {
        currentLaunch = incrementLaunchCount(preferences);

        loadState(preferences);

        DebugLog.log(optedOut + " " + launchCount + " " + currentLaunch);

        // The dialog shows only when this launch equals the stored target and prompting is on. The
        // schedule in incrementLaunchCount makes this true on launches 1, 5, 20, 50, 100, 150 and
        // so on.
        if (launchCount == currentLaunch && optedOut) {
            showing = true;

            // Создаём вспылвающий диалог
            AlertDialog.Builder builder = new RateAppDialogs().createRateDialog(activity, callback);

            if (builder != null) {
                // The builder keeps the last listener set for each button, so these replace the
                // ones createRateDialog installed; Rate now also disables future prompts.
                builder
                        .setPositiveButton(activity.getString(R.string.btn_rate), RateNowListener.create(callback, preferences, activity))
                        .setNegativeButton(activity.getString(R.string.btn_later), PromptLaterListener.create(callback))
                        .create()
                        .show();
            }
        } else {
            showing = false;
        }
    }

    static void onRateClicked(AppComponent callback, AppPreferences preferences, Activity activity, DialogInterface dialog, int which) {
        callback.logEvent("Нажатие кнопки Оценить во всплывающем ПопАпе с просьбой оценить");
        // Если нажал дать оценку, то показывать этот диалог больше не надо
        preferences.setRtaEnabled(false);
        RateAppDialogs.openMarket(activity);
    }

    static void onLaterClicked(AppComponent callback, DialogInterface dialog, int which) {
        callback.logEvent("Нажатие кнопки Позже во всплывающем ПопАпе с просьбой оценить");
        showing = false;
    }

    private static int incrementLaunchCount(AppPreferences preferences) {
        int currentLaunch = preferences.getRtaLaunchTimes();
        preferences.getRtaPeriodTimes();

        // For example, a stored count of 5 sets the next target to 20 and returns 6, and a stored
        // 50 takes the modulo branch and sets 100. The 0 check comes first, so 0 never reaches the
        // modulo branch.
        if (currentLaunch == 0) {
            preferences.setRtaPeriodTimes(1);
        } else if (currentLaunch == 1) {
            preferences.setRtaPeriodTimes(5);
        } else if (currentLaunch == 5) {
            preferences.setRtaPeriodTimes(20);
        } else if (currentLaunch == 20) {
            preferences.setRtaPeriodTimes(50);
        } else if (currentLaunch % 50 == 0) {
            preferences.setRtaPeriodTimes(currentLaunch + 50);
        }

        currentLaunch++;
        preferences.setRtaLaunchTimes(currentLaunch);

        return currentLaunch;
    }
}
