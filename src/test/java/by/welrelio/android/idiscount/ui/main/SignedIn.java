package by.welrelio.android.idiscount.ui.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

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
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return server;
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
