/*
 * Robolectric tests of where SplashActivity routes at start-up, run against a stub server. With no
 * stored token it opens the authorization screen. With a token from a registered, logged-in
 * account it opens the main screen, and the user's email is then in the database and in the stored
 * login. With a token the server does not know, it clears the stored token and login and opens
 * authorization. A DataGraph built in the test sets up and reads the same stored state the
 * activity uses.
 */
package by.welrelio.android.idiscount.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import by.welrelio.android.idiscount.AppServer;
import by.welrelio.android.idiscount.DataGraph;
import by.welrelio.android.idiscount.ui.authorization.Wait;
import by.welrelio.android.idiscount.ui.authorization.view.AuthorizationActivity;
import by.welrelio.android.idiscount.ui.main.view.MainActivity;
import by.welrelio.android.idiscount.ui.splash.view.SplashActivity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void withoutAStoredTokenTheSplashScreenOpensTheAuthorizationScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits until the splash screen has started an activity.
        Intent next = AppServer.await(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(AuthorizationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aStoredTokenIsCheckedTheStartupDataLoadedAndTheMainScreenOpened() throws Exception {
        DataGraph app = new DataGraph();
        // Leaves a valid stored token for the splash screen to check.
        app.registerAndLogIn("anna@example.com", "secret1");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), Wait.nextStarted(splash).getComponent().getClassName());
        assertEquals("anna@example.com", app.db.getUser().getEmail());
        assertEquals("anna@example.com", app.prefs.getUserLogin());
    }

    @Test
    public void anUnknownStoredTokenClearsTheSessionAndOpensTheAuthorizationScreen() throws Exception {
        DataGraph app = new DataGraph();
        // The token is made up, so the server cannot accept it, and both preferences must come
        // back null.
        app.prefs.setUserToken("a-token-the-server-does-not-know");
        app.prefs.setUserLogin("old@example.com");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(AuthorizationActivity.class.getName(), Wait.nextStarted(splash).getComponent().getClassName());
        assertNull(app.prefs.getUserToken());
        assertNull(app.prefs.getUserLogin());
    }
}
