/*
 * IntentService that carries out the taps set up by GcmService's PendingIntents, handling one
 * intent at a time on its worker thread. The action string selects the work. Hide cancels the
 * notification. Show-url cancels it, opens the url when AppUtils yields a browser intent, and
 * collapses the shade. Open-main-page cancels it, starts MainActivity in a new task and collapses
 * the shade. Intents without an action are ignored.
 */
package by.welrelio.android.idiscount.core.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import by.welrelio.android.idiscount.ui.main.view.MainActivity;
import by.welrelio.android.idiscount.util.AppUtils;

import java.lang.reflect.Method;

public class NotificationService extends IntentService {

    public static final String HIDE_ACTION =
            "by.welrelio.android.idiscount.core.service.NotificationService.HIDE_NOTIFICATION";
    public static final String SHOW_URL_ACTION =
            "by.welrelio.android.idiscount.core.service.NotificationService.SHOW_URL";
    public static final String KEY_URL = "KEY_URL";
    public static final String KEY_NOTIFICATION_ID = "KEY_NOTIFICATION_ID";
    public static final String ACTION_OPEN_MAIN_PAGE =
            "\"by.welrelio.android.idiscount.core.service.NotificationService.ACTION_OPEN_MAIN_PAGE";

    public NotificationService() {
        super(NotificationService.class.getCanonicalName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The action comparisons ignore case, and an intent with no action does nothing.
        if (intent.getAction() != null) {
            NotificationManager manager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (intent.getAction().equalsIgnoreCase(HIDE_ACTION)) {
                // A missing id extra yields -1, and that value is what gets cancelled.
                manager.cancel(intent.getIntExtra(KEY_NOTIFICATION_ID, -1));
            }
            if (intent.getAction().equalsIgnoreCase(SHOW_URL_ACTION)) {
                manager.cancel(intent.getIntExtra(KEY_NOTIFICATION_ID, -1));
                Intent browserIntent =
                        AppUtils.createBrowserIntent(this, intent.getStringExtra(KEY_URL));
                // With no browser intent the notification is still cancelled and the shade still
                // collapsed.
                if (browserIntent != null) {
                    startActivity(browserIntent);
                }
                collapseStatusBar();
            } else if (intent.getAction().equalsIgnoreCase(ACTION_OPEN_MAIN_PAGE)) {
                manager.cancel(intent.getIntExtra(KEY_NOTIFICATION_ID, -1));
                startActivity(buildMainActivityIntent());
                collapseStatusBar();
            }
        }
    }

    private Intent buildMainActivityIntent() {
        Intent mainActivityIntent = new Intent(this, MainActivity.class);
        mainActivityIntent.putExtra("main_activity", "launch");
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
        mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return mainActivityIntent;
    }

    // Collapses the notification shade through the hidden StatusBarManager API
    public void collapseStatusBar() {
        try {
            // The collapse goes through reflection. Any exception, such as a missing class or
            // method or a refused call, is caught and printed, so the cancel and launch steps
            // already done stay in effect.
            Object statusBarService = getSystemService("statusbar");
            Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
            Method collapse = statusbarManager.getMethod("collapse");
            collapse.setAccessible(true);
            collapse.invoke(statusBarService);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
