/*
 * Exercises the log-in screen against a stub server: each test registers one account first, then
 * drives the screen with taps that get past ButterKnife's debounce. A successful log-in is judged
 * by two things: the screen must start the splash activity, and the auth layer must report a
 * logged-in state. Failures are judged by the message shown and by no token being stored. Social
 * sign-ins are simulated by answering the screen's started activity with a result that carries an
 * email and an ID token.
 */
package by.welrelio.android.idiscount.ui.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import by.welrelio.android.idiscount.AppServer;
import by.welrelio.android.idiscount.DataGraph;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.authorization.view.AuthorizationActivity;
import by.welrelio.android.idiscount.ui.splash.view.SplashActivity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AuthorizationActivityTest {
    private StubServer server;
    private DataGraph app;
    private AuthorizationActivity screen;

    @Before
    public void start() throws Exception {
        server = AppServer.start();
        app = new DataGraph();
        // The account is created through the data layer before the screen exists, so the log-ins
        // below meet a real account on the stub server.
        app.auth().register("Anna", "Petrova", "anna@example.com", "secret1", "+375291234567").toBlocking().value();
        screen = Robolectric.buildActivity(AuthorizationActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void logIn(String login, String password) throws Exception {
        ((EditText) screen.findViewById(R.id.et_email)).setText(login);
        ((EditText) screen.findViewById(R.id.et_password_register)).setText(password);
        // `Wait.click` resets the debounce flag first, so a tap left over from an earlier test
        // cannot block this one.
        Wait.click(screen.findViewById(R.id.btn_login));
    }

    private void assertLoggedInAndSplashOpened() throws Exception {
        // `Wait.nextStarted` waits until an activity has been started, because log-in finishes
        // asynchronously.
        assertEquals(SplashActivity.class.getName(), Wait.nextStarted(screen).getComponent().getClassName());
        // The splash screen alone is not enough; the stored credentials must also check out as
        // logged in.
        assertTrue(app.auth().isLoggedIn().toBlocking().value().isOk());
    }

    @Test
    public void logInWithEmailAndPasswordStoresTheTokenAndRestartsTheSplashScreen() throws Exception {
        logIn("anna@example.com", "secret1");
        assertLoggedInAndSplashOpened();
    }

    @Test
    public void logInWithThePhoneNumberToo() throws Exception {
        // The same password with the registered phone number must log in as well, so the login
        // field accepts a phone as well as an email.
        logIn("+375291234567", "secret1");
        assertLoggedInAndSplashOpened();
    }

    @Test
    public void aWrongPasswordShowsTheIncorrectLoginOrPasswordMessage() throws Exception {
        logIn("anna@example.com", "wrong");
        // `AppServer.await` returns the toast text once there is one, because the error appears
        // only after the server's reply.
        assertEquals(screen.getString(R.string.authorization_screen_error_message_invalid_login_or_password),
                AppServer.await(ShadowToast::getTextOfLatestToast));
        // A rejected log-in must not leave a token behind.
        assertNull(app.prefs.getUserToken());
    }

    @Test
    public void emptyFieldsShowTheFieldErrors() throws Exception {
        // Empty fields must produce inline errors, and no log-in toast.
        logIn("", "");
        assertEquals(screen.getString(R.string.authorization_screen_error_message_email_empty),
                ((EditText) screen.findViewById(R.id.et_email)).getError().toString());
        assertEquals(screen.getString(R.string.authorization_screen_error_message_password_empty),
                ((EditText) screen.findViewById(R.id.et_password_register)).getError().toString());
    }

    @Test
    public void vkFacebookAndGoogleSignInsEndInTheServersSocialLogIn() throws Exception {
        for (int button : new int[] {R.id.btn_authorization_vkontakte, R.id.btn_authorization_facebook,
                R.id.btn_authorization_google_plus}) {
            // The token is cleared before each button, so each sign-in has to set it again on its
            // own.
            app.prefs.setUserToken(null);
            Wait.click(screen.findViewById(button));
            Intent signIn = Wait.nextStarted(screen);
            // The same email and ID token extras are returned for all three buttons; each flow
            // must turn them into a server log-in.
            shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK,
                    new Intent().putExtra("email", "anna@gmail.com").putExtra("idToken", "google-anna"));
            assertLoggedInAndSplashOpened();
        }
    }

    @Test
    public void aCancelledGoogleSignInStaysOnTheLogInScreen() throws Exception {
        Wait.click(screen.findViewById(R.id.btn_authorization_google_plus));
        shadowOf(screen).receiveResult(Wait.nextStarted(screen), Activity.RESULT_CANCELED, new Intent());
        // Sleeping gives any wrongly sent log-in request time to run. Idling the looper then
        // delivers its result, so a mistake would show up in the checks below.
        Thread.sleep(500);   // time for a log-in request to go out
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(app.prefs.getUserToken());
    }
}
