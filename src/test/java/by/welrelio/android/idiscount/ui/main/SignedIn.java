package by.welrelio.android.idiscount.ui.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.Robolectric;

import by.welrelio.android.idiscount.AppServer;
import by.welrelio.android.idiscount.DataGraph;
import by.welrelio.android.idiscount.ui.splash.view.SplashActivity;
import stubserver.StubServer;

/** A new account (Anna Petrova) registered and logged in through the app, its data loaded by the splash screen. */
public final class SignedIn {

    public static final String EMAIL = "anna@example.com";
    public static final String PASSWORD = "secret1";

    private SignedIn() {
    }

    /** Starts the stub server, registers and logs in (the seed gives 3 coupons), runs the splash screen to the end. */
    public static StubServer start() throws Exception {
        StubServer server = AppServer.start();
        new DataGraph().registerAndLogIn(EMAIL, PASSWORD);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue("timed out", AppServer.await(() -> shadowOf(splash).peekNextStartedActivity() != null));
        return server;
    }
}
