/*
 * Logs in against the stub server, posts a notification through GcmServiceTest's helpers, then
 * runs NotificationService with the intent saved in one of that notification's PendingIntents. It
 * checks three taps: hide only cancels the notification, the url button starts a browser view and
 * cancels, and the notification itself starts MainActivity and cancels. The server is stopped
 * after each test.
 */
package by.welrelio.android.idiscount.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import by.welrelio.android.idiscount.AppServer;
import by.welrelio.android.idiscount.DataGraph;
import by.welrelio.android.idiscount.ui.main.view.MainActivity;
import stubserver.StubServer;

/** The notification's buttons: each runs NotificationService with the action GcmService put in it. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    /**
     * The same application the GcmServiceTest helpers use, so posted notifications and started
     * activities are observed on one context.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void logIn() throws Exception {
        server = AppServer.start();
        DataGraph app = new DataGraph();
        app.registerAndLogIn(GcmServiceTest.EMAIL, "secret1");
        app.prefs.setUserLogin(app.profile().fetchUser().toBlocking().value().getEmail());
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Reads the intent saved inside the PendingIntent and calls onHandleIntent directly on a
     * created service. The work therefore runs synchronously, and the checks right after it see
     * its effects.
     */
    private void tap(PendingIntent button) {
        Intent intent = shadowOf(button).getSavedIntent();
        Robolectric.buildService(NotificationService.class, intent).create().get().onHandleIntent(intent);
    }

    @Test
    public void hideRemovesTheNotification() {
        GcmServiceTest.deliver(GcmServiceTest.message("email", GcmServiceTest.EMAIL, "header", "News"));
        Notification n = GcmServiceTest.latest(context);

        // The second action is the hide button.
        tap(n.actions[1].actionIntent);

        assertEquals(0, GcmServiceTest.notifications(context).size());
        // Hiding must not start any activity.
        assertNull(shadowOf(context).getNextStartedActivity());
    }

    @Test
    public void theUrlButtonOpensTheBrowserAndRemovesTheNotification() throws Exception {
        // Registers a browser activity with an https VIEW filter in Robolectric's package manager,
        // so the view intent for the offer url has an activity to resolve to.
        ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.Browser");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(browser, web);
        GcmServiceTest.deliver(GcmServiceTest.message("email", GcmServiceTest.EMAIL, "header", "Offer",
                "button", "Open", "url", "https://example.com/offer"));

        // With a button and a url given, the first action is the url button.
        tap(GcmServiceTest.latest(context).actions[0].actionIntent);

        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/offer", started.getDataString());
        assertEquals(0, GcmServiceTest.notifications(context).size());
    }

    @Test
    public void theNotificationItselfOpensTheMainScreen() {
        GcmServiceTest.deliver(GcmServiceTest.message("email", GcmServiceTest.EMAIL, "header", "News"));

        tap(GcmServiceTest.latest(context).contentIntent);

        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // MainActivity receives the extra "main_activity" set to "launch".
        assertEquals("launch", started.getStringExtra("main_activity"));
        assertEquals(0, GcmServiceTest.notifications(context).size());
    }
}
